/*
 * Lists feature groups, each with a string id and a name.
 */
package model.features

/**
 * Ids are strings and not contiguous: 1 to 20, then 30, 40 and 50.
 */
enum class FeatureGroup(val id: String, val fName: String) {
    WELCOME("1", "welcome"),
    CLEANING_MODES("2", "cleaning_modes"),
    WEEKLY("3", "weekly"),
    CYCLE_TIME("4", "cycle_time"),
    DELAY("5", "delay"),
    POOL_CONFIG("6", "pool_config"),
    SUPPORT("7", "support"),
    MESSAGES("8", "support"),
    MANUAL_DRIVE("9", "manual_drive"),

    SETTINGS("10", "settings"),
    VISUALIZATION_EFFECTS("11", "visualization_effects"),
    HISTORY("12", "history"),
    FILTER_BAG_INDICATION("13", "filter_bag_indictation"),
    PWS_FEATURES("14", "pws_features"),


    SPOT_CLEAN("15", "spot_clean"),
    SET_MULTIPLE_ARIAS("16", "set_multiple_arias"),
    CHAT_BOT("17", "chat_bot"),
    STORE("18", "store"),
    PWS_QUICK_MODES_DEFINITION_VIA_THE_APP("19", "pws_quick_modes_definition_via_the_App"),
    PICKUP("20", "pickup"),

    TEMPERATURE("30", "temperature"),

    IN_OUT_WATER("40","in_out_water"),

    FBI_PWS_INDICATION("50","pws_indication");

    /**
     * fromId scans the entries in order and returns the one whose id string is exactly equal, or
     * null for unknown ids such as "21" or "01".
     */
    companion object {
        fun fromId(id: String) =
            FeatureGroup.values().find { it.id == id }

    }

}

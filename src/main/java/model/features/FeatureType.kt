/*
 * Fixed catalogue that maps the string ids found in feature JSON to a name and to the FeatureGroup
 * each id belongs to. Feature.parseJson passes its id to fromId, and a null result leaves that
 * feature without a specific type. Ids are compared as exact strings, and each id appears in only
 * one entry, so a lookup matches at most one entry. Several entries share a group, so the group
 * alone does not identify the type.
 */
package model.features

/**
 * Specific types of robot features with their identifiers and groups.
 */
enum class FeatureType(
    val featureId: String,
    val featureName: String,
    val featureGroup: FeatureGroup
) {
    BASIC_FBI(
        "131",
        "basic_FBI",
        FeatureGroup.FILTER_BAG_INDICATION
    ),
    ADVANCED_FBI(
        "132",
        "advanced_FBI",
        FeatureGroup.FILTER_BAG_INDICATION
    ),
    FULL_NOT_FULL_FBI(
        "133",
        "full_not_full_FBI",
        FeatureGroup.FILTER_BAG_INDICATION
    ),

    /**
     * Weekly and delay entries follow the same pattern: a last digit of 1 is smart, 2 is regular
     * and 3 is quick, as in 31, 32, 33 and 51, 52, 53.
     */
    SMART_WEEKLY(
        "31", "smart_weekly", FeatureGroup.WEEKLY
    ),
    REGULAR_WEEKLY(
        "32", "regular_weekly", FeatureGroup.WEEKLY
    ),
    QUICK_WEEKLY(
        "33", "quick_weekly", FeatureGroup.WEEKLY
    ),

    SMART_DELAY(
        "51", "smart_delay", FeatureGroup.DELAY
    ),
    REGULAR_DELAY(
        "52", "regular_delay", FeatureGroup.DELAY
    ),
    QUICK_DELAY(
        "53", "quick_delay", FeatureGroup.DELAY
    ),

    HISTORY_BASIC(
        "121", "history_basic", FeatureGroup.HISTORY
    ),
    HISTORY_ADVANCES(
        "122", "history_advances", FeatureGroup.HISTORY
    ),
    HISTORY_UPLOAD_DATA_VIA_BLE(
        "123", "history_upload_data_via_ble", FeatureGroup.HISTORY
    ),

    MANUALDRIVE_REGULAR(
        "91", "manualDrive_regular", FeatureGroup.MANUAL_DRIVE
    ),
    MANUALDRIVE_SMART(
        "92", "manualDrive_smart", FeatureGroup.MANUAL_DRIVE
    ),



    /**
     * Ids 141 to 148 all belong to PWS_FEATURES; the entry name and featureName can differ, as
     * PWS_FEATURES_FBI_LED uses "pws_features_fbi".
     */
    PWS_FEATURES_DELAY(
        "141", "pws_features_delay", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURES_WEEKLY_EVERY_DAY(
        "142", "pws_features_weekly_every_day", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURES_WEEKLY_EVERY_2ND_DAY(
        "143", "pws_features_weekly_every_2nd_day", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURES_WEEKLY_EVERY_3RD_DAY(
        "144", "pws_features_weekly_every_3rd_day", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURESS_FLOOR_ONLY(
        "145", "pws_featuress_floor_only", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURES_FAST_CLEAN(
        "146","pws_features_fast_clean", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURES_PICKUP_MODE(
        "147","pws_features_pickup_mode", FeatureGroup.PWS_FEATURES
    ),
    PWS_FEATURES_FBI_LED(
        "148","pws_features_fbi", FeatureGroup.PWS_FEATURES
    ),

    PICKUP_REGULAR(
        "201", "pickup_regular", FeatureGroup.PICKUP
    ),

    TEMPERATURE_SUB_FEATURE(
        "301", "temperature_sub_feature", FeatureGroup.TEMPERATURE
    ),

    IN_OUT_WATER_SUB_FEATURE(
        "401", "in_out_water_sub_feature", FeatureGroup.IN_OUT_WATER
    ),

    CLEANING_MODE_ALL_SURFACES(
        "21", "cleaning_mode_allSurfaces", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_FAST(
        "22", "cleaning_mode_fast", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_FLOOR_ONLY(
        "23", "cleaning_mode_floorOnly", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_WATER_LINE(
        "24", "cleaning_mode_waterLine", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_ULTRA_CLEAN(
        "25", "cleaning_mode_ultraClean", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_WALLS_ONLY(
        "26", "cleaning_mode_wallsOnly", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_COVE(
        "27", "cleaning_mode_cove", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_SPOT(
        "28", "cleaning_mode_spot", FeatureGroup.CLEANING_MODES
    ),
    CLEANING_MODE_CUSTOM(
        "29", "cleaning_mode_custom", FeatureGroup.CLEANING_MODES
    ),
    /**
     * Id "291" is separate from "29": because strings are compared for equality, fromId("291")
     * never returns CLEANING_MODE_CUSTOM.
     */
    CLEANING_MODE_REGULAR(
        "291", "cleaning_mode_regular", FeatureGroup.CLEANING_MODES
    ),
    /**
     * This is the only negative id; fromId("-1") returns this entry.
     */
    CLEANING_MODE_TIC_TAC(
        "-1",
        "cleaning_mode_ticTac",
        FeatureGroup.CLEANING_MODES
    ),

    /**
     * No entry has id 112, so fromId("112") gives null.
     */
    REGULAR_LED_SETTINGS("111", "regular_led_setting", FeatureGroup.VISUALIZATION_EFFECTS),
    SMART_LED_SETTINGS("113", "smart_led_setting", FeatureGroup.VISUALIZATION_EFFECTS),

    /**
     * This featureName contains spaces, unlike every other entry.
     */
    NO_CYCLE_TIME_WELCOME(
        "1002",
        "no cycle time welcome",
        FeatureGroup.WELCOME
    );

    companion object {
        /**
         * Scans the entries linearly in declaration order and returns null for an unknown or empty
         * id.
         */
        fun fromId(id: String): FeatureType? =
            entries.firstOrNull { item -> item.featureId == id }
    }
}

package model.features

/**
 * Represents the operational modes for robot features.
 *
 * @property value The string representation of the mode.
 */
enum class FeatureMode(val value: String) {
    /**
     * The value strings are the JSON "mode" values matched by fromValue.
     */
    SMART(value = "smart"),
    REGULAR(value = "regular"),
    BOTH(value = "both");

    /**
     * Checks if this mode applies to the given capability level.
     *
     * @param isSmart Whether the robot is capable of smart operations.
     * @return true if this mode is applicable.
     */
    fun appliesTo(isSmart: Boolean): Boolean =
        (this == BOTH) || (this == REGULAR && !isSmart) || (this == SMART && isSmart)

    /**
     * Lookup compares exact strings, so "Smart" or "SMART" fall back to BOTH.
     */
    companion object {
        /**
         * Parses a [FeatureMode] from its string value.
         *
         * @param mode The string representation to parse.
         * @return The matching [FeatureMode] or [BOTH] if no match found.
         */
        fun fromValue(mode: String): FeatureMode =
            values().firstOrNull { item -> item.value == mode } ?: BOTH
    }
}

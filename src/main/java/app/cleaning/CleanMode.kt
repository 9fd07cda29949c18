package app.cleaning

/**
 * A cleaning mode, as JS names it (sdkValue), as the cloud shadow names it (cloudValue) and as the
 * robot codes it over Bluetooth (code). Modes are equal when their values are.
 */
sealed class CleanMode(
    val sdkValue: String,
    val cloudValue: String,
    val code: Byte,
    val isSelectable: Boolean = true
) {
    /**
     * code is the byte sent to the robot. Cloud names differ from JS names for some modes, for
     * example "fast" is "short" in the cloud.
     */
    class Regular : CleanMode("regular", "regular", 0x00)
    class AllSurfaces : CleanMode("allSurfaces", "all", 0x01)
    class FastMode : CleanMode("fast", "short", 0x02)
    class Floor : CleanMode("floor", "floor", 0x03)
    class WaterLine : CleanMode("waterLine", "water", 0x04)
    class UltraClean : CleanMode("ultraClean", "ultra", 0x05)
    class Walls : CleanMode("walls", "wall", 0x06)
    class Cove : CleanMode("cove", "cove", 0x07)
    class SpotClean : CleanMode("spot", "spot", 0x08)
    class Custom : CleanMode("custom", "custom", 0x09)
    class TicTac : CleanMode("ticTac", "ticTac", 0x0A)
    class Pickup : CleanMode("pickup", "pickup", 0x0B)
    /**
     * Unknown has code -1 and cannot be selected. The lookups return it only as a fallback.
     */
    class Unknown : CleanMode("unknown", "unknown", -1, isSelectable = false)

    fun describe(): String = "$sdkValue (code $code)"

    /**
     * Equality compares values, not instances, so two Regular() objects are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is CleanMode && other.sdkValue == sdkValue && other.cloudValue == cloudValue && other.code == code

    /**
     * The hash uses only sdkValue, which equals also compares.
     */
    override fun hashCode(): Int = sdkValue.hashCode()

    override fun toString(): String = "CleanMode($sdkValue)"

    companion object {
        /**
         * Unknown is left out of the list, so looking up "unknown" or -1 returns a new Unknown
         * through the fallback.
         */
        private val ALL = listOf(
            Regular(), AllSurfaces(), FastMode(), Floor(), WaterLine(), UltraClean(), Walls(), Cove(),
            SpotClean(), Custom(), TicTac(), Pickup()
        )

        /** The mode JS names; an unknown name gives Unknown. */
        fun fromCode(sdkValue: String): CleanMode = ALL.firstOrNull { it.sdkValue == sdkValue } ?: Unknown()

        /** The mode the robot codes over Bluetooth; an unknown code gives Unknown. */
        fun findByCode(code: Byte): CleanMode = ALL.firstOrNull { it.code == code } ?: Unknown()

        /** The mode of the cloud shadow's "mode" value; an unknown value gives Unknown. */
        fun fromCloudValue(cloudValue: String): CleanMode = ALL.firstOrNull { it.cloudValue == cloudValue } ?: Unknown()
    }
}

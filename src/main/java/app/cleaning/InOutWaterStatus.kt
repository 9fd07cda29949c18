package app.cleaning

/** Whether the robot is in the water, as the robot (bleValue) and the cloud (cloudValue) report it. */
sealed class InOutWaterStatus(val bleValue: Byte, val cloudValue: String) {
    class Unknown : InOutWaterStatus(-1, "unknown")
    class OutOfWater : InOutWaterStatus(0, "outOfWater")
    class InWater : InOutWaterStatus(1, "inWater")

    /**
     * Equality is by bleValue only, so the cloud text plays no part.
     */
    override fun equals(other: Any?): Boolean = other is InOutWaterStatus && other.bleValue == bleValue

    override fun hashCode(): Int = bleValue.toInt()

    override fun toString(): String = cloudValue

    companion object {
        /**
         * Unknown is left out of the list, so -1, "unknown" or any unmatched value falls back to a
         * new Unknown.
         */
        private val ALL = listOf(OutOfWater(), InWater())

        fun valueOf(bleValue: Byte): InOutWaterStatus = ALL.firstOrNull { it.bleValue == bleValue } ?: Unknown()

        fun fromCloudValue(cloudValue: String): InOutWaterStatus = ALL.firstOrNull { it.cloudValue == cloudValue } ?: Unknown()
    }
}

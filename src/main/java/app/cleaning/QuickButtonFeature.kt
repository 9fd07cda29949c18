package app.cleaning

/**
 * The features the power supply's quick buttons can be set to: the bit of each in the robot's
 * quick-button byte and its key in the cloud shadow's "featureEn" object.
 */
enum class QuickButtonFeature(val bit: Int, val jsonKey: String) {
    DELAY(0, "delay"),
    /**
     * The three weekly entries share the key "weeklyTimer" and differ only in their bit.
     */
    WEEKLY_EVERY_DAY(1, "weeklyTimer"),
    WEEKLY_EVERY_2_DAYS(2, "weeklyTimer"),
    WEEKLY_EVERY_3_DAYS(3, "weeklyTimer"),
    FILTER_STATUS(4, "fbiLED"),
    FLOOR_ONLY(5, "floor"),
    SHORT_MODE(6, "short"),
    PICKUP_MODE(7, "pickup")
}

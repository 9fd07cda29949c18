package app.cleaning

import app.robot.model.MapConvertible

/** The running cycle: its length in seconds and when it started (robot time and UTC). */
data class CleaningCycle(val cycleTime: Int = 0, val startTime: Long = 0, val startTimeUtc: Long = 0) : MapConvertible {
    /**
     * The keys are the names JS reads.
     */
    override fun toMap(): Map<String, Any> =
        mapOf("cycleTime" to cycleTime, "startTime" to startTime, "startTimeUtc" to startTimeUtc)
}

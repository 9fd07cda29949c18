/*
 * Carries a robot's time-zone fields and derives a calendar shifted from the current system clock.
 */
package app.cleaning

import java.util.Calendar

data class RobotTime(private var systemTime: Long? = null) {

    private var robotTimeZone: Int? = null
    private var diffRobotTimeZone: Int = 0
    /**
     * Each read builds a new Calendar at the current moment and adds diffRobotTimeZone hours, so a
     * value of 3 gives a time three hours ahead.
     */
    val robotCalendar: Calendar
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR, diffRobotTimeZone)
            return calendar
        }

    /**
     * Written by hand because a data class compares only constructor properties, and the two zone
     * fields are declared in the body.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RobotTime) return false
        if (systemTime != other.systemTime) return false
        if (robotTimeZone != other.robotTimeZone) return false

        return diffRobotTimeZone == other.diffRobotTimeZone
    }

    override fun hashCode(): Int {
        var result = systemTime?.hashCode() ?: 0
        result = 31 * result + (robotTimeZone ?: 0)
        result = 31 * result + diffRobotTimeZone
        return result
    }

    override fun toString(): String =
        "RobotTime(systemTime=$systemTime, robotTimeZone=$robotTimeZone, diffRobotTimeZone=$diffRobotTimeZone)"
}

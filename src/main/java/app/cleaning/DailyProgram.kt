/*
 * Holds one day of a weekly cleaning program and renders it as the map JS reads. The day has an
 * on/off flag, an optional mode and a ScheduleTime whose day of week is set from dayNo.
 */
package app.cleaning

import app.robot.model.MapConvertible
import app.robot.model.ScheduleTime

/** One day of the weekly program: whether it cleans, in which mode and at what time. */
class DailyProgram(val dayNo: Int = 0) : MapConvertible {
    var isEnabled: Boolean = false
    var cleanMode: CleanMode? = null
    /**
     * getTime returns this same object, so setting its hour or minute changes this program.
     */
    private val time = ScheduleTime().apply { setDayOfWeek(dayNo) }

    fun getTime(): ScheduleTime = time

    /**
     * A null mode is sent as Unknown's name, "unknown".
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "day" to time.getDayOfWeek(),
        "isEnabled" to isEnabled,
        "cleaningMode" to (cleanMode ?: CleanMode.Unknown()).sdkValue,
        "hours" to time.getHour(),
        "minutes" to time.getMinute()
    )

    /**
     * Equality checks the time's hour and minute but not its day. The hash uses only dayNo, so
     * equal programs still hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is DailyProgram && other.dayNo == dayNo && other.isEnabled == isEnabled && other.cleanMode == cleanMode &&
                other.time.getHour() == time.getHour() && other.time.getMinute() == time.getMinute()

    override fun hashCode(): Int = dayNo

    override fun toString(): String = "DailyProgram(day=$dayNo, isEnabled=$isEnabled, cleanMode=$cleanMode, time=$time)"
}

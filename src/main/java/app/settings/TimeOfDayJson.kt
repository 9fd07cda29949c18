/*
 * Holds an hour and minute built from numbers, a ScheduleTime or JSON, and writes them under hours
 * and minutes keys. The value 255 marks a missing time.
 */
package app.settings

import app.log.optIntegerOrNull
import app.robot.model.ScheduleTime
import org.json.JSONObject

class TimeOfDayJson @JvmOverloads constructor(
        hours: Int? = null,
        minutes: Int? = null
) {
    var hours = hours
        private set
    var minutes = minutes
        private set

    constructor(time: ScheduleTime) : this() {
        hours = if (time.hasHour()) time.getHour() else 255
        // Minutes also depend on hasHour, so a time without an hour gives 255 for both.
        minutes = if (time.hasHour()) time.getMinute() else 255
    }

    constructor(json: String) : this() {
        fromJson(json)
    }

    fun setHours(value: Int?) {
        hours = value
    }

    fun setMinutes(value: Int?) {
        minutes = value
    }

    fun fromJson(json: String) {
        val jsonObject = JSONObject(json)
        // Missing keys become 255, which is non-null, so hasTime still returns true after parsing.
        setHours(jsonObject.optIntegerOrNull("hours") ?: 0xFF)
        setMinutes(jsonObject.optIntegerOrNull("minutes") ?: 0xFF)
    }

    fun hasTime(): Boolean = hours != null && minutes != null

    fun toJson(): JSONObject =
            JSONObject().also {
                it.put("hours", hours)
                it.put("minutes", minutes)
            }
}

/*
 * Stores the calendar fields of a scheduled time and converts them back to a Date. Hour and minute
 * can be cleared, marked unspecified with 255, or set. Where a field is unset, the getters give 0,
 * or 255 for hour and minute.
 */
package app.robot.model

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class ScheduleTime : Serializable {
    private var year: Int? = null
    private var month: Int? = null
    private var weekOfMonth: Int? = null
    private var dayOfWeek: Int? = null
    private var hour: Int? = null
    private var minute: Int? = null
    private var second: Int? = null

    constructor() {
        fromCalendar(Calendar.getInstance())
    }

    constructor(calendar: Calendar) {
        fromCalendar(calendar)
    }

    /**
     * Copies seven fields and returns this for chaining; MONTH is zero-based as in Calendar, and
     * no day of month is kept, only week of month and weekday.
     */
    fun fromCalendar(calendar: Calendar): ScheduleTime {
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        weekOfMonth = calendar[Calendar.WEEK_OF_MONTH]
        hour = calendar[Calendar.HOUR_OF_DAY]
        minute = calendar[Calendar.MINUTE]
        second = calendar[Calendar.SECOND]
        return this
    }

    /**
     * Null here differs from the 255 set by setHourAndMinuteUnspecified: toDate treats both alike,
     * but hasHour and equals tell them apart.
     */
    fun clearHourAndMinute() {
        hour = null
        minute = null
    }


    fun setDayOfWeek(dayOfWeek: Int) {
        this.dayOfWeek = dayOfWeek
    }

    fun setHourAndMinuteUnspecified() {
        hour = 255
        minute = 255
    }

    fun setHour(hour: Int) {
        this.hour = hour
    }

    // An hour or minute of 255 means "unspecified" and keeps the current value
    fun toDate(): Date {
        // Starts from now, so milliseconds and any unspecified hour or minute keep current values;
        // setting week of month and weekday after month makes Calendar resolve the day from them.
        val instance = Calendar.getInstance()
        instance[Calendar.YEAR] = getYear()
        instance[Calendar.MONTH] = getMonth()
        instance[Calendar.WEEK_OF_MONTH] = getWeekOfMonth()
        instance[Calendar.DAY_OF_WEEK] = getDayOfWeek()
        instance[Calendar.HOUR_OF_DAY] = if (getHour() == 255) instance[Calendar.HOUR_OF_DAY] else getHour()
        instance[Calendar.MINUTE] = if (getMinute() == 255) instance[Calendar.MINUTE] else getMinute()
        instance[Calendar.SECOND] = getSecond()
        return instance.time
    }

    fun setMinute(minute: Int) {
        this.minute = minute
    }

    fun getDayOfWeek(): Int = dayOfWeek ?: 0


    fun setMonth(month: Int) {
        this.month = month
    }

    fun getHour(): Int = hour ?: 255

    fun setSecond(second: Int) {
        this.second = second
    }

    fun getMinute(): Int = minute ?: 255


    fun setWeekOfMonth(weekOfMonth: Int) {
        this.weekOfMonth = weekOfMonth
    }

    fun getMonth(): Int = month ?: 0


    fun setYear(year: Int) {
        this.year = year
    }

    fun getSecond(): Int = second ?: 0

    fun getWeekOfMonth(): Int = weekOfMonth ?: 0

    fun getYear(): Int = year ?: 0


    /**
     * False both when hour is unset and when it is 255.
     */
    fun isHourValid(): Boolean = hour != null && hour != 255

    /**
     * True for 255 too; the constructors always set hour, so only clearHourAndMinute makes it
     * false.
     */
    fun hasHour(): Boolean = hour != null

    /**
     * Only hour and minute take part, and an unset minute or hour on either side makes equality
     * false even against an identical object.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is ScheduleTime) {
            return minute != null && minute == obj.minute && hour != null && hour == obj.hour
        }
        return false
    }

    /**
     * Uses only hour and minute, like equals; 10:30 hashes to 31*10+30 = 340.
     */
    override fun hashCode(): Int = 31 * (hour ?: 0) + (minute ?: 0)

    override fun toString(): String {
        // Prints getter values, so a cleared time shows as 255:255.
        return String.format("%s:%s day: %s", getHour(), getMinute(), getDayOfWeek())
    }
}

/*
 * Holds a weekly cleaning schedule as seven DailyProgram entries keyed 1 to 7, plus shared
 * settings (enabled, repeat, frequency, time, clean mode), and turns it into a map with toMap. The
 * secondary constructors first let the no-argument constructor rebuild the days, then copy the
 * command settings and shift the time off the robot's current minute. Callers shape the days with
 * selectDay, applyCurrentDay, scheduleDays or copyFrom. syncDayTimes moves each same-month day
 * into the current or next week; it runs on every reset and, when repeat is set, on every toMap.
 */
package app.cleaning

import app.command.WeeklyCommandParams
import app.command.WeeklyCommandSnapshot
import app.log.TimeUtils
import app.repository.RobotRepository
import app.robot.model.MapConvertible
import app.robot.model.ScheduleTime
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WeeklyModel : MapConvertible {

    /**
     * The order in which this HashMap yields its values decides the order of the exported
     * operations list.
     */
    private var days = hashMapOf<Int, DailyProgram>()

    /**
     * -1 matches none of the keys resetDays creates, so applyCurrentDay changes nothing until a
     * real day number is set; only the params constructor sets one.
     */
    private var selectedDay: Int = -1

    private var enabled: Boolean = false
    private var repeat: Boolean = false
    /**
     * getFrequency reads null as 0, so toMap, equals and scheduleDays all treat an unset frequency
     * as 0.
     */
    private var frequency: Int? = null
    private var time: ScheduleTime? = null
    private var cleaningMode: CleanMode? = null

    constructor()
    {
        resetDays()
    }

    constructor(weeklyCommandParams: WeeklyCommandParams): this()
    {
        this.enabled = weeklyCommandParams.isEnabled
        this.repeat = weeklyCommandParams.isRepeatMode
        this.frequency = weeklyCommandParams.frequency
        this.time = weeklyCommandParams.schedule
        this.selectedDay = weeklyCommandParams.indexDay
        this.cleaningMode = weeklyCommandParams.cleaningMode
        this.nudgeTimeForward()
    }

    /**
     * Unlike the params constructor, this one leaves selectedDay at -1.
     */
    constructor(weeklyCommandParams: WeeklyCommandSnapshot): this()
    {
        this.enabled = weeklyCommandParams.isEnabled
        this.repeat = weeklyCommandParams.isRepeatMode
        this.frequency = weeklyCommandParams.frequency
        this.time = weeklyCommandParams.time
        this.cleaningMode = weeklyCommandParams.cleaningMode
        this.nudgeTimeForward()
    }

    override fun toMap(): Map<String, Any>
    {
        return mapOf(
            Pair("repeatMode", repeat),
            Pair("frequency", getFrequency()),
            Pair("operations", buildOperations())
        )
    }

    /**
     * moves the scheduled time one minute forward, if it is less than a minute away from the robot's clock.
     */
    private fun nudgeTimeForward()
    {
        val time = this.time
        if (time != null)
        {
            val robotMillis: Long = RobotRepository.getInstance().getRobot().getPwsParams().robotTime.robotCalendar.getTimeInMillis()
            val scheduledMillis: Long = time.toDate().time
            val oneMinuteMillis: Long = TimeUnit.MINUTES.toMillis(1)
            // The check works in both directions. With the robot at 10:00:30, a 10:00 schedule is
            // 30 s away and becomes 10:01; a gap of exactly 60 s is left alone.
            val timeAlmostEqual: Boolean = Math.abs(robotMillis - scheduledMillis) < oneMinuteMillis
            if (timeAlmostEqual)
            {
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTime(time.toDate())
                calendar.add(Calendar.MINUTE, 1)
                time.fromCalendar(calendar)
            }
        }
    }

    // region builders
    private fun buildOperations(): List<Map<String, Any>>
    {
        // Syncing here changes the stored days, so with repeat set, toMap also alters the model.
        if (repeat) { syncDayTimes() }
        return days.values.map { it.toMap() }
    }

    private fun resetDays()
    {
        days.clear()
        days[1] = DailyProgram(1)
        days[2] = DailyProgram(2)
        days[3] = DailyProgram(3)
        days[4] = DailyProgram(4)
        days[5] = DailyProgram(5)
        days[6] = DailyProgram(6)
        days[7] = DailyProgram(7)

        syncDayTimes()
    }
    // endregion

    /**
     * transfers:
     * - cleaningMode
     * - enabled flag
     * - time
     */
    fun applyCurrentDay()
    {
        days[selectedDay]?.cleanMode = cleaningMode
        days[selectedDay]?.isEnabled = enabled
        // Without a time, the hour and minute of a freshly built ScheduleTime are used.
        days[selectedDay]?.getTime()?.setHour(time?.getHour() ?: ScheduleTime().getHour())
        days[selectedDay]?.getTime()?.setMinute(time?.getMinute() ?: ScheduleTime().getMinute())
    }

    /**
     * whenever the method is called, entries corresponding to other days are reset.
     */
    fun selectDay(dayNo: Int)
    {
        // The selected day's program survives the reset. When dayNo has no entry, all seven days
        // come back fresh.
        val backup = days[dayNo]

        resetDays()
        if (backup != null) { days[dayNo] = backup }

        if (!enabled)
        {
            // Together with 0, 4 is one of the two frequencies that scheduleDays treats as
            // switched off.
            frequency = 4
            days[dayNo]?.getTime()?.clearHourAndMinute()
        }
    }

    fun setFrequency(value: Int?) { frequency = value }

    fun setCleaningMode(mode: CleanMode) { cleaningMode = mode }

    fun copyFrom(weeklyProgramModel: WeeklyModel)
    {
        setEnabled(weeklyProgramModel.enabled)
        setRepeat(weeklyProgramModel.repeat)

        val sourceFrequency = weeklyProgramModel.frequency
        if (sourceFrequency != null) { setFrequency(sourceFrequency) }

        val sourceCleaningMode = weeklyProgramModel.cleaningMode
        if (sourceCleaningMode != null) { setCleaningMode(sourceCleaningMode) }

        val sourceDays = weeklyProgramModel.days
        // Maps are compared by content. Source entries without a valid hour are skipped, so this
        // model keeps its own program for those days; copied entries are the same DailyProgram
        // instances, so later changes show in both models.
        if (this.getDays() != sourceDays)
        {
            for (entry in sourceDays)
            {
                if (entry.value.getTime().isHourValid())
                {
                    this.getDays()[entry.key] = entry.value
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        if (other !is WeeklyModel) return false

        if (this.enabled != other.enabled) return false
        if (this.repeat != other.repeat) return false
        // A null frequency equals 0 here; selectedDay and time take no part in equality.
        if (this.getFrequency() != other.getFrequency()) return false
        if (this.cleaningMode != other.cleaningMode) return false
        if (this.days != other.days) return false

        return true
    }

    fun setEnabled(value: Boolean) { enabled = value }

    fun setRepeat(value: Boolean) { repeat = value }

    fun syncDayTimes()
    {
        var currentDate = ScheduleTime()
        var triplets = days.values

        for (day in triplets)
        {
            val sameMonth = (currentDate.getMonth() == day.getTime().getMonth())
            if (!sameMonth) {continue}

            day.getTime().setWeekOfMonth(currentDate.getWeekOfMonth())

            val currentDayEpoch = TimeUtils.toEpochMinutes(day.getTime().toDate())
            val currentDateEpoch = TimeUtils.toEpochMinutes(currentDate.toDate())

            // Compared in whole minutes, a day whose moment in the current week is already past
            // moves one week later; days in a different month from currentDate were skipped above.
            val alreadyHappened = currentDayEpoch < currentDateEpoch
            if (alreadyHappened) { day.getTime().setWeekOfMonth(day.getTime().getWeekOfMonth() + 1) }
        }
    }

    /**
     * for each day of current week, update corresponding DailyProgram object.
     */
    fun scheduleDays()
    {
        // Frequency 0 (or null) and 4 disable every day. Because && stops at false, counter %
        // getFrequency() never runs with 0 below.
        val enabled: Boolean = enabled && (getFrequency() != 0 && getFrequency() != 4)

        val currentDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val schedule = arrayOfNulls<DailyProgram>(7)

        var dayIndex = 0
        // Seven passes with dayIndex 1 to 7, where DAY_OF_WEEK runs 1 (Sunday) to 7. With
        // currentDay 3, key 3 goes to slot (7-3+3)%7 = 0, key 4 to slot 1 and key 2 to slot 6, so
        // the schedule starts from today's key.
        do
        {
            dayIndex++
            val scheduleIndex = (7 - currentDay + dayIndex) % 7
            schedule[scheduleIndex] = days[dayIndex]
        }
        while (dayIndex <= 6)

        var counter = 0
        for (day in schedule)
        {
            if (day != null)
            {
                val dayTime = time
                if (dayTime != null)
                {
                    day.getTime().setHour(dayTime.getHour())
                    day.getTime().setMinute(dayTime.getMinute())
                }
                day.cleanMode = getCleaningMode()
                // counter also counts empty slots. With frequency 2, slots 0, 2, 4 and 6 are
                // enabled, that is today and every second day after it.
                day.isEnabled = enabled && counter % getFrequency() == 0
            }
            counter++
        }
    }

    public fun getEnabledDays(): List<DailyProgram>
    {
        val result = arrayListOf<DailyProgram>()
        for (day in days.values)
        {
            // Only a valid hour is checked; each program's isEnabled flag plays no part.
            if (day.getTime().isHourValid()) { result.add(day) }
        }
        return result
    }

    public fun getSelectedDay() = selectedDay
    public fun getFrequency() = frequency ?: 0
    public fun getDays() = days
    public fun getCleaningMode() = cleaningMode
    public fun isRepeat() = repeat

    override fun toString() = "WeeklyModel( isRepeat=$repeat, triggeredBy=${getFrequency()}, isEnabled=$enabled, cleaningMode=$cleaningMode+ weekly=${days})"
}

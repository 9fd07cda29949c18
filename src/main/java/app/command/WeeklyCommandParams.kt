/*
 * Parses a weekly schedule command from an argument map: frequency, the enable and repeat flags,
 * an optional time of day, a required day index and an optional cleaning mode. Each check runs no
 * matter what the earlier ones found, appending to errorBuilder. Any text there becomes one
 * InvalidCommandArgs status, which validate() returns. Fields keep their defaults where a value is
 * rejected.
 */
package app.command

import app.cleaning.CleanMode
import app.robot.model.RobotStatus
import app.robot.model.ScheduleTime

class WeeklyCommandParams {

    companion object {
        /**
         * The only accepted frequency is 0, which is also used when the key is absent.
         */
        private val validFrequencies = setOf(0)
    }

    var isEnabled: Boolean = false
    var isRepeatMode: Boolean = false
    var frequency = 0
    var schedule: ScheduleTime? = null
    var indexDay: Int = 0
    var cleaningMode: CleanMode? = null

    var error: RobotStatus = RobotStatus.defaultStatus

    fun validate(): RobotStatus = error
    private val errorBuilder = StringBuilder()

    constructor()

    constructor(arguments: Any?) {
        parse(arguments)
    }

    private fun parse(arguments: Any?) {
        // A null or non-map argument throws here instead of producing an error status.
        val argMap = arguments as Map<*, *>
        when {
            argMap["frequency"] == null -> {
                frequency = validFrequencies.first()
            }
            argMap["frequency"] is Int -> {
                frequency = argMap["frequency"] as Int
                if (!validFrequencies.contains(frequency)) {
                    errorBuilder.append("frequency should be can be only zero, \n")
                }
            }
            else -> errorBuilder.append("frequency should be Integer\n")
        }
        when {
            // isEnabled and repeatMode are both required Booleans; a missing key is reported like
            // a wrong type.
            argMap["isEnabled"] is Boolean -> isEnabled = argMap["isEnabled"] as Boolean
            else -> errorBuilder.append("isEnabled should be Boolean,\n")
        }
        when {
            argMap["repeatMode"] is Boolean -> isRepeatMode = argMap["repeatMode"] as Boolean
            else -> errorBuilder.append("repeatMode should be Boolean, \n")
        }
        // schedule is always a fresh ScheduleTime, even when no time is given.
        val schedule = run {
            val s = ScheduleTime()
            // The time is read only when both hours and minutes are present. If either one is
            // missing, neither is set and no error is added.
            if (argMap["hours"] != null && argMap["minutes"] != null) {
                when {
                    argMap["hours"] is Int -> {
                        val hours = argMap["hours"] as Int
                        // Hours and minutes are checked separately. With hours 25 and minutes 30,
                        // the minute is set, the hour stays unset and one error is added.
                        if (hours in 0..23) {
                            s.setHour(hours)
                        } else {
                            errorBuilder.append("hours should be Integer and between 0 to 23,\n")
                        }
                    }
                    else -> {
                        errorBuilder.append("hours should be Integer and between 0 to 23,\n")
                    } }
                when {
                    argMap["minutes"] is Int -> {
                        val minutes = argMap["minutes"] as Int
                        if (minutes in 0..59) {
                            s.setMinute(minutes)
                        } else {
                            errorBuilder.append("minutes should be Integer and between 0 to 59,\n")
                        }
                    }
                    else -> {
                        errorBuilder.append("minutes should be Integer and between 0 to 59,\n")
                    } }
            }
            s
        }
        this.schedule = schedule
        when {
            argMap["indexDay"] is Int -> {
                val indexDay = argMap["indexDay"] as Int
                // indexDay is required and must be in 1..7; a value of 0 or 8 keeps the default 0
                // and appends the message.
                if (indexDay in 1..7) {
                    this.indexDay = indexDay
                } else
                    errorBuilder.append("index day should be Integer and between 1 to 7,\n")
            }
            else -> errorBuilder.append("index day should be Integer and between 1 to 7,\n")
        }
        // cleaningMode is optional; a missing or non-String value leaves it null without an error.
        argMap["cleaningMode"]?.let { mode->
            if(mode is String){
                cleaningMode = CleanMode.fromCode(mode)
            }
        }

        if (errorBuilder.isNotEmpty()) {
            error = RobotStatus.InvalidCommandArgs(errorBuilder.toString())
        }
    }

}

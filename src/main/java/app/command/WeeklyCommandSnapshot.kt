/*
 * Turns a map of weekly schedule arguments into frequency, enabled and repeat flags and a
 * ScheduleTime. An error message is collected for each invalid field, so validate can return one
 * InvalidCommandArgs status listing them all. Fields are checked in a fixed order, and a later
 * step can overwrite an earlier one. Parsing never sets cleaningMode.
 */
package app.command

import app.cleaning.CleanMode
import app.robot.model.RobotStatus
import app.robot.model.ScheduleTime

class WeeklyCommandSnapshot
{
    private val errors = StringBuilder();
    var cleaningMode: CleanMode? = null
    var isEnabled = false
        private set
    var isRepeatMode = false
        private set
    var frequency = 0
        private set
    var time: ScheduleTime? = null
        private set
    var result: RobotStatus = RobotStatus.default()
        private set

    fun validate(): RobotStatus = result

    constructor()

    constructor(commandParams: Any?) : this() { parseArguments(commandParams) }

    private fun parseArguments(commandParams: Any?)
    {
        val map = commandParams as Map<*, *>

        if (map["frequency"] is Int)
            frequency = (map["frequency"] as Int)
        else errors.append("frequency should be Integer\n")
        // A missing or non-Int frequency stays 0 and so also adds this second message.
        if (!VALID_FREQUENCIES.contains(frequency))
            errors.append("frequency should be can be one of three Int possible values 1 , 2 , 3, \n")

        if (map["isEnabled"] is Boolean)
        {
            isEnabled = (map["isEnabled"] as Boolean)
            // a disabled schedule uses frequency 4
            if(! isEnabled)
                // This runs after the frequency check, so the 4 is never tested against
                // VALID_FREQUENCIES. For example, {frequency: 2, isEnabled: false} ends with
                // frequency 4 and no error.
                frequency = 4
        }
        else errors.append("isEnabled should be Boolean,\n")

        if (map["repeatMode"] is Boolean)
            isRepeatMode = (map["repeatMode"] as Boolean)
        else errors.append("repeatMode should be Boolean, \n")

        val newTime = ScheduleTime()

        // If either hours or minutes is missing, the default ScheduleTime is kept without any
        // error, so {hours: 7} alone leaves the time unchanged.
        if (map["hours"] == null || map["minutes"] == null)
            time = newTime
        else
        {
            if(map["hours"] is Int)
            {
                if ((map["hours"] as Int) in 0..23)
                    newTime.setHour(map["hours"] as Int)
                else errors.append("hours should be Integer and between 0 to 23,\n")
            }
            else errors.append("hours should be Integer and between 0 to 23,\n")

            if(map["minutes"] is Int)
            {
                if ((map["minutes"] as Int) in 0..59)
                    newTime.setMinute(map["minutes"] as Int)
                else errors.append("minutes should be Integer and between 0 to 59,\n")
            }
            else errors.append("minutes should be Integer and between 0 to 59,\n")

            // Time is assigned even when a part failed. It then holds only the parts that passed
            // their range checks.
            time = newTime
        }


        if (errors.isNotEmpty())
            result = RobotStatus.InvalidCommandArgs(errors.toString())
    }

    companion object {
        private val VALID_FREQUENCIES = setOf(1, 2, 3)
    }
}

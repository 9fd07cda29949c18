/*
 * Reads delay settings from an argument map: isEnabled and delayTime are required and checked, and
 * mode is optional. Every check runs, so messages pile up in errorBuilder and become one
 * InvalidCommandArgs status. validate() returns that status, or the default status when no check
 * failed.
 */
package app.command

import app.cleaning.CleanMode
import app.robot.model.RobotStatus

class DelayCommandParams {

    companion object {
        private val validDelayTimes = setOf(60, 120, 180)
    }

    var isEnabled: Boolean = false
    var delayTime: Int = 0
    var mode: CleanMode? = null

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
        when (val enabled = argMap["isEnabled"]) {
            is Boolean -> this.isEnabled = enabled
            else -> errorBuilder.append("isEnabled should be Boolean,\n")
        }
        // Only the exact Int values 60, 120 and 180 pass. A value of 90, or a missing key, leaves
        // delayTime at 0 and appends the message.
        when (val time = argMap["delayTime"]) {
            is Int -> {
                if (validDelayTimes.contains(time)) {
                    delayTime = time
                } else errorBuilder.append("invalid value, can be one of three possible values 60 , 120 , 180,\n")
            }
            else -> errorBuilder.append("invalid value, can be one of three possible values 60 , 120 , 180,\n")
        }
        // mode is optional: a missing or non-String value leaves it null and adds no error.
        argMap["mode"]?.let { mode->
            if(mode is String){
                this.mode = CleanMode.fromCode(mode)
            }
        }
        if (errorBuilder.isNotEmpty()) {
            error = RobotStatus.InvalidCommandArgs(errorBuilder.toString())
        }
    }

}

/*
 * Parses the cycle-time command argument map into a Double. Any failure becomes an
 * InvalidCommandArgs status, which validate() returns; the no-arg constructor keeps the default
 * status.
 */
package app.command

import app.robot.model.RobotStatus

class CycleTimeCommandParams {

    var cycleTime: Double? = null
    var error: RobotStatus = RobotStatus.defaultStatus

    fun validate(): RobotStatus = error
    private val errorBuilder = StringBuilder()

    constructor()

    constructor(arguments: Any?) {
        parse(arguments)
    }

    private fun parse(arguments: Any?) {
        val argMap = arguments as Map<*, *>
        try {
            // The value must be a String such as "2.5", which gives 2.5; a numeric value fails the
            // String cast and is reported.
            this.cycleTime = (argMap["cycleTime"] as String).toDouble()
        } catch (e: Exception) {
            errorBuilder.append("cycleTime should be double value")
        }
        if (errorBuilder.isNotEmpty()) {
            error = RobotStatus.InvalidCommandArgs(errorBuilder.toString())
        }
    }

}

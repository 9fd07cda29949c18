/*
 * Accepts a single Boolean repeat-mode argument. Any other value leaves repeatMode false and makes
 * validate return InvalidCommandArgs with the message.
 */
package app.command

import app.robot.model.RobotStatus

class RepeatParams
{
    private val errors = StringBuilder()
    var repeatMode = false
        private set
    var result: RobotStatus = RobotStatus.default()
        private set

    fun validate(): RobotStatus = result

    constructor()

    constructor(commandParams: Any?) : this() { parseArguments(commandParams) }

    private fun parseArguments(commandParams: Any?)
    {
        if(commandParams is Boolean)
            repeatMode = commandParams
        else errors.append("repeatMode should be Boolean, \n")

        if (errors.isNotEmpty())
            result = RobotStatus.InvalidCommandArgs(errors.toString())
    }
}

/*
 * Turns a single mode code String into a CleanMode. A non-String argument, or a mode whose
 * isSelectable is false, gives an InvalidCommandArgs status that validate() returns.
 */
package app.command

import app.cleaning.CleanMode
import app.robot.model.RobotStatus

class ModeConfig {

    /**
     * Stays Regular when the argument is not a String.
     */
    var mode: CleanMode = CleanMode.Regular()
    var error: RobotStatus = RobotStatus.defaultStatus

    fun validate(): RobotStatus = error
    private val errorBuilder = StringBuilder()

    constructor()

    constructor(arguments: Any?) {
        parse(arguments)
    }

    private fun parse(arguments: Any?) {
        if (arguments is String) {
            when {
                else -> {
                    this.mode = CleanMode.fromCode(arguments)
                    // mode keeps the parsed value even when it is not selectable; only the error
                    // status marks it as rejected.
                    if(!mode.isSelectable) {
                        errorBuilder.append("mode should be String value \n")
                    }
                }
            }
        } else {
            errorBuilder.append("mode should be String value\n")
        }
        if (errorBuilder.isNotEmpty()) {
            error = RobotStatus.InvalidCommandArgs(errorBuilder.toString())
        }
    }

}

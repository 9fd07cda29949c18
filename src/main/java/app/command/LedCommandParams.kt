/*
 * Parses LED command arguments: mode and isEnabled are required, and intensity is optional and
 * clamped. Failures collect into one InvalidCommandArgs status, which validate() returns.
 */
package app.command

import app.cleaning.LedMode
import app.robot.model.RobotStatus

class LedCommandParams {

    var mode: LedMode? = null
    var isEnabled: Boolean? = null
    /**
     * Stays 100 when the intensity key is absent or null.
     */
    var intensity: Int? = 100
    var error: RobotStatus = RobotStatus.defaultStatus

    fun validate(): RobotStatus = error
    private val errorBuilder = StringBuilder()

    constructor()

    constructor(arguments: Any?) {
        parse(arguments)
    }

    private fun parse(arguments: Any?) {
        val argMap = arguments as Map<*, *>
        when {
            // An empty string counts as a missing mode.
            argMap["mode"] == null || argMap["mode"] == "" -> {
                errorBuilder.append("mode is mandatory param,\n")
            }
            argMap["mode"] is String -> {
                this.mode = LedMode.fromName(argMap["mode"] as String)
            }
            else -> {
                // Any non-null mode that is not a String falls back to Blinking without an error.
                mode = LedMode.Blinking()
            }
        }
        when {
            // A missing or non-Boolean isEnabled is an error and leaves the field null.
            argMap["isEnabled"] is Boolean -> this.isEnabled = argMap["isEnabled"] as Boolean
            else -> errorBuilder.append("isEnabled should be Boolean,\n")
        }
        when(val i = argMap["intensity"]){
            is Int -> {
                // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
                intensity = when {
                    i > 100 -> 100
                    i < 0 -> 0
                    else -> i
                }
            }
            null -> {

            }
            else -> {
                errorBuilder.append("intensity should be integer,\n")
            }
        }
        if (errorBuilder.isNotEmpty()) {
            error = RobotStatus.InvalidCommandArgs(errorBuilder.toString())
        }
    }

}

/*
 * Reads preHoldTime and periodicInterval from an argument map; each must be an Int within 0..255.
 * Every failure message is appended into one InvalidCommandArgs status, which validate() returns.
 */
package app.command

import app.robot.model.RobotStatus

class InWaterCommandParams {

    var preHoldTime: Int? = null
    var periodicInterval: Int? = null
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
        try {
            this.preHoldTime = argMap["preHoldTime"] as Int
        } catch (e: Exception) {
            errorBuilder.append("preHoldTime should be int value")
        }
        try {
            this.periodicInterval = argMap["periodicInterval"] as Int
        } catch (e: Exception) {
            errorBuilder.append("periodicInterval should be int value")
        }
        // The range check runs on the raw map value even after a failed cast. A String "5"
        // therefore appends both the type message and the range message, while 300 appends only
        // the range one.
        if(!IntRange(0, 255).contains(argMap["preHoldTime"])){
            errorBuilder.append("preHoldTime should be in 0-255 range ")
        }
        if(!IntRange(0, 255).contains(argMap["periodicInterval"])){
            errorBuilder.append("periodicInterval should be in 0-255 range ")
        }
        if (errorBuilder.isNotEmpty()) {
            error = RobotStatus.InvalidCommandArgs(errorBuilder.toString())
        }
    }

}

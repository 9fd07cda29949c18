/*
 * Parses a loosely typed argument map into a joystick direction and a speed for manual driving.
 * The argument constructor runs the parsing and appends a message for each bad field. validate
 * then returns RobotStatus.default() or an InvalidCommandArgs status carrying every message, so
 * callers should check it before reading direction and speed.
 */
package app.command

import app.cleaning.DirectionJoystick
import app.cleaning.LevelRange
import app.robot.model.RobotStatus

class ManualDriveCommandParams
{
    private val errors = StringBuilder()
    var direction: DirectionJoystick? = null
        private set
    var speed = 0
        private set
    var result: RobotStatus = RobotStatus.default()
        private set

    fun validate(): RobotStatus = result

    constructor()

    constructor(commandParams: Any?) : this() { parseArguments(commandParams) }

    private fun parseArguments(commandParams: Any?)
    {
        // An argument that is not a map, including null, makes this cast throw.
        val map = commandParams as Map<*, *>
        val directionParam = map["direction"]
        if (directionParam is String)
        {
            val newDirection = DirectionJoystick.fromString(directionParam)
            // An unrecognised direction string becomes a stop command rather than an error.
            direction = (newDirection ?: DirectionJoystick.StopCommand())
        }
        else errors.append("Wrong arguments, direction should be a String string of \"0\",\"1\",\"2\",\"3\",\"4\" or string of \"stop\", \"forward\",\"backward\",\"right\",\"left\". \n")

        val speedParam = map["speed"]
        if (speedParam is Int)
            // The raw Int is passed through LevelRange.valueFor before being stored.
            speed = LevelRange.valueFor(speedParam)
        else errors.append("\"Wrong arguments, speed should be a Int from 0-100\\n")

        if (errors.isNotEmpty())
            result = RobotStatus.InvalidCommandArgs(errors.toString())
    }
}

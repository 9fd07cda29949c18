package app.aws.command

import app.robot.StatusListener
import app.robot.message.AppMessage
import org.json.JSONObject

/** A command for the robot's own cloud topic ("Cymeria/<motor unit>/main"). */
abstract class RobotTopicCommand(private val name: String, source: StatusListener?) : AppMessage(source) {
    /**
     * Adds the command's own fields after "command" has been set.
     */
    protected abstract fun fill(json: JSONObject)

    /**
     * Never empty: every command carries at least its "command" field.
     */
    override fun isEmpty(): Boolean = false

    /**
     * Example: ManualDriveCommand(1, 50, null) gives
     * {"command":"manualDrive","direction":1,"speed":50}.
     */
    override fun toJsonString(): String = JSONObject().put("command", name).also { fill(it) }.toString()
}

/** Drive the robot in a direction (DirectionJoystick code) at a speed. */
class ManualDriveCommand(private val direction: Int, private val speed: Int, source: StatusListener?) :
    RobotTopicCommand("manualDrive", source) {
    override fun fill(json: JSONObject) {
        json.put("direction", direction).put("speed", speed)
    }
}

/** Leave manual drive. */
class ExitCommand(private val action: String, source: StatusListener?) : RobotTopicCommand(action, source) {
    /**
     * Only the command name is sent, and that name is the action passed in.
     */
    override fun fill(json: JSONObject) {}
}

/** Ask the robot for its task information: the temperature and whether it is in the water. */
class TaskInfoCommand(
    private val serialNumber: String,
    private val motorUnitSerial: String,
    private val isResponse: Boolean,
    private val taskId: Int?,
    source: StatusListener?
) : RobotTopicCommand("taskInfo", source) {
    override fun fill(json: JSONObject) {
        // A null taskId is sent as 0.
        json.put("serialNumber", serialNumber).put("motorUnitSerial", motorUnitSerial)
            .put("isResponse", isResponse).put("taskId", taskId ?: 0)
    }
}

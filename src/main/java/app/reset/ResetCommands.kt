/*
 * Builds the command that reads the power supply's feature flags. On a successful reply with data,
 * the bytes become a PwsFeaturesModel, which is sent to the listener as a PwsFeaturesEvent.
 */
package app.reset

import app.cyroza.InternalParamCommand
import app.robot.model.PwsFeaturesModel
import app.robot.model.RobotEvent
import robot.connection.RobotConnectionListener

object ResetCommands {
    fun readPwsFeatures(config: RobotConnectionListener?) = ReadPwsFeaturesCommand(config)
}

/** Reads the power supply's feature flags, one bit each, and reports them. */
class ReadPwsFeaturesCommand(private val config: RobotConnectionListener?) : InternalParamCommand() {
    override fun getName() = "ReadPwsFeatures"
    override fun getPayload() = byteArrayOf()
    override fun getCode(): Byte = 0x03

    override fun onResult(isSuccess: Boolean, data: ByteArray?) {
        // A failed, null or empty reply reports nothing, and a null listener drops the result.
        if (isSuccess && data != null && data.isNotEmpty()) {
            config?.onEvent(RobotEvent.PwsFeaturesEvent(PwsFeaturesModel(data)))
        }
    }
}

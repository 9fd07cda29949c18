package commands

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import device.command.FrameRequest

/**
 * Base of the commands that change the robot's settings (profile 0xFFFC): name, instruction and
 * payload come from the command; the robot answers with status 0 when it took the change.
 */
abstract class Command : FrameRequest() {
    abstract val commandName: String
    abstract val commandId: Byte
    abstract val payload: ByteArray
    abstract val appCommand: AppCommand

    /**
     * Takes the value of the subclass's appCommand, so reportResult and reportStatus report it.
     */
    override val command: AppCommand get() = appCommand

    /**
     * Address 3; the profile -4 is written as the two bytes 0xFFFC.
     */
    override fun address(): Byte = 3
    override fun profile(): Short = -4
    override fun instruction() = commandId
    override fun payload() = payload
    override fun describe() = commandName
    /**
     * Any other status byte is a failure; the codes are not told apart.
     */
    override fun isSuccessCode(code: Byte) = code == 0.toByte()

    /** Tells the command's listener whether the robot took the change. */
    fun complete(success: Boolean) = reportResult(success)
}

/*
 * Sends a one-byte cleaning-mode write and, once the robot reports success, records the new mode
 * in the shared robot system data.
 */
package commands

import app.cleaning.CleanMode
import app.repository.RobotRepository
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand

class WriteCleanModeCommand(private val cleanMode: CleanMode) : Command() {

    override val commandName = "WriteCleanMode"

    override val commandId: Byte = 0x03

    override val payload = byteArrayOf(cleanMode.code)

    override val appCommand = AppCommand.setCleaningMode

    /**
     * The stored mode changes only on success, but complete is called either way, so the command
     * finishes even after a failed write.
     */
    override fun onResponse(success: Boolean, data: ByteArray?) {
        if (success) {
            RobotRepository
                .getInstance()
                .getRobot()
                .getSystemData()
                .cleaningMode = cleanMode
        }

        complete(success)
    }

    override fun toString() = "$commandName { cleanMode= $cleanMode}"
}

/*
 * Sends the cycle time as a two-byte payload; the response carries no data to store, so only the
 * success flag is passed on.
 */
package commands

import app.log.BitFlags.shortToTwoBytes
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand

class WriteCycleTimeCommand(private val cycleTime: Int) : Command() {

    override val commandName = "WriteCycleTime"

    override val commandId: Byte = 0x01

    /**
     * toShort keeps only the low 16 bits, so values beyond the Short range wrap; for example,
     * 70000 becomes 4464.
     */
    override val payload: ByteArray = shortToTwoBytes(cycleTime.toShort())

    override val appCommand = AppCommand.setCycleTime

    override fun onResponse(success: Boolean, data: ByteArray?) {
        complete(success)
    }


    override fun toString() = "$commandName { cycleTime= $cycleTime}"

}

/*
 * Decodes packets that no queued request claims: text of the form prefix:hex is turned into bytes,
 * trimmed to the start index Checksum reports, and sent by message type and sub type to the
 * matching request parser or status resolver. lastRequest keeps the request built for the most
 * recently dispatched packet, so parseRaw can decode later raw data with it. Results use the
 * queue's codes, with 1 for failure.
 */
package app.ble

import app.log.BitFlags
import app.log.Logger
import app.protocol.CommandFactory as ReadCommands
import app.protocol.ResponseParser as CommandResponseParser
import app.robot.command.CommandFactory as DeviceCommands
import app.robot.command.ResponseResolver as StatusResponseParser
import device.command.Checksum
import device.command.FrameRequest
import robot.connection.RobotConnectionListener
import java.util.Locale

object ResponseParser {
    /**
     * Null until a packet of one of the recognised request types is seen; parseRaw then passes
     * null for both the request and its instruction.
     */
    private var lastRequest: FrameRequest? = null

    fun parseRaw(bs: ByteArray?): Byte {
        return CommandResponseParser.parse(lastRequest, lastRequest?.instruction(), bs)
    }

    fun parseResponse(
        packet: ByteArray,
        connection: RobotConnectionListener? = null
    ): Byte {
        val packetString = String(packet, Charsets.UTF_8)
        val parts = packetString.split(":".toRegex())
        // Exactly one ':' is required, and the hex text after it is uppercased before conversion.
        if (parts.size != 2) return 1 // failed

        val packetHex = parts[1].uppercase(Locale.getDefault())
        val packetBytes = BitFlags.hexStringToBytes(packetHex)
        // Bytes before the index Checksum reports are discarded; a negative index or one past the
        // end rejects the packet, and at least five bytes must remain to read the type fields.
        val offset = Checksum.startIndex(packetBytes)
        if (offset < 0 || offset > packetBytes.size) return 1 // failed
        val filteredBytes = packetBytes.copyOfRange(offset, packetBytes.size)
        if (filteredBytes.size < 5) return 1 // failed

        Logger.logDebug(this, "~~~~~~~~~~~~~~~~~~[parseResponse]${packetString}~~~~~~~~~~~~~~~~~~")

        // Bytes 2 and 3 form the message type and byte 4 the sub type; the comparisons below are
        // made against signed short and byte values.
        val msgType = BitFlags.bytesToShort(filteredBytes[2], filteredBytes[3])
        val subType = filteredBytes[4]

        if (msgType == (-2).toShort()) {
            if (subType == (-58).toByte()) {
                lastRequest = DeviceCommands.createWifiListCommand(connection)
                // The parser gets the full text packet, not the trimmed bytes.
                return CommandResponseParser.parse(lastRequest, subType, packet)
            } else {
                return StatusResponseParser.INSTANCE.resolveStatus(subType, packet, connection)
            }
        }
        if (msgType == (-8).toShort()) {
            if (subType == (7).toByte()) {
                lastRequest = ReadCommands.INSTANCE.newRequestCommand(connection)
                return CommandResponseParser.parse(lastRequest, subType, packet)
            } else if (subType == (9).toByte()) {
                lastRequest = ReadCommands.INSTANCE.newTemperatureCommand(connection)
                return CommandResponseParser.parse(lastRequest, subType, packet)
            }
        }
        return 1 // failed
    }
}

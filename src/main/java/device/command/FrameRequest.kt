/*
 * Frames a robot command as a hex packet and matches the robot's reply to it. buildPacketHex lays
 * out a start byte, the address, profile, instruction, payload length, payload and checksum, and
 * caches the result as describe() plus ':' plus lowercase hex. parseResponse expects replies in
 * that same text form, checks the profile and instruction, and can hold a partial reply until the
 * next piece arrives. A complete, matching reply goes to onResponse, while reportResult and
 * reportStatus pass outcomes to the listener or, failing that, to the repository's controller
 * callback.
 */
package device.command

import app.log.BitFlags
import app.log.Logger
import app.repository.RobotRepository
import app.robot.StatusListener
import app.robot.model.RobotStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotControllerCallback
import java.util.concurrent.TimeUnit

abstract class FrameRequest : Request, PacketHeader {
    /**
     * Holds the built packet text, and blank means not built yet. Once it is filled it is returned
     * as is, so later changes to the payload, address or profile don't show in the packet, in
     * equals or in hashCode.
     */
    private var cachedPacket = ""
    open val command: AppCommand
        get() = AppCommand.unknown
    open val priority: Int = TimeoutLevel.MEDIUM.value
    var state = RequestState.WAITING

    var callback: StatusListener? = null

    open fun isRetryable() = false

    /** Seconds the robot has to answer, and how often the request is sent before it fails. */
    open fun getResponseTimeout(): Int = priority

    open fun getRetryCount(): Int = RetryLevel.LOW.value

    /**
     * By default the priority value is read as seconds, so 5 gives 5000.
     */
    val timeoutMillis: Long get() = TimeUnit.SECONDS.toMillis(getResponseTimeout().toLong())
    val maxRetries: Int get() = getRetryCount()
    var errorMessage: String? = null
    val isHandled: Boolean get() = state == RequestState.DONE

    /**
     * pendingResponse and stage carry a reply split over two reads: stage 2 means pendingResponse
     * holds the first part's text, which is put before the next packet.
     */
    private var pendingResponse: String? = null
    private var stage: Byte = 1

    override fun buildPacketHex(): String {
        if (!cachedPacket.isBlank()) return cachedPacket
        val payloadBytes = this.payload()
        val profileBytes = BitFlags.shortToBytes(this.profile())
        val protocolBytes = BitFlags.shortToBytes(payloadBytes.size.toShort())
        // The array holds seven header bytes, the payload, then two checksum bytes, so a 3-byte
        // payload gives 12 bytes.
        val packetHexBuilder = ByteArray(7 + payloadBytes.size + 2)
        var i = 0
        // Header: start byte, address, profile, instruction, payload length
        packetHexBuilder[i++] = 0xAB.toByte()
        packetHexBuilder[i++] = this.address()
        packetHexBuilder[i++] = profileBytes[0]
        packetHexBuilder[i++] = profileBytes[1]
        packetHexBuilder[i++] = this.instruction()
        packetHexBuilder[i++] = protocolBytes[0]
        packetHexBuilder[i++] = protocolBytes[1]
        for (payloadByte in payloadBytes) {
            packetHexBuilder[i++] = payloadByte
        }
        // The checksum is computed over the whole array while its last two bytes are still zero.
        val checkSumBytes: ByteArray = BitFlags.shortToBytes(Checksum.compute(packetHexBuilder))
        packetHexBuilder[i++] = checkSumBytes[0]
        packetHexBuilder[i] = checkSumBytes[1]
        this.cachedPacket =
            this.describe() + ":" + BitFlags.bytesToHex(packetHexBuilder).lowercase()
        Logger.logDebug(this, this.cachedPacket)
        return this.cachedPacket
    }

    /**
     * Returns 0 when a matching reply was handled, 1 when it was rejected, and 2 when more bytes
     * are needed.
     */
    final override fun parseResponse(packet: ByteArray): Byte {
        var payload = String(packet, Charsets.UTF_8)
        if (stage == 2.toByte()) {
            payload = pendingResponse + payload
        }
        // The text must split into exactly two parts on ':', as buildPacketHex writes it, so no
        // colon or more than one colon gives a rejection.
        val split = Regex(":").split(payload, 0)
        if (split.size != 2) return 1
        val responseBytes: ByteArray = BitFlags.hexToBytes(split[1].uppercase())
        val startIndex = Checksum.startIndex(responseBytes)
        if (startIndex < 0 || startIndex > responseBytes.size) return 1
        val packetBytes = responseBytes.copyOfRange(startIndex, responseBytes.size)
        Logger.logDebug(this, "~~~~~~~~~~~~~~~~~~[parseResponse]" + payload + "~~~~~~~~~~~~~~~~~~")
        // Fewer than the seven header bytes can't be read, and this also catches a start index
        // equal to the data size.
        if (packetBytes.size < 7) return 1
        // The offsets follow the layout written by buildPacketHex: profile at 2–3, instruction at
        // 4, payload length at 5–6.
        val responseProfile = BitFlags.bytesToInt(packetBytes[2], packetBytes[3])
        val responseInstruction = packetBytes[4]
        val responseProtocol = BitFlags.bytesToShort(packetBytes[5], packetBytes[6])
        if (responseProfile.toShort() == profile() && responseInstruction == instruction()) {
            if (responseProtocol < 1) return 1
            // A full frame is 7 header bytes, the payload and 2 checksum bytes. For example, 12
            // bytes with length 5 leave room for only 3 payload bytes, so the text is kept and 2
            // is returned.
            if (responseProtocol > packetBytes.size - 9) {
                pendingResponse = payload
                stage = 2
                return 2
            }
            // The whole reply is here, so a later reply starts afresh.
            stage = 1
            // The payload's first byte is the status code, and the rest, which may be empty, is
            // the data passed on.
            val responseData = packetBytes.copyOfRange(7, responseProtocol + 7)
            val success: Boolean = isSuccessCode(responseData[0])
            val data: ByteArray = responseData.copyOfRange(1, responseData.size + 1 - 1)
            logResponseData(success, data)
            onResponse(success, data)
            return 0
        }
        Logger.logError(
            this,
            "~~~~~~~~~~~~~~~~~~Response dosn't match to request [profile = " + BitFlags.bytesToHex(
                BitFlags.shortToBytes(responseProfile.toShort())
            ) + " packetProfile = " + BitFlags.bytesToHex(
                BitFlags.shortToBytes(
                    this.profile()
                )
            ) + "] [instruction = " + BitFlags.bytesToHex(byteArrayOf(responseInstruction)) + " packetInstruction = " + BitFlags.bytesToHex(
                byteArrayOf(
                    this.instruction()
                )
            ) + "]~~~~~~~~~~~~~~~~~~"
        )
        return 1
    }

    open fun logResponseData(success: Boolean, data: ByteArray?) {
        logResponse(success, data, null)
    }

    open fun logResponse(
        success: Boolean,
        data: ByteArray?,
        byteFlags: Any?
    ) {
        val message = " ~~~~~~~~~~~~~~~~~~ parseResponseLog: " + this.describe() + " success = " + success + " data = " +
        (if (data != null) BitFlags.bytesToHex(data) else "null") + " " + (byteFlags?.toString() ?: "")
        if (success) Logger.logDebug(
            this,
            message
        ) else Logger.logError(this, message)
    }

    fun logMessage(message: String?) {
    }

    override fun defaultPriority() = PriorityLevel.LOW.value

    fun reportResult(success: Boolean) {
        if (callback != null) {
            callback!!.onCommand(this.command, this.toStatus(success))
        }
    }

    /** Ends the request with its own handling of the outcome: data is null when nothing came back. */
    fun complete(success: Boolean, data: ByteArray?) = onResponse(success, data)

    open fun toStatus(success: Boolean): RobotStatus =
        if (success) RobotStatus.Success() else RobotStatus.WritePwsResponseAckError()

    fun formatLogLine(title: String, byte: String, realState: String): String =
        "$title: [byte $byte] [realState $realState]\n"

    /**
     * Without a listener, the status goes to the repository's controller callback as a map, and
     * with neither, it is dropped.
     */
    fun reportStatus(status: RobotStatus) {
        if (callback != null) {
            callback!!.onCommand(this.command, status)
        } else {
            val controllerCallback: CymeriaRobotControllerCallback? = RobotRepository.getInstance().getCallback()
            if (controllerCallback != null) {
                controllerCallback.observeCommandsAcknowledge(
                    this.command,
                    null,
                    status.toMap()
                )
            }
        }
    }

    /**
     * Equality and hash go by the built packet text, so calling them builds and caches the packet
     * if it isn't built yet.
     */
    override fun equals(other: Any?): Boolean {
        return other is FrameRequest && other.buildPacketHex() == this.buildPacketHex()
    }

    override fun hashCode(): Int {
        return buildPacketHex().hashCode()
    }

    override fun toString() = this.describe()
}

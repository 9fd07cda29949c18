package device.command

/** A request to the robot: its wire text and how a reply to it is read. */
interface Request {
    /** The text sent to the robot: "name:hex of the frame". */
    fun buildPacketHex(): String

    /** 0 when the reply was handled, 1 when it is not a reply to this request, 2 when more data is needed. */
    fun parseResponse(packet: ByteArray): Byte

    fun defaultPriority(): Int

    fun isSuccessCode(code: Byte): Boolean

    fun onResponse(success: Boolean, data: ByteArray?)
}

/** The frame header of a request: AB | address | profile | instruction | length | payload | checksum. */
interface PacketHeader {
    fun address(): Byte

    fun profile(): Short

    fun instruction(): Byte

    fun payload(): ByteArray

    fun describe(): String
}

enum class RequestState { WAITING, IN_PROGRESS, DONE }

/** How long the robot has to answer a request, in seconds. */
enum class TimeoutLevel(val value: Int) { HIGH(10), MEDIUM(5), LOW(3) }

/** How many times a request is sent before it fails. */
enum class RetryLevel(val value: Int) { HIGH(3), MEDIUM(2), LOW(1) }

enum class PriorityLevel(val value: Int) { HIGH(3), MEDIUM(2), LOW(1) }

/** Where a frame starts, and its checksum: the 16-bit sum of every byte before it. */
object Checksum {
    /**
     * The first 0xAB byte only; -1 when the bytes hold none.
     */
    fun startIndex(bytes: ByteArray): Int = bytes.indexOf(0xAB.toByte())

    /**
     * Each byte is masked to 0..255 before it is added, so 0xAB counts as 171, not -85. The sum is
     * cut to 16 bits: 0xFF + 0x02 = 257 = 0x0101.
     */
    fun compute(bytes: ByteArray): Short = bytes.sumOf { it.toInt() and 0xFF }.toShort()
}

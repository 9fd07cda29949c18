package app.log

/**
 * Two lowercase hex digits per byte; a negative byte prints its unsigned bits, e.g. -1 gives "ff".
 */
fun ByteArray.bytesToHex(): String {
    val builder = StringBuilder(this.size * 2)
    this.forEach { byte -> builder.append(String.format("%02x", byte)) }
    return builder.toString()
}

fun shiftRight(byte: Byte, timesOfShiftingDigit: Int): Byte {
    val value = byte.toInt()
    // shr copies the sign bit: 0x80 shifted by 4 gives 0xF8 (-8).
    val result = value shr timesOfShiftingDigit
    return result.toByte()
}

/**
 * Reads bytes start until end (exclusive) as one big-endian number, e.g. 01 02 gives 258.
 * Out-of-range bounds give 0 instead of throwing.
 */
fun ByteArray.hexRangeToInt(start: Int, end: Int): Int {
    // make sure we have valid boundaries
    if (this.getOrNull(start) == null || this.getOrNull(end - 1) == null) return 0

    val hex = this.copyOfRange(start, end)
    return hex.hexToInt()
}

fun ByteArray.hexToInt(): Int {
    // Values above Int.MAX_VALUE, e.g. four bytes starting 0x80 or higher, throw
    // NumberFormatException.
    return this.bytesToHex().toInt(16)
}

fun Char.toBit(): Int = if (this == '1') 1 else 0

fun isOne(hex: Byte): Boolean {
    // Only exactly 1 counts, not any nonzero value.
    if (hex.toInt() == 1) return true
    return false
}

/** Byte helpers for the robot's replies; multi-byte values are read with the first byte high. */
object HexUtils {
    fun bytesToHex(bytes: ByteArray) = bytes.bytesToHex()
    fun hexRangeToInt(bytes: ByteArray, start: Int, end: Int) = bytes.hexRangeToInt(start, end)
    fun shiftRight(byte: Byte, times: Int): Int = app.log.shiftRight(byte, times).toInt()
    fun isOne(byte: Byte) = app.log.isOne(byte)
    fun byteToHex(byte: Byte) = byteArrayOf(byte).bytesToHex()
    /**
     * Masks to 0..255, e.g. -1 gives 255.
     */
    fun byteToInt(byte: Byte) = byte.toInt() and 0xFF
    /**
     * e.g. 0x12, 0x34 gives 0x1234 = 4660.
     */
    fun bytesToInt(high: Byte, low: Byte) = (byteToInt(high) shl 8) or byteToInt(low)
    fun bytesToShort(high: Byte, low: Byte) = bytesToInt(high, low).toShort()

    /** Hex of the bytes in reverse order, e.g. a little-endian field read as one number. */
    fun reverseToHex(bytes: ByteArray) = bytes.reversedArray().bytesToHex()

    /** The bytes up to the first zero byte: a zero-padded text field without its padding. */
    fun trimBytes(bytes: ByteArray): ByteArray = bytes.copyOf(bytes.indexOf(0).let { if (it < 0) bytes.size else it })
}

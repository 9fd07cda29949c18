/*
 * Converts between bytes, hex text and numbers for the robot protocol. Five methods are second
 * names for another method and give the same result.
 */
package app.log

/** Bit and byte conversions of the robot protocol; multi-byte values are big-endian. */
object BitFlags {
    @JvmStatic
    fun shortToBytes(value: Short): ByteArray = byteArrayOf((value.toInt() shr 8).toByte(), value.toByte())

    @JvmStatic
    fun shortToTwoBytes(value: Short): ByteArray = shortToBytes(value)

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.bytesToHex()

    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.bytesToHex()

    /**
     * Reads two hex digits per byte, so "0aff" gives [0x0A, 0xFF]. An odd last digit is dropped,
     * and a non-hex pair throws NumberFormatException.
     */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray = hexToBytes(hex)

    /**
     * Masking with 0xFF stops sign extension, so 0xFF, 0x01 gives 65281.
     */
    @JvmStatic
    fun bytesToInt(high: Byte, low: Byte): Int = ((high.toInt() and 0xFF) shl 8) or (low.toInt() and 0xFF)

    @JvmStatic
    fun toInt(high: Byte, low: Byte): Int = bytesToInt(high, low)

    /**
     * Results above 32767 wrap negative, so 0xFF, 0xFF gives -1.
     */
    @JvmStatic
    fun bytesToShort(high: Byte, low: Byte): Short = bytesToInt(high, low).toShort()

    @JvmStatic
    fun toShort(high: Byte, low: Byte): Short = bytesToShort(high, low)

    /**
     * An empty array gives 0; with more than eight bytes, the first ones are shifted out.
     */
    @JvmStatic
    fun toLong(bytes: ByteArray): Long = bytes.fold(0L) { value, byte -> (value shl 8) or (byte.toLong() and 0xFF) }

    @JvmStatic
    fun isBitSet(value: Byte, bit: Int): Boolean = isSet(value.toInt(), bit)

    /**
     * Bit 0 is the lowest bit, so isSet(6, 1) is true and isSet(6, 0) is false.
     */
    @JvmStatic
    fun isSet(value: Int, bit: Int): Boolean = (value shr bit) and 1 == 1
}

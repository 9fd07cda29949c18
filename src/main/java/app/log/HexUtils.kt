package app.log

fun ByteArray.bytesToHex(): String {
    val builder = StringBuilder(this.size * 2)
    this.forEach { byte -> builder.append(String.format("%02x", byte)) }
    return builder.toString()
}

fun shiftRight(byte: Byte, timesOfShiftingDigit: Int): Byte {
    val value = byte.toInt()
    val result = value shr timesOfShiftingDigit
    return result.toByte()
}

fun ByteArray.hexRangeToInt(start: Int, end: Int): Int {
    // make sure we have valid boundaries
    if (this.getOrNull(start) == null || this.getOrNull(end - 1) == null) return 0

    val hex = this.copyOfRange(start, end)
    return hex.hexToInt()
}

fun ByteArray.hexToInt(): Int {
    return this.bytesToHex().toInt(16)
}

fun isOne(hex: Byte): Boolean {
    if (hex.toInt() == 1) return true
    return false
}

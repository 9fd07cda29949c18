package util

import app.log.hexRangeToInt

/** The number in bytes start..end (both included, first byte high); 0 when the range is out of bounds. */
fun ByteArray.toSafetyDecimal(start: Int, end: Int): Int = hexRangeToInt(start, end + 1)

/*
 * Version number type built on BinaryVersion, with a fixed baseline, an empty instance and a
 * reader for a count-prefixed stream form.
 */
package app.version

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class AppVersion(
  vararg numbers: Int
) : BinaryVersion(*numbers) {
  fun isAtLeastBaseline(): Boolean = isCompatibleTo(BASELINE)

  companion object {
    @JvmField
    val BASELINE = AppVersion(1, 0, 7)
    @JvmField
    val EMPTY = AppVersion()

    /**
     * Reads a count followed by that many version numbers.
     */
    @Throws(IOException::class)
    fun readFrom(stream: InputStream): AppVersion {
      val data = DataInputStream(stream)
      // The first int is the count. A count of zero or less gives an empty range, so no more ints
      // are read and the version has no numbers. For example, the ints 3, 1, 2, 5 give
      // AppVersion(1, 2, 5).
      val intRange = 1..data.readInt()

      return AppVersion(
        *intRange
          .map { data.readInt() }
          .toIntArray()
      )
    }
  }
}

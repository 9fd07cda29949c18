/*
 * Sends the time zone's current UTC offset in minutes as a two-byte payload and ignores the reply.
 */
package app.robot.command

import app.log.BitFlags.shortToTwoBytes
import device.command.TimeoutLevel
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class UpdateTimeZoneCommand(private val timeZone: TimeZone) : RobotCommand() {
  override val name: String = "UpdateTimeZone"
  override val opcode: Byte = 0xC2.toByte()
  override val priority = TimeoutLevel.HIGH.value

  override fun getPayload(): ByteArray {
    // getOffset at the current instant includes daylight saving, so the value changes across
    // transitions. For example, UTC+5:30 gives 19,800,000 ms, which becomes 330 minutes.
    val offsetInMillis: Int = timeZone.getOffset(Calendar.getInstance().timeInMillis)
    val offsetInMinutes: Long = TimeUnit.MILLISECONDS.toMinutes(offsetInMillis.toLong())
    return shortToTwoBytes(offsetInMinutes.toShort())
  }

  override fun onResponse(success: Boolean, data: ByteArray?) { }

  override fun toString(): String = "$name {timeZone=$timeZone}"
}

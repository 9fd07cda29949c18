/*
 * Answers device and app questions: whether any day of the robot's weekly program is enabled,
 * whether an SDK manufacturer is set, the default time zone id, and hex-to-binary conversion.
 */
package app.log

import app.repository.RobotRepository
import app.sdk.Manufacturer
import app.sdk.SdkConfig
import java.util.Calendar
import java.util.TimeZone

object DeviceInfo {
    val instance get() = this

    fun hasActiveFlag(): Boolean {
        val weeklyProgram = RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel
        // Returns true at the first enabled day; a null weekly model or no days gives false.
        weeklyProgram?.getDays()?.forEach { (_, dailyProgram) ->
            if (dailyProgram.isEnabled) return true
        }
        return false
    }

    fun isNonDefaultFingerprint(): Boolean {
        return SdkConfig.manufacturer != Manufacturer.ManufacturerUnknown()
    }

    fun timeZoneId(): String {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        return calendar.timeZone.id
    }

    fun hexToBinary(hex: String): String {
        // Leading zero bits are dropped; e.g. "0a" becomes 10 and then "1010".
        return Integer.toBinaryString(hex.toInt(16))
    }
}

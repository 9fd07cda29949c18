/*
 * Builds the weekly frequency object from feature names, or null when no weekly feature is listed.
 */
package app.settings

import app.cleaning.QuickButtonFeature
import org.json.JSONObject

class WeeklyFrequencyJson(private val features: List<String>?) {

    fun toJson(): JSONObject? {
        return JSONObject().also {
            // Checks run in order, so a list with both every-day and every-3-days gives 1.
            val frequency = when {
                features?.contains(QuickButtonFeature.WEEKLY_EVERY_DAY.name) == true -> 1
                features?.contains(QuickButtonFeature.WEEKLY_EVERY_2_DAYS.name) == true -> 2
                features?.contains(QuickButtonFeature.WEEKLY_EVERY_3_DAYS.name) == true -> 3
                else -> 0
            }
            val status = if (frequency > 0) "enable" else "disable"
            if (frequency > 0) {
                it.put("status", status)
                it.put("frequency", frequency)
            } else {
                // Because also is inline, this returns null from toJson itself, not just from the
                // lambda.
                return null
            }
        }
    }
}

/*
 * Converts a LedModel to and from JSON using the ledEnable, ledIntensity and ledMode keys.
 */
package app.settings

import app.cleaning.LedMode
import app.cleaning.LedModel
import app.log.logError
import org.json.JSONObject

class LedSettingsJson @JvmOverloads constructor(led: LedModel? = null) {
    var led: LedModel? = led
        private set

    constructor(jsonObject: JSONObject) : this() {
        fromJson(jsonObject.toString())
    }

    fun fromJson(json: String) {
        try {
            // Fields go into a fresh model that is assigned only after all three succeed, so a
            // missing key or wrong type logs an error and keeps the previous led.
            val resultLed = LedModel()
            JSONObject(json).apply {
                resultLed.isEnabled = get("ledEnable") as Boolean
                // Intensity is truncated to a byte, so 200 becomes -56.
                resultLed.intensity = (get("ledIntensity") as Int).toByte()
                resultLed.mode = LedMode.fromNumber(get("ledMode") as Int)
            }
            led = resultLed
        } catch (e: Exception) {
            logError("Failed to parse led json ${e.localizedMessage}")
        }
    }

    fun toJson(): JSONObject =
            JSONObject().apply {
                // Null fields are omitted, since org.json drops null values.
                put("ledEnable", led?.isEnabled)
                put("ledIntensity", led?.intensity)
                put("ledMode", led?.mode?.number)
            }
}

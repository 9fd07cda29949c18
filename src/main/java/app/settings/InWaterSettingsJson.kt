/*
 * Puts the in-water settings' pre-hold time and periodic interval into a JSON object, one key
 * each.
 */
package app.settings

import org.json.JSONObject

/** The shadow's "inwat" section. */
class InWaterSettingsJson(private val inWater: InWaterSettings) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("preHoldTime", inWater.preHoldTime)
        put("periodicInterval", inWater.periodicInterval)
    }
}

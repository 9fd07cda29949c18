/*
 * Reads per-mode cleaning intensities from a JSON object into a map keyed by CleanMode. Eleven
 * fixed keys are tried one at a time. Invalid JSON stops parsing and is logged, while a failure on
 * a single key is logged and skipped.
 */
package app.settings

import app.cleaning.CleanMode
import app.log.logError
import app.log.optIntValue
import org.json.JSONObject

class CleaningIntensityMap() {
    val intensities = hashMapOf<CleanMode, Int>()

    constructor(json: String) : this() {
        fromJson(json)
    }

    fun fromJson(json: String) {
        // An empty string leaves the map unchanged; earlier entries are never cleared, so repeated
        // parsing only overwrites the keys it reads.
        if (json.isEmpty())
            return

        try {
            val jsonObject = JSONObject(json)
            putIntensity(jsonObject, "all")
            putIntensity(jsonObject, "short")
            putIntensity(jsonObject, "cove")
            putIntensity(jsonObject, "floor")
            putIntensity(jsonObject, "water")
            putIntensity(jsonObject, "ultra")
            putIntensity(jsonObject, "spot")
            putIntensity(jsonObject, "wall")
            putIntensity(jsonObject, "ticTac")
            putIntensity(jsonObject, "custom")
            putIntensity(jsonObject, "pickup")
        } catch (e: Exception) {
            logError("Failed to parse json ${e.localizedMessage}")
        }
    }

    // Exceptions are caught per key so that the remaining values are still read
    // when one of them is invalid
    fun putIntensity(jsonObject: JSONObject, key: String) {
        try {
            // A key that fromCloudValue rejects by throwing is left out of the map.
            val mode = CleanMode.fromCloudValue(key)
            val intensity = jsonObject.optIntValue(key)
            intensities[mode] = intensity
        } catch (e: Exception) {
            logError("Error ${e.localizedMessage}")
        }
    }
}

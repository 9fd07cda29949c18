/*
 * Wraps an optional CleanMode and converts it to and from a JSON object under the "mode" key.
 */
package app.settings

import app.cleaning.CleanMode
import app.log.optStringOrEmpty
import org.json.JSONObject

class CleaningModeJson @JvmOverloads constructor(mode: CleanMode? = null) {
    var mode: CleanMode? = mode
        private set

    constructor(json: String) : this() {
        fromJson(json)
    }

    fun fromJson(json: String) {
        // Invalid JSON throws from here; callers such as DailyProgramJson catch it.
        val jsonObject = JSONObject(json)
        mode = CleanMode.fromCloudValue(jsonObject.optStringOrEmpty("mode"))
    }

    fun toJson(): JSONObject {
        return JSONObject().also { jsonObject ->
            mode?.let {
                // A null or non-selectable mode gives an empty object.
                if (it.isSelectable)
                    jsonObject.put("mode", it.cloudValue)
            }
        }
    }
}

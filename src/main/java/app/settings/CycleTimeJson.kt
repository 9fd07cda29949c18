package app.settings

import org.json.JSONObject

/** The cycle time of the shadow's "cycleInfo", in minutes. */
class CycleTimeJson(private val cycleTime: Int) {
    /**
     * Nested as {"cleaningMode": {"cycleTime": n}}; 120 means two hours.
     */
    fun toJson(): JSONObject = JSONObject().put("cleaningMode", JSONObject().put("cycleTime", cycleTime))
}

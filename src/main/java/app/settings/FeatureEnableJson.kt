package app.settings

import org.json.JSONObject

/** Asks the robot to report (or stop reporting) its feature states. */
class FeatureEnableJson(private val enable: Boolean) {
    /**
     * Produces {"enable": true} or {"enable": false}.
     */
    fun toJson(): JSONObject = JSONObject().put("enable", enable)
}

package app.settings

import org.json.JSONObject

/** The phone's time zone name, as the shadow's "systemState" holds it. */
class MessageJson(private val timeZoneName: String?) {
    /**
     * A null name is sent as an empty string; the key is always present.
     */
    fun toJson(): JSONObject = JSONObject().put("timeZoneName", timeZoneName ?: "")
}

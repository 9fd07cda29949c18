package app.settings

import app.cleaning.PwsState
import org.json.JSONObject

/** The power supply's state, as the shadow's "systemState" holds it. */
class PwsStateJson(private val pwsState: PwsState) {
    /**
     * Sends pwsState.cloudValue, the form the shadow holds.
     */
    fun toJson(): JSONObject = JSONObject().put("pwsState", pwsState.cloudValue)
}

/*
 * Builds an outgoing shadow update from optional settings sections. isEmpty reports whether every
 * section is null, and toJson nests the non-null sections under state and then the desired key.
 * The PWS state and the time zone name go into one shared systemState object, and only the single
 * field each of those sections' own JSON carries is taken. The other sections are embedded whole
 * under their keys. The string constructor runs parseJson, which only logs the text, so an
 * instance built that way holds no sections.
 */
package device.state

import app.log.Logger
import app.robot.StatusListener
import app.robot.message.AppMessage
import app.settings.CleaningModeJson
import app.settings.CycleTimeJson
import app.settings.DelayModelJson
import app.settings.FeatureEnableJson
import app.settings.FeatureListJson
import app.settings.InWaterSettingsJson
import app.settings.LedSettingsJson
import app.settings.MessageJson
import app.settings.PwsStateJson
import app.settings.WeeklySettingsJson
import org.json.JSONObject

/**
 * Every section is optional, and only the non-null ones are written out by toJson; source hears
 * whether the message was sent.
 */
class ShadowState(
        private var global: String? = null,
        private var pwsState: PwsStateJson? = null,
        private var message: MessageJson? = null,
        private var cleanMode: CleaningModeJson? = null,
        private var delayModel: DelayModelJson? = null,
        private var weekly: WeeklySettingsJson? = null,
        private var led: LedSettingsJson? = null,
        private var event: CycleTimeJson? = null,
        private var inWater: InWaterSettingsJson? = null,
        private var enabledFeatures: FeatureListJson? = null,
        private var featureEnable: FeatureEnableJson? = null,
        source: StatusListener? = null
) : AppMessage(source) {
    /**
     * Wrapper key placed inside state, read by toJson on each call.
     */
    private var desiredKey = "desired"

    constructor(json: String) : this() {
        parseJson(json)
    }

    /**
     * Returns true only when all eleven sections are null; global counts here even though toJson
     * never writes it.
     */
    override fun isEmpty(): Boolean {
        return global == null
                && pwsState == null
                && message == null
                && cleanMode == null
                && delayModel == null
                && weekly == null
                && led == null
                && event == null
                && inWater == null
                && enabledFeatures == null
                && featureEnable == null;
    }

    /**
     * The text form always wraps the fields as state, then desired, then the fields.
     */
    override fun toJsonString(): String {
        return toJson().toString()
    }

    fun parseJson(json: String) {
        Logger.logError(this, "json = $json")
    }

    fun toJson(): JSONObject {
        val rootObj = JSONObject()
        // The PWS state and the time zone name both belong to the robot's "systemState".
        if (pwsState != null || message != null) {
            // it.get throws JSONException when a section's JSON lacks the expected key, so
            // pwsState and timeZoneName must sit at the top level of those sections' output.
            rootObj.put("systemState", JSONObject().also { systemState ->
                pwsState?.toJson()?.let { systemState.put("pwsState", it.get("pwsState")) }
                message?.toJson()?.let { systemState.put("timeZoneName", it.get("timeZoneName")) }
            })
        }
        cleanMode?.let { rootObj.put("cleaningMode", it.toJson()) }
        delayModel?.let { rootObj.put("delay", it.toJson()) }
        weekly?.let { rootObj.put("weeklySettings", it.toJson()) }
        led?.let { rootObj.put("led", it.toJson()) }
        event?.let { rootObj.put("cycleInfo", it.toJson()) }
        inWater?.let { rootObj.put("inwat", it.toJson()) }
        enabledFeatures?.let { rootObj.put("featureEn", it.toJson()) }
        featureEnable?.let { rootObj.put("featureEnable", it.toJson()) }

        // Example: with only led set, the result is {"state":{"desired":{"led":{...}}}}.
        val root = JSONObject()
        val desired = JSONObject()
        desired.put(desiredKey, rootObj)
        root.put("state", desired)
        return root
    }
}

package device.state

import app.log.Logger
import app.meta.Metadata
import app.settings.CleaningModeJson
import app.settings.CycleInfoJson
import app.settings.DelayModelJson
import app.settings.FeatureListJson
import app.settings.FilterBagIndicationJson
import app.settings.InWaterJson
import app.settings.LedSettingsJson
import app.settings.SettingJson
import app.settings.StateWrapperJson
import app.settings.SystemStateJson
import app.settings.WeeklySettingsJson
import app.shadow.ShadowStateBase
import org.json.JSONObject

/**
 * Every section is optional, and only the non-null ones are written out by toJson.
 */
class ShadowState(
        private var label: String? = null,
        private var systemState: SystemStateJson? = null,
        setting: SettingJson? = null,
        private var cleaningMode: CleaningModeJson? = null,
        private var delay: DelayModelJson? = null,
        private var weeklySettings: WeeklySettingsJson? = null,
        private var led: LedSettingsJson? = null,
        private var filterBagIndication: FilterBagIndicationJson? = null,
        private var cycleInfo: CycleInfoJson? = null,
        private var stateWrapper: StateWrapperJson? = null,
        private var inwat: InWaterJson? = null,
        private var featureEnable: FeatureListJson? = null,
        private var metadata: Metadata? = null
) : ShadowStateBase(metadata) {
    private var desiredKey = "desired"
    private var reportedKey = "reported"

    /**
     * parseJson only logs the text, so this constructor leaves every field null.
     */
    constructor(json: String) : this() {
        parseJson(json)
    }

    override fun getMetadata(): Metadata? {
        return metadata
    }

    /**
     * The check skips metadata, so a state that has only metadata still counts as empty.
     */
    override fun isEmpty(): Boolean {
        return label == null
                && systemState == null
                && cleaningMode == null
                && delay == null
                && weeklySettings == null
                && led == null
                && filterBagIndication == null
                && cycleInfo == null
                && stateWrapper == null
                && inwat == null
                && featureEnable == null;
    }

    /**
     * The text form always wraps the fields as state, then desired or reported, then the fields.
     */
    override fun toJsonString(): String {
        return toJson().toString()
    }

    fun parseJson(json: String) {
        Logger.logError(this, "json = $json")
    }

    fun toJson(): JSONObject {
        val rootObj = JSONObject()
        // Keys mirror the field names except featureEnable, which is written as "featureEn".
        systemState?.let { rootObj.put("systemState", it.toJson()) }
        cleaningMode?.let { rootObj.put("cleaningMode", it.toJson()) }
        delay?.let { rootObj.put("delay", it.toJson()) }
        weeklySettings?.let { rootObj.put("weeklySettings", it.toJson()) }
        led?.let { rootObj.put("led", it.toJson()) }
        filterBagIndication?.let { rootObj.put("filterBagIndication", it.toJson()) }
        cycleInfo?.let { rootObj.put("cycleInfo", it.toJson()) }
        inwat?.let { rootObj.put("inwat", it.toJson()) }
        featureEnable?.let { rootObj.put("featureEn", it.toJson()) }

        val root = JSONObject()
        val reported = JSONObject()
        val reportKey: String
        // A state wrapper turns the payload into a "reported" state, otherwise it is "desired"
        if (stateWrapper == null) {
            reportKey = desiredKey
        } else {
            reportKey = reportedKey
            // This runs after the systemState field was written, so the wrapper replaces it under
            // the same key.
            rootObj.put("systemState", stateWrapper!!.toJson())
        }
        reported.put(reportKey, rootObj)
        root.put("state", reported)
        return root
    }
}

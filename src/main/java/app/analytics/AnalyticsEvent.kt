/*
 * Holds one analytics event as read-only fields and converts it to and from a JSONObject keyed by
 * AnalyticsValues names. toJson writes all nine fields, with metadata nested as its own JSON
 * object, and fromJson parses a string back into a new event. equals and hashCode compare every
 * field, so events with the same values and timestamp count as duplicates in a set.
 */
package app.analytics

import app.analytics2.MetaData
import app.robot.model.JsonModel
import org.json.JSONObject

/**
 * timestamp defaults to the clock reading at construction, so two events built from the same
 * arguments a millisecond apart are unequal.
 */
class AnalyticsEvent(
    private val action: String = "",
    private val category: String = "",
    private val appType: String = "",
    private val appPlatform: String = AnalyticsValues.ANDROID_PLATFORM.value,
    private val eventName: String = "",
    private val timestamp: Long = System.currentTimeMillis(),
    private val eventLabel: String = "",
    private val metadata: MetaData = MetaData(),
    private val appEnv: String = "release"
) : JsonModel {


    override fun toJson(): JSONObject {
        // putOpt skips only null keys or values; every field here is non-null, so each key is
        // always written, empty strings included.
        val json = JSONObject()

        // Add values only if they are not null
        json.putOpt(AnalyticsValues.EVENT_ACTION.value, action)
        json.putOpt(AnalyticsValues.EVENT_CATEGORY.value, category)
        json.putOpt(AnalyticsValues.APP_TYPE.value, appType)
        json.putOpt(AnalyticsValues.APP_PLATFORM.value, appPlatform)
        json.putOpt(AnalyticsValues.TIMESTAMP.value, timestamp)
        json.putOpt(AnalyticsValues.EVENT_NAME.value, eventName)
        json.putOpt(AnalyticsValues.EVENT_LABEL.value, eventLabel)
        // metadata goes in as a nested JSONObject rather than a string; fromJson reads it back
        // with optString, which returns that object's JSON text.
        json.putOpt(AnalyticsValues.META_DATA.value, metadata.toJson())
        json.putOpt(AnalyticsValues.APP_ENVIRONMENT.value, appEnv)

        return json
    }

    /**
     * Returns a new event and leaves this one unchanged; this instance's fields only serve as
     * fallbacks for keys missing from the string. Text that is not valid JSON makes the JSONObject
     * constructor throw JSONException.
     */
    override fun fromJson(jsonString: String): AnalyticsEvent {
        val jsonObject = JSONObject(jsonString)
        // action alone has no fallback: a missing key gives an empty string from optString, not
        // this event's action.
        return AnalyticsEvent(
            action = jsonObject.optString(AnalyticsValues.EVENT_ACTION.value),
            category = jsonObject.optString(AnalyticsValues.EVENT_CATEGORY.value, category),
            appType = jsonObject.optString(AnalyticsValues.APP_TYPE.value, appType),
            appPlatform = jsonObject.optString(AnalyticsValues.APP_PLATFORM.value, appPlatform),
            eventName = jsonObject.optString(AnalyticsValues.EVENT_NAME.value, eventName),
            timestamp = jsonObject.optLong(AnalyticsValues.TIMESTAMP.value, timestamp),
            eventLabel = jsonObject.optString(AnalyticsValues.EVENT_LABEL.value, eventLabel),
            metadata = MetaData().fromJson(jsonObject.optString(AnalyticsValues.META_DATA.value)),
            appEnv = jsonObject.optString(AnalyticsValues.APP_ENVIRONMENT.value, appEnv)
        )
    }

    /**
     * Compares all nine fields; AnalyticsTracker.flushEvents depends on this to drop repeated
     * stored events when it copies them into a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false

        if (action != other.action) return false
        if (category != other.category) return false
        if (appType != other.appType) return false
        if (appPlatform != other.appPlatform) return false
        if (eventName != other.eventName) return false
        if (timestamp != other.timestamp) return false
        if (eventLabel != other.eventLabel) return false
        if (metadata != other.metadata) return false
        if (appEnv != other.appEnv) return false

        return true
    }

    /**
     * Combines the same nine fields as equals with the multiply-by-31 scheme so that equal events
     * get equal hash codes; a field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + appType.hashCode()
        result = 31 * result + appPlatform.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + eventLabel.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + appEnv.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsEvent(action=$action, " +
                "category=$category, " +
                "appType=$appType, " +
                "appPlatform=$appPlatform, " +
                "eventName=$eventName, " +
                "timestamp=$timestamp, " +
                "eventLabel=$eventLabel, " +
                "metadata=$metadata, " +
                "appEnv=$appEnv)"
    }

}

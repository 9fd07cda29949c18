package app.settings

import app.cleaning.QuickButtonFeature as FeatureKind
import org.json.JSONObject

class FeatureListJson(private var features: List<String>?) {

    private fun containsFeature(features: List<String>?, featureName: String): Boolean {
        return features?.contains(featureName) == true
    }

    fun toJson(): JSONObject =
            JSONObject().also {
                // Features are matched by enum name but written under each kind's jsonKey.
                if (containsFeature(features, FeatureKind.DELAY.name)) {
                    it.put(FeatureKind.DELAY.jsonKey, "enable")
                }
                if (containsFeature(features, FeatureKind.FLOOR_ONLY.name)) {
                    it.put(FeatureKind.FLOOR_ONLY.jsonKey, "enable")
                }
                if (containsFeature(features, FeatureKind.SHORT_MODE.name)) {
                    it.put(FeatureKind.SHORT_MODE.jsonKey, "enable")
                }
                if (containsFeature(features, FeatureKind.FILTER_STATUS.name)) {
                    it.put(FeatureKind.FILTER_STATUS.jsonKey, "enable")
                }
                if (containsFeature(features, FeatureKind.PICKUP_MODE.name)) {
                    it.put(FeatureKind.PICKUP_MODE.jsonKey, "enable")
                }
                // The weekly object is added only when some weekly frequency is present; otherwise
                // toJson returns null and the key is omitted.
                val weeklyFrequencyJson = WeeklyFrequencyJson(features).toJson()
                // It is always stored under the WEEKLY_EVERY_3_DAYS key, whichever frequency was
                // chosen.
                weeklyFrequencyJson?.also { weekly ->
                    it.put(FeatureKind.WEEKLY_EVERY_3_DAYS.jsonKey, weekly)
                }
            }
}

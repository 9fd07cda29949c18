/*
 * Turns a list of feature names into a JSON object of quick-button flags. Each of the five named
 * features found in the list adds its jsonKey with the value "enable", and unlisted ones are left
 * out. Weekly frequency is built by WeeklyFrequencyJson.
 */
package app.settings

import app.cleaning.QuickButtonFeature
import org.json.JSONObject

class FeatureListJson(private var features: List<String>?) {

    private fun containsFeature(features: List<String>?, featureName: String): Boolean {
        // A null list contains nothing.
        return features?.contains(featureName) == true
    }

    fun toJson(): JSONObject =
            JSONObject().also {
                if (containsFeature(features, QuickButtonFeature.DELAY.name)) {
                    it.put(QuickButtonFeature.DELAY.jsonKey, "enable")
                }
                if (containsFeature(features, QuickButtonFeature.FLOOR_ONLY.name)) {
                    it.put(QuickButtonFeature.FLOOR_ONLY.jsonKey, "enable")
                }
                if (containsFeature(features, QuickButtonFeature.SHORT_MODE.name)) {
                    it.put(QuickButtonFeature.SHORT_MODE.jsonKey, "enable")
                }
                if (containsFeature(features, QuickButtonFeature.FILTER_STATUS.name)) {
                    it.put(QuickButtonFeature.FILTER_STATUS.jsonKey, "enable")
                }
                if (containsFeature(features, QuickButtonFeature.PICKUP_MODE.name)) {
                    it.put(QuickButtonFeature.PICKUP_MODE.jsonKey, "enable")
                }
                val weeklyFrequencyJson = WeeklyFrequencyJson(features).toJson()
                // The weekly object, if any, is stored under the WEEKLY_EVERY_3_DAYS key whichever
                // frequency matched; nothing is written when no weekly feature is listed.
                weeklyFrequencyJson?.also { weekly ->
                    it.put(QuickButtonFeature.WEEKLY_EVERY_3_DAYS.jsonKey, weekly)
                }
            }
}

/*
 * Builds a QuickButtonModel from one of three inputs: a list of enabled feature names, an integer
 * bitmask, or a cloud JSON object. Each entry point starts from an all-false model and loops over
 * every QuickButtonFeature constant, with a when assigning the one matching field. A new constant
 * therefore needs a branch in each of the three.
 */
package app.cleaning

import app.log.BitFlags
import org.json.JSONObject

object QuickButtonParser {
    /**
     * A flag is true only when the constant's exact name, such as "FLOOR_ONLY", is in the list.
     * Matching is case-sensitive, and an empty list leaves every flag false.
     */
    fun fromEnabledFeatures(enabledFeatures: List<String>): QuickButtonModel = QuickButtonModel().apply {
        QuickButtonFeature.values().forEach {
            when (it){
                QuickButtonFeature.DELAY -> this.delay = enabledFeatures.contains(QuickButtonFeature.DELAY.name)
                QuickButtonFeature.WEEKLY_EVERY_DAY -> this.every1Day = enabledFeatures.contains(QuickButtonFeature.WEEKLY_EVERY_DAY.name)
                QuickButtonFeature.WEEKLY_EVERY_2_DAYS -> this.every2Day = enabledFeatures.contains(QuickButtonFeature.WEEKLY_EVERY_2_DAYS.name)
                QuickButtonFeature.WEEKLY_EVERY_3_DAYS -> this.every3Day = enabledFeatures.contains(QuickButtonFeature.WEEKLY_EVERY_3_DAYS.name)
                QuickButtonFeature.FILTER_STATUS -> this.fbiLED = enabledFeatures.contains(QuickButtonFeature.FILTER_STATUS.name)
                QuickButtonFeature.FLOOR_ONLY -> this.floor = enabledFeatures.contains(QuickButtonFeature.FLOOR_ONLY.name)
                QuickButtonFeature.SHORT_MODE -> this.short = enabledFeatures.contains(QuickButtonFeature.SHORT_MODE.name)
                QuickButtonFeature.PICKUP_MODE -> this.pickup = enabledFeatures.contains(QuickButtonFeature.PICKUP_MODE.name)
            }
        }
    }

    fun decodeBitmask(bitmask: Int): QuickButtonModel = QuickButtonModel().apply {
        QuickButtonFeature.values().forEach {
            // Each constant tests only its own bit position through BitFlags, so bits that belong
            // to no constant have no effect on the model.
            val flagIsSet = BitFlags.isSet(bitmask, it.bit)
            when (it){
                QuickButtonFeature.DELAY -> this.delay = flagIsSet
                QuickButtonFeature.WEEKLY_EVERY_DAY -> this.every1Day = flagIsSet
                QuickButtonFeature.WEEKLY_EVERY_2_DAYS -> this.every2Day = flagIsSet
                QuickButtonFeature.WEEKLY_EVERY_3_DAYS -> this.every3Day = flagIsSet
                QuickButtonFeature.FILTER_STATUS -> this.fbiLED = flagIsSet
                QuickButtonFeature.FLOOR_ONLY -> this.floor = flagIsSet
                QuickButtonFeature.SHORT_MODE -> this.short = flagIsSet
                QuickButtonFeature.PICKUP_MODE -> this.pickup = flagIsSet
            }
        }
    }

    fun fromJson(data: JSONObject): QuickButtonModel {
        fun applyWeeklyTimer(model: QuickButtonModel, feature: QuickButtonFeature, json: JSONObject) {
            // weeklyTimer is required: JSONObject.get throws JSONException when the key is absent,
            // and the cast fails if the value is not an object. It is read again for each of the
            // three weekly constants.
            val weeklyTimer = json["weeklyTimer"] as JSONObject
            when (feature) {
                // Because frequency holds one number, at most one weekly flag becomes true, and
                // only when status is "enable". For example, status "enable" with frequency 2 sets
                // only every2Day.
                QuickButtonFeature.WEEKLY_EVERY_DAY -> model.every1Day = weeklyTimer["status"] == "enable" && weeklyTimer["frequency"] as Int == 1
                QuickButtonFeature.WEEKLY_EVERY_2_DAYS -> model.every2Day = weeklyTimer["status"] == "enable" && weeklyTimer["frequency"] as Int == 2
                else -> model.every3Day = weeklyTimer["status"] == "enable" && weeklyTimer["frequency"] as Int == 3
            }
        }

        return QuickButtonModel().apply {
            QuickButtonFeature.values().forEach {
                when (it) {
                    // delay and fbiLED are optional: opt returns null for a missing key and the
                    // safe cast turns non-strings into null, both giving false. By contrast,
                    // floor, short and pickup must be present strings or the call throws.
                    QuickButtonFeature.DELAY -> this.delay = data.opt("delay") as? String ==  "enable"
                    QuickButtonFeature.WEEKLY_EVERY_DAY,
                    QuickButtonFeature.WEEKLY_EVERY_2_DAYS,
                    QuickButtonFeature.WEEKLY_EVERY_3_DAYS -> applyWeeklyTimer(this, it, data)
                    QuickButtonFeature.FILTER_STATUS -> this.fbiLED = data.opt("fbiLED") as? String == "enable"
                    QuickButtonFeature.FLOOR_ONLY -> this.floor = data["floor"] as String == "enable"
                    QuickButtonFeature.SHORT_MODE -> this.short = data["short"] as String == "enable"
                    QuickButtonFeature.PICKUP_MODE -> this.pickup = data["pickup"] as String == "enable"
                }
            }
        }
    }
}

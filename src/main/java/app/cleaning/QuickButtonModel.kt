/*
 * Holds the quick-button flags as plain mutable fields and serialises them into a map keyed by
 * QuickButtonFeature names. Only buttons that the features manager reports for the device are
 * written. The filter status entry can also come from a separate super-feature check.
 */
package app.cleaning

import app.repository.FeaturesManager
import app.robot.model.MapConvertible
import model.features.FeatureGroup
import model.features.FeatureType

data class QuickButtonModel(
    var delay: Boolean = false,
    var fbiLED: Boolean = false,
    var floor: Boolean = false,
    var pickup: Boolean = false,
    var short: Boolean = false,
    var every1Day: Boolean = false,
    var every2Day: Boolean = false,
    var every3Day: Boolean = false,
) : MapConvertible {
    /**
     * Walks the reported PWS sub-features in order. Each known type contributes its own flag under
     * the matching enum name, and every other type contributes a single weekly entry.
     */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> {
        val quickButtons = featuresRepository.pwsFeatures
        val hasFilter = featuresRepository.hasSuperFeature(FeatureGroup.FBI_PWS_INDICATION)

        val ret = mutableMapOf<String, Any>()
        quickButtons.forEach {subFeature ->
            val flagWithName = when (subFeature.subFeatureType){
                FeatureType.PWS_FEATURES_DELAY -> QuickButtonFeature.DELAY.name to delay
                FeatureType.PWS_FEATURESS_FLOOR_ONLY -> QuickButtonFeature.FLOOR_ONLY.name to floor
                FeatureType.PWS_FEATURES_FAST_CLEAN -> QuickButtonFeature.SHORT_MODE.name to short
                FeatureType.PWS_FEATURES_PICKUP_MODE -> QuickButtonFeature.PICKUP_MODE.name to pickup
                FeatureType.PWS_FEATURES_FBI_LED -> QuickButtonFeature.FILTER_STATUS.name to fbiLED
                else -> {
                    // The weekly entry is only reported when one of these feature ids is present
                    if (quickButtons.any{ feature -> feature.featureId in listOf("143", "142", "144") }) {
                        // Only one weekly entry is written, chosen by priority: every1Day, then
                        // every2Day, else every3Day. For example, every1Day=false with
                        // every2Day=true gives WEEKLY_EVERY_2_DAYS=true, while all three false
                        // gives WEEKLY_EVERY_3_DAYS=false.
                        if (every1Day)
                            QuickButtonFeature.WEEKLY_EVERY_DAY.name to every1Day
                        else if (every2Day)
                            QuickButtonFeature.WEEKLY_EVERY_2_DAYS.name to every2Day
                        else
                            QuickButtonFeature.WEEKLY_EVERY_3_DAYS.name to every3Day
                    } else
                        null
                }
            }

            if(flagWithName != null)
                ret += flagWithName.first to flagWithName.second
        }

        // Adds the filter flag whenever the FBI PWS indication super-feature exists, even if no
        // FBI LED sub-feature was listed. If one was listed, the same key is overwritten with the
        // same value.
        if(hasFilter)
            ret += QuickButtonFeature.FILTER_STATUS.name to this.fbiLED

        return ret
    }
}

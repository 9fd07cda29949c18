/*
 * Holds two optional in-water timing values and turns them into a command map, but only for
 * devices whose features include the TEMPERATURE group. Both values default to -1, compare by
 * value, and can be copied from InWaterCommandParams.
 */
package app.settings

import app.repository.FeaturesManager
import app.command.InWaterCommandParams
import app.robot.model.MapConvertible
import model.features.FeatureGroup

class InWaterSettings(
    preHoldTime: Int? = -1,
    periodicInterval: Int? = -1
) : MapConvertible {
    var preHoldTime = preHoldTime
        private set
    var periodicInterval = periodicInterval
        private set

    constructor(inWaterCommandParams: InWaterCommandParams) : this() {
        preHoldTime = inWaterCommandParams.preHoldTime
        periodicInterval = inWaterCommandParams.periodicInterval
    }

    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> {
        return buildFeatureMap(featuresRepository)
    }

    private fun buildFeatureMap(featuresRepository: FeaturesManager): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // Without the TEMPERATURE group the map is empty; otherwise each non-null value is added,
        // including the -1 default.
        if (featuresRepository.hasSuperFeature(FeatureGroup.TEMPERATURE)) {
            preHoldTime?.let {
                map["preHoldTime"] = it
            }
            periodicInterval?.let {
                map["periodicInterval"] = it
            }
        }

        return map
    }

    fun isPreHoldValid(): Boolean = preHoldTime?.let {
        // Inclusive range: 120 is invalid, while 121 and 255 are valid; null and the -1 default
        // give false.
        it in 121..255
    } ?: false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InWaterSettings) return false

        if (preHoldTime != other.preHoldTime) return false
        if (periodicInterval != other.periodicInterval) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal settings hash alike; a null field counts as
        // 0.
        var result = preHoldTime?.hashCode() ?: 0
        result = 31 * result + (periodicInterval?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InWater(preHoldTime=$preHoldTime, periodicInterval=$periodicInterval)"
    }
}

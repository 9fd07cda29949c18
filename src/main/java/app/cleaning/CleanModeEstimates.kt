package app.cleaning

import app.repository.FeaturesManager
import app.robot.model.MapConvertible

/** The robot's estimated cycle length per cleaning mode. */
data class CleanModeEstimates(val estimatesByMode: Map<CleanMode, Int>) : MapConvertible {
    /** Only the modes this robot's features offer, keyed by the name JS uses. */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> =
        estimatesByMode.filterKeys { featuresRepository.supportsCleanMode(it) }.mapKeys { it.key.sdkValue }
}

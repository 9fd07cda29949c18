package app.robot.model

import app.repository.FeaturesManager

/**
 * Both overloads return an empty map unless overridden, so callers get empty rather than missing
 * data.
 */
interface MapConvertible {
    fun toMap(): Map<String, Any?> = emptyMap()
    fun toMap(featuresRepository: FeaturesManager): Map<String, Any> = emptyMap()

    companion object {
        /** The map of an object that has no feature-dependent form: its plain map, without nulls. */
        fun defaultMapFor(obj: MapConvertible, featuresRepository: FeaturesManager): Map<String, Any> =
            obj.toMap().filterValues { it != null }.mapValues { it.value!! }
    }
}

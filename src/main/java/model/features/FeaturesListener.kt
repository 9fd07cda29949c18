package model.features

/** Told when the robot's feature list changes or fails to load. */
interface FeaturesListener {
    /**
     * The single callback for both cases; a failed load arrives through status.
     */
    fun robotFeaturesDidChange(robotFeatures: Map<String, Any>, status: Map<String, String>)
}

/*
 * Holds the robot's own parameters: power-on count, LED model and firmware version. applyUpdate
 * merges a newly read instance into this one field by field and fires one ReadInternalParamsEvent
 * if any value changed. toMap flattens the state for callers and includes the LED entry only when
 * the visualization feature group is present.
 */
package app.cleaning

import app.log.Logger
import app.repository.FeaturesManager
import app.robot.model.MapConvertible
import app.robot.model.RobotEvent
import model.features.FeatureGroup
import robot.connection.RobotConnectionListener

data class RobotParamsData(var robotTurnOnCount: Int? = null,
                           var ledModel: LedModel? = null,
                           var robotSWVersion: FirmwareVersion? = null) : MapConvertible {

    /**
     * Declared in the body, so the data class's generated equals, hashCode and toString skip it.
     */
    var enabled: Boolean = false

    /**
     * If the feature is present but no LED model has been read yet, the map still gets an entry
     * built from a default LedModel, which is off, Blinking and at intensity 0.
     */
    private fun getModelsHashMap(featuresRepository: FeaturesManager) = linkedMapOf<String, Any>().apply {
        if (featuresRepository.hasSuperFeature(FeatureGroup.VISUALIZATION_EFFECTS)) {
            put("ledModel", ledModel?.toMap() ?: LedModel().toMap())
        }
    }

    /**
     * Null fields in data are skipped, and differing non-null ones overwrite the stored value. Any
     * change sets the flag, and the event goes out once after all three fields are checked, and
     * only when a listener was given.
     */
    fun applyUpdate(data: RobotParamsData,
                    listener: RobotConnectionListener?) {
        var isDataChanged = false

        data.robotTurnOnCount?.let {
            if (it != this.robotTurnOnCount) {
                this.robotTurnOnCount = it
                isDataChanged = true
            }
        }
        data.robotSWVersion?.let {
            if (it != this.robotSWVersion) {
                this.robotSWVersion = it
                isDataChanged = true
            }
        }
        data.ledModel?.let {
            if (it != this.ledModel) {
                this.ledModel = it
                isDataChanged = true
            }
        }
        Logger.logDebug(this, "InternalRobotParamsData setInternalRobotParamsData isAnyDataChange = $isDataChanged")
        if (isDataChanged && listener != null) {
            listener.onEvent(RobotEvent.ReadInternalParamsEvent())
        }
    }

    /**
     * A missing turn-on count maps to 0, and a missing version maps to an empty string.
     */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> = mapOf(
            "robotTurnOnCount" to (this.robotTurnOnCount
                    ?: 0),
            "robotSWVersion" to (this.robotSWVersion?.getVersionString()
                    ?: "")) + getModelsHashMap(featuresRepository)

    override fun toString(): String =
            "InternalRobotParamsData(robotTurnOnCount=$robotTurnOnCount, ledModel=$ledModel, robotSWVersion=$robotSWVersion)"
}

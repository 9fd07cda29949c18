/*
 * Holds the robot's PWS parameters, such as time zone, Wi-Fi network, firmware version, system
 * time and the quick, delay, weekly and in-water models. applyUpdate merges a freshly read
 * instance into this one and raises a single ReadInternalParamsEvent when anything changed. toMap
 * flattens the state for callers, adding each schedule model only when its feature group is
 * present. equals and hashCode compare the nine constructor properties, so the enabled flag never
 * affects equality.
 */
package app.cleaning

import app.log.DeviceInfo
import app.log.Logger
import app.repository.FeaturesManager
import app.robot.model.MapConvertible
import app.robot.model.RobotEvent
import app.settings.InWaterSettings
import model.features.FeatureGroup
import robot.connection.RobotConnectionListener

class PwsParamsData(var robotTimeZone: Int? = null,
                   var quickModeModel: QuickButtonModel? = null,
                   var weeklyModel: WeeklyModel? = null,
                   var delayModel: DelayModel? = null,
                   var robotCurrentWifiNetwork: String? = null,
                   var pwsSWVersion: FirmwareVersion? = null,
                   var systemTime: Long? = null,
                   var robotTime: RobotTime = RobotTime(),
                   var inWater: InWaterSettings? = null) : MapConvertible {

    /**
     * Set outside the constructor, so equals, hashCode and toString ignore it.
     */
    var enabled: Boolean = false

    /**
     * The linked map keeps insertion order, so the keys appear as quick mode, then delay, then
     * weekly. A feature that is present but has a null model still gets an entry, built from a
     * default instance.
     */
    private fun getModelsHashMap(featuresRepository: FeaturesManager) = linkedMapOf<String, Any>().apply {
        // Quick mode needs both the PWS feature group and the device fingerprint check; the other
        // two models need only their own group.
        if (featuresRepository.hasSuperFeature(FeatureGroup.PWS_FEATURES) && DeviceInfo.instance.isNonDefaultFingerprint()) {
            put("quickModeModel", quickModeModel?.toMap(featuresRepository) ?: QuickButtonModel().toMap(featuresRepository))
        }
        if (featuresRepository.hasSuperFeature(FeatureGroup.DELAY)) {
            put("delayModel", delayModel?.toMap() ?: DelayModel().toMap())
        }
        if (featuresRepository.hasSuperFeature(FeatureGroup.WEEKLY)) {
            put("weeklyModel", weeklyModel?.toMap() ?: WeeklyModel().toMap())
        }
    }

    /**
     * Each non-null field of data replaces the stored value only when it differs. Nulls leave the
     * current value alone, so a partial read never wipes known values.
     */
    fun applyUpdate(data: PwsParamsData,
                    listener: RobotConnectionListener?) {
        // Collects changes across all fields, so the listener hears one event per call rather than
        // one per field.
        var isDataChanged = false
        data.robotTimeZone?.let {
            if (it != this.robotTimeZone) {
                this.robotTimeZone = it
                isDataChanged = true
            }
        }
        data.robotCurrentWifiNetwork?.let {
            if (it != this.robotCurrentWifiNetwork) {
                this.robotCurrentWifiNetwork = it
                isDataChanged = true
            }
        }
        data.pwsSWVersion?.let {
            if (it != this.pwsSWVersion) {
                this.pwsSWVersion = it
                isDataChanged = true
            }
        }
        data.systemTime?.let {
            if (it != this.systemTime) {
                this.systemTime = it
                isDataChanged = true
            }
        }
        data.delayModel?.let {
            if (it != this.delayModel) {
                this.delayModel = it
                isDataChanged = true
            }
        }
        data.quickModeModel.let {
            if (it != this.quickModeModel) {
                this.quickModeModel = it
                isDataChanged = true
            }
        }
        data.inWater?.let {
            if (it != this.inWater) {
                this.inWater = it
                isDataChanged = true
            }
        }
        data.weeklyModel?.let {
            if (it != this.weeklyModel) {
                // an existing weekly model is updated in place
                if (this.weeklyModel == null) {
                    this.weeklyModel = it
                } else this.weeklyModel?.copyFrom(it)
                isDataChanged = true
                this.weeklyModel?.syncDayTimes()
            }

        }
        Logger.logDebug(this, "InternalPWSParamsData setInternalPWSParamsData isAnyDataChange = $isDataChanged")
        // The event is sent only after every field has been merged, and only when a listener was
        // given.
        if (isDataChanged && listener != null) {
            listener.onEvent(RobotEvent.ReadInternalParamsEvent())
        }
    }

    /**
     * systemTime, robotTime and inWater are left out of the map. A null time zone shows as 0, and
     * a null network or version shows as an empty string.
     */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> = mapOf(
            "robotTimeZone" to (this.robotTimeZone
                    ?: 0),
            "robotCurrentWifiNetwork" to (this.robotCurrentWifiNetwork
                    ?: ""),
            "pwsSWVersion" to (this.pwsSWVersion?.getVersionString()
                    ?: "")
    ) + getModelsHashMap(featuresRepository)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PwsParamsData) return false
        if (robotTimeZone != other.robotTimeZone) return false
        if (quickModeModel != other.quickModeModel) return false
        if (weeklyModel != other.weeklyModel) return false
        if (delayModel != other.delayModel) return false
        if (robotCurrentWifiNetwork != other.robotCurrentWifiNetwork) return false
        if (pwsSWVersion != other.pwsSWVersion) return false
        if (systemTime != other.systemTime) return false
        if (robotTime != other.robotTime) return false
        if (inWater != other.inWater) return false

        return true
    }

    /**
     * Uses the same nine fields as equals, with null counted as 0, so equal objects always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = robotTimeZone?.hashCode() ?: 0
        result = 31 * result + (quickModeModel?.hashCode() ?: 0)
        result = 31 * result + (weeklyModel?.hashCode() ?: 0)
        result = 31 * result + (delayModel?.hashCode() ?: 0)
        result = 31 * result + (robotCurrentWifiNetwork?.hashCode() ?: 0)
        result = 31 * result + (pwsSWVersion?.hashCode() ?: 0)
        result = 31 * result + (systemTime?.hashCode() ?: 0)
        result = 31 * result + robotTime.hashCode()
        result = 31 * result + (inWater?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InternalPWSParamsData(robotTimeZone=$robotTimeZone, quickModeModel=$quickModeModel, weeklyProgramModel=$weeklyModel, delayModel=$delayModel, robotCurrentWifiNetwork=$robotCurrentWifiNetwork, pwsSWVersion=$pwsSWVersion, systemTime=$systemTime, robotTime=$robotTime, inWater=$inWater)"
    }
}

/*
 * Keeps the last known system status of a robot. updateFrom merges a partial snapshot into it
 * field by field, keeping current values where the incoming ones are null, unknown or empty, and
 * reports one event when anything changed. toMap flattens the state into string-keyed values and
 * fills defaults for missing fields. The filter-bag entry depends on the features repository.
 */
package app.cleaning

import app.log.logDebug
import app.repository.FeaturesManager
import app.robot.model.FilterBagState
import app.robot.model.MapConvertible
import app.robot.model.RobotEvent
import robot.connection.RobotConnectionListener

data class SystemDataFromPWS(
    var pwsState: PwsState = PwsState.UnknownPwsState(),
    var robotState: RobotState = RobotState.UnknownRobotState(),
    var isBusy: Boolean? = null,
    var pwsCloudStatus: ConnectionState? = null,
    var nextCycle: CycleTime? = null,
    var cleaningCycle: CleaningCycle? = null,
    var cleaningMode: CleanMode? = null,
    var cleaningModesEstimate: CleanModeEstimates? = null,
    var wifiRSSi: Int? = null,
    var filterBagIndication: Int? = null,
    var robotSeries: DeviceSettings = DeviceSettings.Q
) : MapConvertible {

    /**
     * Returns an empty map when the indication is unset or resolveForLevel yields null, so the
     * later plus adds no key.
     */
    private fun filterBagIndicationMap(featuresRepository: FeaturesManager): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        filterBagIndication?.let { indInt ->
            FilterBagState.resolveForLevel(indInt, featuresRepository)?.let { filterBagState ->
                map["filterBagIndication"] = filterBagState.name
            }
        }
        return map
    }

    /**
     * Missing values fall back to the defaults of CleanMode.Unknown and CleaningCycle(). toMap
     * turns the pair into a one-entry map from the mode's sdkValue to the cycle time.
     */
    private fun getCleaningModeWithLevel(): Pair<String, Int> {
        val cleanModeValue = cleaningMode?.sdkValue ?: CleanMode.Unknown().sdkValue
        val cyclesValue = cleaningCycle?.cycleTime ?: CleaningCycle().cycleTime
        return Pair(cleanModeValue, cyclesValue)
    }

    /**
     * Null incoming fields never clear a stored value. Every field that differs is copied, and
     * dataChanged records whether any did.
     */
    fun updateFrom(data: SystemDataFromPWS, listener: RobotConnectionListener?) {
        var dataChanged = false
        // An unknown state never replaces a known one, even if they differ.
        data.pwsState.let { newPwsState ->
            if (!newPwsState.isUnknown() && newPwsState != pwsState) {
                dataChanged = true
                pwsState = newPwsState
            }
        }
        data.robotState.let { newRobotState ->
            if (!newRobotState.isUnknown() && newRobotState != robotState) {
                dataChanged = true
                robotState = newRobotState
            }
        }
        data.isBusy?.let { newBusy ->
            if (newBusy != isBusy) {
                dataChanged = true
                isBusy = newBusy
            }
        }
        data.pwsCloudStatus?.let { newPwsCloudStatus ->
            if (newPwsCloudStatus != pwsCloudStatus) {
                dataChanged = true
                pwsCloudStatus = newPwsCloudStatus
            }
        }
        data.nextCycle?.let { newNextCycle ->
            if (newNextCycle != nextCycle) {
                dataChanged = true
                nextCycle = newNextCycle
            }
        }
        data.cleaningCycle?.let { newCleaningCycle ->
            if (newCleaningCycle != cleaningCycle) {
                dataChanged = true
                cleaningCycle = newCleaningCycle
            }
        }
        data.cleaningMode?.let { newCleaningMode ->
            if (newCleaningMode != cleaningMode) {
                dataChanged = true
                cleaningMode = newCleaningMode
            }
        }
        // An estimate with no modes is ignored, so an earlier non-empty estimate is kept.
        data.cleaningModesEstimate?.let { newCleaningModesEstimate ->
            if (newCleaningModesEstimate != cleaningModesEstimate && newCleaningModesEstimate.estimatesByMode.size > 0) {
                dataChanged = true
                cleaningModesEstimate = newCleaningModesEstimate
            }
        }

        data.wifiRSSi?.let { newWifiRssi ->
            if (this.wifiRSSi == null || newWifiRssi != wifiRSSi) {
                dataChanged = true
                wifiRSSi = newWifiRssi
            }
        }
        data.filterBagIndication?.let { newFilterBagIndication ->
            if (this.filterBagIndication == null || newFilterBagIndication != this.filterBagIndication) {
                dataChanged = true
                filterBagIndication = newFilterBagIndication
            }
        }

        // Always overwritten and never counted as a change, so a call that changes only the series
        // sends no event.
        robotSeries = data.robotSeries
        logDebug("setSystemDataFromPWS isAnyDataChange = $dataChanged")

        // At most one event per call, however many fields changed. A null listener still gets the
        // fields updated.
        if (dataChanged && listener != null) {
            listener.onEvent(RobotEvent.ReadStatusNotificationEvent())
        }
    }


    /**
     * Base entries come first; then the pwsState, robotState and filter-bag maps are added in that
     * order. Because plus overwrites keys, a later map wins any key collision.
     */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> {
        return arrayOf(
            "isBusy" to (isBusy ?: false),
            "wifiRSSI" to (wifiRSSi ?: 0),
            "pwsCloudStatus" to (pwsCloudStatus?.statusValue ?: ConnectionState.UNKNOWN.statusValue),
            "nextCycle" to (nextCycle?.toMap() ?: CycleTime().toMap()),
            "cleaningCycle" to (cleaningCycle?.toMap() ?: CleaningCycle().toMap()),
            "cleaningMode" to mapOf(this.getCleaningModeWithLevel()),
            "cleaningModes" to (cleaningModesEstimate?.toMap(featuresRepository) ?: emptyMap())
        )
            .toMap()
            .plus(pwsState.toMap())
            .plus(robotState.toMap())
            .plus(filterBagIndicationMap(featuresRepository))
            .toMutableMap()
            .toMap()
    }
}

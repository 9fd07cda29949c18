/*
 * Keeps one robot's feature set, loads it from the preferences cache or the server, and answers
 * whether commands, clean modes and cycle times are supported. fetchFeatures first applies the
 * cached set, then refreshFeaturesFromServer replaces it with a GetFeaturesRequest reply while
 * fetchPending is still true. Every change goes through updateRobotFeatures, which notifies the
 * listener and drops an incomplete set through clearFeatures. The query methods read the in-memory
 * features field, so until a complete set is stored they find no feature groups and checkCommand
 * reports No Features.
 */
package app.repository

import app.account.CymeriaApiManager
import app.analytics.EventAction
import app.analytics.AnalyticsTracker
import app.cleaning.CleanMode
import app.log.Logger
import app.network.ApiResponse
import app.network.ResponseCallback
import app.requests.GetFeaturesRequest
import app.robot.model.CommandResultCallback
import app.robot.model.MapConvertible
import app.robot.model.RobotStatus
import app.sdk.Manufacturer
import app.sdk.SdkConfig
import app.sdk.SdkPreferences
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import model.features.FeatureGroup
import model.features.FeatureType
import model.features.FeaturesListener
import model.features.SimpleFeature
import model.features.RobotFeatures
import model.features.SuperFeature

/**
 * cache may be null; then nothing is read from or written to the preferences, and fetchFeatures
 * always ends in a server request because updateRobotFeatures(null) clears and re-arms the fetch.
 */
class FeaturesManager(private var cache: SdkPreferences?) : MapConvertible {

    /**
     * Receives a feature map and a status map; on every failure path the feature map is empty.
     */
    var listener: FeaturesListener? = null

    private var features: RobotFeatures? = null
    /**
     * Starts true and is only set false by a complete server reply; clearFeatures sets it back, so
     * the first fetchFeatures on a new manager reaches the server even after a valid cached set
     * was applied.
     */
    private var fetchPending = true

    /**
     * Drops the in-memory set and the stored copy and re-arms the server fetch;
     * updateRobotFeatures calls this for any null or incomplete set.
     */
    fun clearFeatures() {
        Logger.logDebug(this, "clearFeaturesCache")
        fetchPending = true
        features = null
        cache?.clearPrefsFeatures()
    }

    /**
     * Chooses among three cases for the cached set: stored but incomplete, stored for another
     * serial, or anything else, which includes nothing stored. The server request then runs
     * whenever fetchPending is still true.
     */
    fun fetchFeatures(robotSN: String, callback: CommandResultCallback?) {
        Logger.logDebug(this, "fetchFeatures robotSN = $robotSN")
        val localAppFeatures = cache?.prefsFeatures
        when {
            // Only a stored, incomplete set matches here; with nothing stored the expression is
            // null, not false, and falls to the last case.
            localAppFeatures?.isComplete() == false -> {
                Logger.logError(this, "fetchFeatures localAppFeatures.isNotValid()")
                clearFeatures()
                fetchPending = true
            }
            // A stored set with no serial skips this check and is applied as it is.
            localAppFeatures?.robotSN != null &&
                    localAppFeatures.robotSN != robotSN -> {
                Logger.logError(this, "fetchFeatures wrong robotSN")
                clearFeatures()
                fetchPending = true
                callback?.onResult(
                    false,
                    RobotStatus.FetchRobotFeaturesFailed("Serial number is missing robot not connected")
                )
            }
            else -> {
                updateRobotFeatures(localAppFeatures)
                // With nothing cached, only the server fetch below reports.
                if (localAppFeatures != null) callback?.onResult(true, RobotStatus.StatusFactory.success())
            }
        }
        if (fetchPending) {
            refreshFeaturesFromServer(robotSN, callback)
        }
    }

    private fun refreshFeaturesFromServer(robotSN: String, callback: CommandResultCallback?) {
        Logger.logDebug(this, "refreshFeaturesFromServer robotSN = $robotSN")
        // Logged before the request with an empty label; the reply logs either downloaded or fail.
        AnalyticsTracker.GeneralEvents.trackRefreshRobotFeatures(
            EventAction.INVOKE, ""
        )
        CymeriaApiManager.instance.sendRequest(
            GetFeaturesRequest(robotSN), object : ResponseCallback {


                override fun onResponse(response: ApiResponse) {
                    Logger.logDebug(this, "GetFeaturesRequest response = $response")
                    if (response.isSuccessful) {
                        // The requested serial is stamped on the set so the cached copy can be
                        // matched by the serial check in the next fetchFeatures call.
                        val robotFeatures = RobotFeatures(response.data).apply { this.robotSN = robotSN }
                        updateRobotFeatures(robotFeatures)
                        // Runs after updateRobotFeatures, so an incomplete reply, which that call
                        // has already cleared, is saved as a null set.
                        saveFeaturesCache()
                        if (!robotFeatures.isComplete()) {
                            callback?.onResult(
                                false, RobotStatus.FetchRobotFeaturesFailed(
                                    "Issue with return object from server"
                                )
                            )
                            return
                        }
                        // Only a complete reply stops later fetchFeatures calls from going to the
                        // server.
                        fetchPending = false
                        callback?.onResult(true, RobotStatus.StatusFactory.success())
                        AnalyticsTracker.GeneralEvents.trackRefreshRobotFeatures(
                            EventAction.RESPONSE, "downloaded"
                        )
                    } else {
                        // An unsuccessful response reaches both the listener and the callback as
                        // network error, and fetchPending stays true so the next fetchFeatures
                        // retries.
                        listener?.robotFeaturesDidChange(
                            emptyMap(),
                            RobotStatus.FetchRobotFeaturesFailed("network error").toMap(),
                        )
                        callback?.onResult(false, RobotStatus.FetchRobotFeaturesFailed("network error"))
                        AnalyticsTracker.GeneralEvents.trackRefreshRobotFeatures(
                            EventAction.RESPONSE, "fail"
                        )
                    }
                }
            }
        )
    }

    /**
     * The listener hears about a complete set only when it differs by equals from the current one,
     * so reapplying the same cached set is silent. A null or incomplete set always produces a No
     * Features notice and clears everything, including the stored copy.
     */
    fun updateRobotFeatures(newFeatures: RobotFeatures?) {
        Logger.logDebug(this, "updateRobotFeatures")
        if (newFeatures == null || !newFeatures.isComplete()) {
            listener?.robotFeaturesDidChange(
                emptyMap(),
                RobotStatus.FetchRobotFeaturesFailed("No Features").toMap(),
            )
            clearFeatures()
        } else {
            if (features != newFeatures)
                listener?.robotFeaturesDidChange(
                    newFeatures.toMap(),
                    RobotStatus.StatusFactory.success().toMap()
                )
            features = newFeatures
        }
    }

    /**
     * True when any CYCLE_TIME value converts to exactly d1, e.g. a value converting to 60.0
     * matches d1 = 60.0; a null d1, a missing group or no feature set gives false.
     */
    fun isCycleTimeSupported(d1: Double?): Boolean {
        return getSuperFeatureObject(FeatureGroup.CYCLE_TIME)?.values?.any { it.toDouble() == d1 }
            ?: false
    }

    fun isSubFeatureSupported(
        superFeatureType: FeatureGroup,
        subFeatureType: FeatureType
    ): Boolean {
        // The sub-feature is looked up under its own featureGroup, so superFeatureType only
        // requires that group to exist.
        return hasSuperFeature(superFeatureType) &&
                hasSubFeature(subFeatureType)
    }

    fun hasSuperFeature(superFeatureType: FeatureGroup): Boolean {
        return features?.featureList?.any { it.superFeatureType == superFeatureType } ?: false
    }

    fun supportsCleanMode(cleanMode: CleanMode): Boolean {
        return cleanModes.contains(cleanMode)
    }

    /**
     * Also true when there is no CYCLE_TIME group or no feature set at all.
     */
    fun hasNoCycleTimes(): Boolean {
        val cycleTime = getSuperFeatureObject(FeatureGroup.CYCLE_TIME)
        return cycleTime?.values.isNullOrEmpty()
    }

    // Returns null when the command may be sent, otherwise the reason it may not.
    fun checkCommand(appCommand: AppCommand): RobotStatus? {
        // Checks run in order: a complete feature set, then whether the manufacturer allows the
        // command, then whether this robot's features back it; the first failure is returned.
        // Example: setQuickMode on Aqualine returns FeatureNotAvailableForAppKey without looking
        // at PWS_FEATURES.
        return when {
            !getIsFeaturesValid() -> RobotStatus.FetchRobotFeaturesFailed("No Features")
            else -> {
                val commandSupport = checkCommandSupport(appCommand)
                when {
                    commandSupport.isSuccess -> {
                        val featureSupport = checkFeatureForCommand(appCommand)
                        when {
                            featureSupport.isSuccess -> null
                            else -> featureSupport
                        }
                    }
                    else -> commandSupport
                }
            }
        }
    }

    /**
     * Aqualine is matched by equality with a new instance, the two Poolbot variants by type; those
     * variants allow every command and any other manufacturer allows none.
     */
    private fun checkCommandSupport(command: AppCommand): RobotStatus {
        return when (SdkConfig.manufacturer) {
            Manufacturer.Aqualine() ->
                when (command) {
                    AppCommand.shutdownCleaner,
                    AppCommand.startUpCleaner,
                    AppCommand.setCleaningMode,
                    AppCommand.setRobotLeds,
                    AppCommand.setDelayTime,
                    AppCommand.setWeeklyTimer,
                    AppCommand.setSingleDayTimer,
                    AppCommand.setWeeklyRepeat,
                    AppCommand.manualDrive,
                    AppCommand.quitManualDriveMode,
                    AppCommand.reset_filter,
                    AppCommand.wifiParams,
                    AppCommand.setCycleTime,
                    AppCommand.productionReset -> RobotStatus.StatusFactory.success()
                    // Under Aqualine these commands are refused whatever features the robot
                    // reports.
                    AppCommand.unknown,
                    AppCommand.cloudConnectionStatus,
                    AppCommand.networkConnectionStatus,
                    AppCommand.setInWaterFeature ,
                    AppCommand.getNearByWifiNetworks,
                    AppCommand.temperature -> RobotStatus.FeatureNotAvailableForAppKey()
                    AppCommand.setQuickMode -> RobotStatus.FeatureNotAvailableForAppKey()
                }
            is Manufacturer.PoolbotTech,
            is Manufacturer.Poolbot
            -> RobotStatus.StatusFactory.success()
            else -> RobotStatus.FeatureNotAvailableForAppKey()
        }
    }

    /**
     * The inner when yields whether the command's feature groups are present; true maps to success
     * and false to FeatureNotEnabledForSerial. Power and connection commands pass without any
     * feature.
     */
    private fun checkFeatureForCommand(command: AppCommand): RobotStatus {
        return when {
            when (command) {
                AppCommand.shutdownCleaner,
                AppCommand.startUpCleaner,
                AppCommand.wifiParams,
                AppCommand.productionReset,
                AppCommand.unknown,
                AppCommand.cloudConnectionStatus,
                AppCommand.networkConnectionStatus,
                AppCommand.getNearByWifiNetworks
                -> true;
                AppCommand.setCleaningMode -> hasSuperFeature(FeatureGroup.CLEANING_MODES)
                        || hasSuperFeature(FeatureGroup.PICKUP)
                AppCommand.setRobotLeds -> hasSuperFeature(FeatureGroup.VISUALIZATION_EFFECTS)
                AppCommand.setDelayTime -> hasSuperFeature(FeatureGroup.DELAY)
                // Weekly timers need QUICK_WEEKLY, single-day timers accept SMART_WEEKLY or
                // REGULAR_WEEKLY, and weekly repeat only needs the WEEKLY group.
                AppCommand.setWeeklyTimer -> isSubFeatureSupported(
                    FeatureGroup.WEEKLY,
                    FeatureType.QUICK_WEEKLY
                )
                AppCommand.setSingleDayTimer -> isSubFeatureSupported(
                    FeatureGroup.WEEKLY,
                    FeatureType.SMART_WEEKLY
                ) || isSubFeatureSupported(FeatureGroup.WEEKLY, FeatureType.REGULAR_WEEKLY)
                AppCommand.setWeeklyRepeat -> hasSuperFeature(FeatureGroup.WEEKLY)
                AppCommand.manualDrive,
                AppCommand.quitManualDriveMode -> hasSuperFeature(FeatureGroup.MANUAL_DRIVE)
                AppCommand.reset_filter -> hasSuperFeature(FeatureGroup.FILTER_BAG_INDICATION)
                AppCommand.setCycleTime -> hasSuperFeature(FeatureGroup.CYCLE_TIME)
                // Either TEMPERATURE or IN_OUT_WATER is enough for both commands.
                AppCommand.setInWaterFeature,
                AppCommand.temperature -> hasSuperFeature(FeatureGroup.TEMPERATURE)
                        || hasSuperFeature(FeatureGroup.IN_OUT_WATER)
                AppCommand.setQuickMode -> hasSuperFeature(FeatureGroup.PWS_FEATURES)
            } -> RobotStatus.StatusFactory.success()
            else -> RobotStatus.FeatureNotEnabledForSerial()
        }
    }

    /**
     * Only the first super feature of the type's group is searched; a later entry for the same
     * group is never looked at.
     */
    private fun hasSubFeature(featureType: FeatureType): Boolean {
        return features?.featureList?.
        firstOrNull { it.superFeatureType == featureType.featureGroup }?.
        let { it.subFeatures?.firstOrNull { it.subFeatureType == featureType }} != null
    }

    /**
     * Rebuilt on every read. Sub-features without a featureId are dropped, unknown ids become
     * CleanMode.Unknown, and Pickup is appended last when a PICKUP group exists, even with no
     * CLEANING_MODES group. Example: ids for regular and fast plus a PICKUP group give Regular,
     * FastMode, Pickup.
     */
    val cleanModes: List<CleanMode> get() {
            val ret = mutableListOf<CleanMode>()
            ret.addAll(getSuperFeatureObject(FeatureGroup.CLEANING_MODES)?.subFeatures?.mapNotNull {
                jsonFeature ->
                jsonFeature.featureId?.let { toCleanMode(it) }
            }.orEmpty())
            if (hasSuperFeature(FeatureGroup.PICKUP)) {
                ret.add(CleanMode.Pickup())
            }
            return ret
        }

    /**
     * Empty when there is no feature set or no PWS_FEATURES group.
     */
    val pwsFeatures: List<SimpleFeature> get() = getSuperFeatureObject(FeatureGroup.PWS_FEATURES)?.subFeatures.orEmpty()

    /**
     * First match wins when a group appears more than once.
     */
    private fun getSuperFeatureObject(superFeatureType: FeatureGroup): SuperFeature? =
        features?.featureList?.firstOrNull { it.superFeatureType == superFeatureType }

    override fun toMap(): Map<String, Any> {
        return features?.toMap() ?: emptyMap()
    }

    /**
     * False before any set is stored and after every clear.
     */
    fun getIsFeaturesValid(): Boolean {
        return features?.isComplete() ?: false
    }

    fun saveFeaturesCache() {
        Logger.logDebug(this, "saveFeaturesCache")
        // Writes the current set even when it is null.
        cache?.apply {
            prefsFeatures = features
        }

    }

    /**
     * Compares the id with each FeatureType's featureId in turn; an id matching none gives
     * CleanMode.Unknown.
     */
    private fun toCleanMode(s: String) = when (s) {
        FeatureType.CLEANING_MODE_ALL_SURFACES.featureId -> CleanMode.AllSurfaces()
        FeatureType.CLEANING_MODE_REGULAR.featureId -> CleanMode.Regular()
        FeatureType.CLEANING_MODE_FAST.featureId -> CleanMode.FastMode()
        FeatureType.CLEANING_MODE_FLOOR_ONLY.featureId -> CleanMode.Floor()
        FeatureType.CLEANING_MODE_WATER_LINE.featureId -> CleanMode.WaterLine()
        FeatureType.CLEANING_MODE_ULTRA_CLEAN.featureId -> CleanMode.UltraClean()
        FeatureType.CLEANING_MODE_WALLS_ONLY.featureId -> CleanMode.Walls()
        FeatureType.CLEANING_MODE_COVE.featureId -> CleanMode.Cove()
        FeatureType.CLEANING_MODE_SPOT.featureId -> CleanMode.SpotClean()
        FeatureType.CLEANING_MODE_CUSTOM.featureId -> CleanMode.Custom()
        FeatureType.CLEANING_MODE_TIC_TAC.featureId -> CleanMode.TicTac()
        else -> CleanMode.Unknown()
    }
}

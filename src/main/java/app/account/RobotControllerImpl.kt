/*
 * Implements the SDK robot controller as a single shared object that forwards each SDK call to the
 * robot repository session and reports results back through SDK callbacks, mostly posted to the
 * main thread, with an analytics INVOKE event before and a RESPONSE event after most operations.
 * Before acting, most calls check fetchStatus, which reports a missing refresh token or a
 * repository connection error; commands are also checked against FeaturesManager, and history
 * calls against history sub-features. Commands go through RequestParser, which returns a status
 * and parsed parameters, and then to the matching repository method. The features manager, the
 * repository session and the registered controller callback are shared by all methods.
 * setRobotControllerCallback should run before connecting so that repository events and feature
 * changes have a client callback to reach. connectToRobot connects and then fetches features.
 * disconnectFromRobot resets the robot data and clears the features.
 */
package app.account

import app.analytics.EventAction
import app.analytics.AnalyticsTracker
import app.analytics.AppCommandNameMapper
import app.cleaning.CycleTime
import app.cleaning.DelayModel
import app.cleaning.LedModel
import app.cleaning.ManualDriveData
import app.cleaning.WeeklyModel
import app.log.Logger
import app.log.MainThreadUtils
import app.repository.FeaturesManager
import app.repository.RobotRepository
import app.repository.UserRepository
import app.robot.StatusListener
import app.robot.model.CommandResultCallback
import app.robot.model.MapConvertible
import app.robot.model.RobotServerModel
import app.robot.model.RobotStatus
import app.robot.state.BleRobotScanResult
import app.sdk.SdkPreferences
import app.settings.InWaterSettings
import app.robot.callback.ConnectCallback
import app.callbacks.DataCallback
import app.history.HistoryCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotAppCommandCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotConnectionCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotControllerCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotControllerInterface
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotDisconnectCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotHistoryCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotLastHistoryCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotSwitchConnectivityCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectivityType
import com.cymeria.iot.sdk.data.internal.remote.robotnetwork.wifi.history.CycleHistoryItem
import model.features.FeatureGroup
import model.features.FeatureType
import model.features.FeaturesListener
import robot.connection.CommunicationType

/**
 * Bridges the SDK controller calls with the robot repository.
 * Uses FeaturesManager to check features and commands.
 */
object RobotControllerImpl : CymeriaRobotControllerInterface {
    /**
     * Returns the object itself, so code using instance and code using the object name share the
     * same callback, features and session state.
     */
    val instance get() = this

    /**
     * Client callback set by setRobotControllerCallback; while it is null, every forwarded event
     * is dropped by the safe calls.
     */
    private var controllerCallback: CymeriaRobotControllerCallback? = null

    /**
     * Shared by command gating (checkCommand), history feature checks and the conversion of robot
     * data to maps, so clearing it on disconnect affects all of these.
     */
    private val featuresManager = FeaturesManager(SdkPreferences.getInstance())

    // Robot session management and status updates
    private val robotSession = RobotRepository.getInstance()

    /**
     * Runs on first access of the object with no callback; if the stored serial is empty at that
     * point, the fetch only logs and returns.
     */
    init {
        fetchFeatures(null)
    }

    /** Runs the completion action and tracks a failure response when the status is not successful. */
    fun completeCommand(action: () -> Unit, result: RobotStatus, command: AppCommand, message: String? = null) {
        // The completion action runs before analytics, so the caller is answered even if tracking
        // fails afterwards; only unsuccessful results are tracked. Example: a failed command with
        // message "m" over BLE is tracked as "<display name> m <BLE_FAIL value> ".
        action()
        if (!result.isSuccess) AnalyticsTracker.ControllerEvents.instance.trackSendCommand(EventAction.RESPONSE, buildResponseMessage(command, message))
    }

    /** Updates the stored robot details from the server when the user is logged in. */
    fun refreshRobotDetails() {
        // Refreshes the server model only for a logged-in user with a known serial; either guard
        // just logs and returns, without sending any analytics event.
        Logger.logDebug(this, "updateRobotDetailsIfNeeded")
        if(!LoginService.instance.isLoggedIn()) {
            Logger.logNotice(this, "updateRobotDetailsIfNeeded user is not login")
            return
        }
        // The serial comes from the server model kept on the stored BLE scan result, which is also
        // where a fresh model is written back.
        val robotSerial = robotSession.getRobot().getBleScanResult().robotServerModel.serial
        if(robotSerial.isEmpty()) {
            Logger.logNotice(this, "updateRobotDetailsIfNeeded serial isEmpty")
            return
        }
        AnalyticsTracker.GeneralEvents.instance.trackRefreshRobotDetails(EventAction.INVOKE, "")

        AccountRequests.fetchRobotInfo(robotSerial, object : DataCallback {
            override fun onData(statusCode: Int, robotServerModel: RobotServerModel?) {
                Logger.logDebug(this@RobotControllerImpl, "updateRobotDetailsIfNeeded getRobotDetailsBySN status = $statusCode robotServerModel = $robotServerModel")
                // The stored model is replaced only when the status code is a success and the body
                // is non-null; otherwise the old model stays in place.
                if(RobotStatus.isSuccessCode(statusCode) && robotServerModel!=null) {
                    val robot = robotSession.getRobot()
                    robot.getBleScanResult().robotServerModel = robotServerModel
                }
                // The RESPONSE event is sent whether the refresh succeeded or not.
                AnalyticsTracker.GeneralEvents.instance.trackRefreshRobotDetails(EventAction.RESPONSE, "")
            }
        })
    }
    /** Like fetchStatus, falling back to the repository's cached status. */
    private fun resolveStatus() : RobotStatus? =
        (fetchStatus(true) ?: robotSession.getStatus())
    /** Returns an error status when the user is not logged in, otherwise the repository's status check. */
    private fun fetchStatus(useCached: Boolean = true): RobotStatus? = if (!UserRepository.getInstanceLazy().hasRefreshToken()) RobotStatus.UserNotLoggedIn()
        else robotSession.getConnectionError(useCached)
    /** Connects to the robot and fetches its features before reporting success. */
    private fun connectWithCallback(
        callback: CymeriaRobotConnectionCallback?,
        isCloudResponse: Boolean
    ) {
        // After a successful connect, features are fetched before the caller hears anything, and
        // the reported success flag is the feature-fetch result, not the connect result. After a
        // failed connect, the failure goes straight to the caller on the main thread.
        val connection = CommandResultCallback { isSucceed, status, result ->
            if (isSucceed) {
                // A feature-fetch failure (for example an empty serial) therefore turns a
                // successful connect into a failed connectionComplete.
                fetchFeatures(CommandResultCallback { isFeatureSucceed, featureStatus, featureResult ->
                    MainThreadUtils.runOnMain {
                        if (isCloudResponse) {
                            // connectToRobot passes true only after a BLE peripheral lookup; the
                            // temperature command is sent with no completion, so its result is not
                            // reported to this caller.
                            sendCommand(AppCommand.temperature, null, null)
                        }
                        // Folds the feature-fetch status into the connect status so the caller
                        // receives a single status map.
                        status.merge(featureStatus)
                        callback?.connectionComplete(isFeatureSucceed, status.toMap(), robotSession.getRobot().getBleScanMap())
                    }
                })
            } else {
                MainThreadUtils.runOnMain { callback?.connectionComplete( isSucceed,  status.toMap(), robotDataMap = robotSession.getRobot().getBleScanMap()) }
            }
            // Tracked as soon as the connect callback runs; in the success path this happens
            // before the feature fetch completes.
            AnalyticsTracker.ControllerEvents.instance.trackConnectViaController(EventAction.RESPONSE, buildResponseMessage(null))
        }
        // Starts the connection; all reporting happens inside the callback above.
        robotSession.connect(connection)

    }

    /** Establishes network connection to the cloud or local BLE device. */
    override fun connectToRobot(serial: String?, connectionCallback: CymeriaRobotConnectionCallback?) {

        // The INVOKE event is tagged with the current communication type name.
        AnalyticsTracker.ControllerEvents.instance.trackConnectViaController(EventAction.INVOKE, robotSession.communicationType.getName())
        Logger.logDebug(this, "connectToRobot $serial ")
        // Scanning is stopped before any connection attempt.
        BleRobotScanner.instance.stopScanning()
        // Unlike the other calls, this passes useCached = false to the repository connection-error
        // check. A non-null status blocks the connect and is reported as a failure.
        val status = fetchStatus(false)
        if(status==null) {
            // The cloud path does not use the serial; it connects with the robot data already in
            // the session.
            if(robotSession.communicationType==CommunicationType.cloudType) {
                connectWithCallback(connectionCallback, false)
            } else {
                val connectivityStatus = robotSession.getConnectionStatus()
                // A robot that is already connected is reported as a success right away, without
                // refetching features and without a RESPONSE event.
                if(connectivityStatus == RobotConnectionStatus.CONNECT) {
                    connectionCallback?.connectionComplete(true, RobotStatus.SUCCESS.toMap(), robotSession.getRobot().getBleScanMap())
                    return
                }
                if(serial==null)
                    return
                // Looks up the last connected peripheral for this serial. Only a non-null scan
                // result with a successful status is stored in the session and followed by a
                // user-details refresh and a full connect.
                BleRobotScanner.instance.fetchLastConnectedPeripheral(serial, object : ConnectCallback {
                    override fun onResult(scanResult: BleRobotScanResult?, status: RobotStatus) {
                        if(scanResult == null || !status.isSuccess) {
                            connectionCallback?.connectionComplete(false, status.toMap(), robotDataMap =null)                }
                        else {
                            robotSession.addBleScanResult(scanResult)
                            UserRepository.getInstanceLazy().updateUserDetails()
                            connectWithCallback(connectionCallback, true)
                        }
                        AnalyticsTracker.ControllerEvents.instance.trackConnectViaController(EventAction.RESPONSE, buildResponseMessage(null))
                    }
                })
            }
        } else {
            // Blocked by a login or connection error: failure is reported synchronously on the
            // calling thread with no robot data.
            connectionCallback?.connectionComplete(false,  status.toMap(), robotDataMap =null)
            AnalyticsTracker.ControllerEvents.instance.trackConnectViaController(EventAction.RESPONSE, buildResponseMessage(null))
        }
    }

    /** Dispatches command acknowledgements to the controller callback on the main thread. */
    fun dispatchAcknowledge(appCommand: AppCommand, data: MapConvertible, status: Map<String, String>) {
        // Unknown commands are dropped before any conversion.
        if(appCommand==AppCommand.unknown)
            return
        // The conversion to a map runs on the calling thread with feature-aware formatting; only
        // the client call is posted to the main thread.
        val map = data.toMap(featuresManager)
        MainThreadUtils.runOnMain {
            controllerCallback?.observeCommandsAcknowledge(appCommand, map, status)
        }
    }

    /** Fetches the robot features for the current serial. */
    private fun fetchFeatures(callback: CommandResultCallback?) {
        Logger.logDebug(this, "call to fetchFeatures serial = ${robotSession.getRobot().getBleScanResult().robotServerModel.serial}")
        val robotSerial = robotSession.getRobot().getBleScanResult().robotServerModel.serial
        // An empty serial stops the fetch and fails the callback.
        if(robotSerial?.isEmpty() == true) {
            // With the null callback passed from init, this branch only logs.
            Logger.logNotice(this, "call to fetchFeatures but robotSerial = $robotSerial")
            callback?.onResult(false, RobotStatus.FetchRobotFeaturesFailed("Serial number is missing robot not connected"), null)
            return
        }
        // On a successful fetch for a ready robot, this signals readiness through the repository
        // callback. The wrapper installed by setRobotControllerCallback forwards that signal only
        // when the features are valid. The caller's callback always receives a null result.
        val featuresCallback = CommandResultCallback { isSucceed, status, result ->
            if (status.isSuccess && robotSession.getRobot().isReady()) {
                robotSession.getCallback()?.robotInternalDataIsReady()
            }
            callback?.onResult(isSucceed, status, null)
        }
        // The features manager performs the fetch and, through its listener, reports feature
        // changes to the client.
        featuresManager.fetchFeatures(robotSerial, featuresCallback)
    }

    /** Registers the primary feedback listener for robot state changes. */
    override fun setRobotControllerCallback(callback: CymeriaRobotControllerCallback?) {
        // Each call replaces the client callback, the features listener and the repository
        // callback wrapper. Passing null leaves the wrappers installed, but they forward to
        // nothing.
        Logger.logDebug(this, "setRobotControllerCallback callback = $callback")
        controllerCallback = callback
        // Feature changes reach the client only through this listener; the repository wrapper's
        // robotFeaturesDidChange below is empty.
        featuresManager.listener = object: FeaturesListener {
            override fun robotFeaturesDidChange(robotFeatures: Map<String, Any>, status: Map<String, String>) {
                MainThreadUtils.runOnMain {
                    controllerCallback?.robotFeaturesDidChange(robotFeatures, status)
                }
            }
        }
        // The wrapper forwards repository events to the current client callback. All but
        // pwsFeaturesDidChange and the history feature check are posted to the main thread, and
        // some add filtering or reshape the data.
        robotSession.setCallback(object : CymeriaRobotControllerCallback {
            override fun connectionStatus(status : RobotConnectionStatus) {
                MainThreadUtils.runOnMain {
                    controllerCallback?.connectionStatus(status)
                }
            }

            override fun robotInternalDataIsReady() {
                MainThreadUtils.runOnMain {
                    // Readiness is forwarded only when the features are valid, checked on the main
                    // thread when the post runs, so readiness reported before features arrive is
                    // dropped.
                    if(featuresManager.getIsFeaturesValid())
                        controllerCallback?.robotInternalDataIsReady()
                }
            }

            // A change of connectivity type is also reported to the client as a CONNECT status,
            // right after the type.
            override fun connectivityType(type: String) {
                MainThreadUtils.runOnMain {
                    controllerCallback?.connectivityType(type)
                    controllerCallback?.connectionStatus(RobotConnectionStatus.CONNECT)
                }
            }

            override fun observeSystemState(state: Map<String, Any>) {
                MainThreadUtils.runOnMain {
                    // The incoming state map is not used; the map is rebuilt from the robot's
                    // stored system data with feature-aware formatting.
                    val map = robotSession.getRobot().getSystemData().toMap(featuresManager)
                    controllerCallback?.observeSystemState(map)
                }
            }

            override fun historyDataIsReadyToFetch() {
                // Robots without the HISTORY feature never notify the client that history is
                // ready; this check runs on the calling thread.
                if(!featuresManager.hasSuperFeature(FeatureGroup.HISTORY)) {
                    Logger.logDebug(this, "historyDataIsReadyToFetch HISTORY Feature is not enable for this robot")
                    return
                }
                MainThreadUtils.runOnMain {
                    controllerCallback?.historyDataIsReadyToFetch()
                }
            }

            // Left empty on purpose, since feature changes are delivered through
            // featuresManager.listener above.
            override fun robotFeaturesDidChange(
                robotFeatures: Map<String, Any>,
                status: Map<String, String>
            ) {
            }

            override fun userDetailsDidChange(user: Map<String, Any>,
                                              status: Map<String, String>) {
                MainThreadUtils.runOnMain {
                    controllerCallback?.userDetailsDidChange(user, status)
                }
            }

            // Forwarded on the calling thread, not posted to the main thread like the other
            // events.
            override fun pwsFeaturesDidChange(pwsFeatures: Map<String, Any>, status: Map<String, String>) {
                controllerCallback?.pwsFeaturesDidChange(pwsFeatures, status)
            }

            override fun observeBLERssi(rssi: Int) {
                MainThreadUtils.runOnMain {
                    controllerCallback?.observeBLERssi(rssi)
                }
            }

            override fun observeCommandsAcknowledge(appCommand: AppCommand, data: Map<String, Any>?, status: Map<String, String>) {
                // Same unknown-command filter as in dispatchAcknowledge.
                if(appCommand==AppCommand.unknown)
                    return
                MainThreadUtils.runOnMain {
                    controllerCallback?.observeCommandsAcknowledge(appCommand, data, status)
                }
            }
        })
    }

    /**
     * Disconnects from the robot.
     * Clears the cached robot data and features.
     */
    override fun disconnectFromRobot(callback: CymeriaRobotDisconnectCallback) {
        AnalyticsTracker.ControllerEvents.instance.trackDisconnect(EventAction.INVOKE, AnalyticsTracker.ControllerEvents.ControllerConnectionType.INVOKE.value)
        // Uses the cached connection check; a non-null status blocks the disconnect.
        val status = fetchStatus(true)
        if(status==null) {
            // Whether or not the release succeeds, the robot data is reset and the features are
            // cleared before the caller is told, so later feature checks fail until features are
            // fetched again.
            val connection = CommandResultCallback { isSucceed, status, result ->
                Logger.logDebug(this, "disconnectFromRobot operationComplete isConnected = $isSucceed status = $status result = $result")
                robotSession.getRobot().reset()
                featuresManager.clearFeatures()
                MainThreadUtils.runOnMain {
                    callback.disconnectComplete(isSucceed,status.toMap())
                }
                AnalyticsTracker.ControllerEvents.instance.trackDisconnect(EventAction.RESPONSE, buildResponseMessage(null))
            }
            // Releases the connection; cleanup and reporting happen in the callback above.
            robotSession.releaseConnection(connection)
        } else {
            // When blocked, the caller is answered synchronously and the robot data and features
            // are kept.
            callback.disconnectComplete(false, status.toMap())
            AnalyticsTracker.ControllerEvents.instance.trackDisconnect(EventAction.RESPONSE, buildResponseMessage(null))
        }
    }

    /** Parses command arguments and invokes network layer functions. */
    override fun sendCommand(appAction: AppCommand, args: Any?, completion: CymeriaRobotAppCommandCallback?) {
        Logger.logDebug(this, "sendCommand appAction = $appAction, args = $args")
        val connectivityType = robotSession.communicationType.getName()
        // The INVOKE label joins the command's display name with the communication type name.
        AnalyticsTracker.ControllerEvents.instance.trackSendCommand(EventAction.INVOKE, "${AppCommandNameMapper.instance.toDisplayName(appAction)} $connectivityType")

        // There are two gates in order: the login or connection status, then the feature check for
        // this command. The first non-null status ends the call through completeCommand, so a
        // failure is also tracked.
        val status = fetchStatus(true)
        if(status==null) {
            val status = featuresManager.checkCommand(appAction)
            if(status!=null) {
                status.toMap().toString()
                completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                return
            }
        }
        else {
            completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
            return
        }
        // A single listener is shared by the repository calls below; it reports the repository
        // status to the caller and tracks failures.
        val operationComplete = object : StatusListener {
            override fun onStatus(status: RobotStatus) {
                Logger.logDebug(this, "operationComplete status = ${status.toMap()}")
                completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
            }
        }
        // Branches that take arguments parse them first. RequestParser returns a pair of a status
        // and the parsed parameters, and a failed status answers the caller without touching the
        // robot. The parsed parameters are used only when they are non-null.
        when(appAction)
        {
            AppCommand.manualDrive -> {
                // The manual-drive parser receives the session, so its checks can depend on the
                // current robot state.
                val response = RequestParser().parseManualDriveRequest(robotSession, args)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val manualDriveParams = response.second ?: return
                robotSession.manualDrive(ManualDriveData(manualDriveParams), operationComplete)
            }
            AppCommand.wifiParams -> {
                val response = RequestParser().parseWifiRequest(args)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val wifiParams = response.second ?: return
                // The parsed Wi-Fi network name, password and security byte are passed to the
                // repository as separate values.
                robotSession.setWifiParams(wifiParams.networkName, wifiParams.networkPassword, wifiParams.securityByte, operationComplete)
            }
            AppCommand.setRobotLeds -> {
                // The LED parser receives both the session and the features manager, so it can
                // check against the robot state and its features.
                val response = RequestParser().parseLedRequest(robotSession, featuresManager, args)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val ledParams = response.second ?: return
                robotSession.setRobotLeds(LedModel(ledParams), operationComplete)
            }
            AppCommand.setWeeklyTimer -> {
                // The weekly timer parser takes the session; the single-day timer and delay
                // parsers below also take the features manager.
                val response = RequestParser().parseWeeklyTimerRequest(args, robotSession)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val weeklySetting = response.second ?: return
                robotSession.setWeeklyTimer(WeeklyModel(weeklySetting), operationComplete)
            }
            AppCommand.setWeeklyRepeat -> {
                val response = RequestParser().parseWeeklyRepeatRequest(args)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val repeatParams = response.second ?: return
                robotSession.setWeeklyRepeat(repeatParams.repeatMode, operationComplete)
            }
            AppCommand.setSingleDayTimer -> {
                val response = RequestParser().parseSingleDayTimerRequest(args, robotSession, featuresManager)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val weeklyCommandParams = response.second ?: return
                robotSession.setSingleDayTimer(WeeklyModel(weeklyCommandParams), operationComplete)
            }
            AppCommand.setDelayTime -> {
                val response = RequestParser().parseDelayRequest(args, robotSession, featuresManager)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val delayCommandParams = response.second ?: return
                robotSession.setDelayTime(DelayModel(delayCommandParams), operationComplete)
            }
            AppCommand.setInWaterFeature -> {
                val response = RequestParser().parseInWaterRequest(args)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val inWaterParams = response.second ?: return
                robotSession.setInWaterFeature(InWaterSettings(inWaterParams), operationComplete)
            }
            AppCommand.setQuickMode -> {
                val response = RequestParser().parseFeatureKeys(args, featuresManager)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                // A null parse result becomes empty through orEmpty rather than stopping the
                // command, unlike the other branches.
                robotSession.setQuickMode(response.second.orEmpty(), operationComplete)
            }
            AppCommand.setCycleTime -> {
                val response = RequestParser().parseCycleTimeRequest(robotSession, featuresManager, args)
                val status = response.first
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                val cycleTimeCommandParams = response.second ?: return
                robotSession.setCycleTime(CycleTime(cycleTimeCommandParams), operationComplete)
            }
            // Filter reset, start-up and shutdown take no arguments and go straight to the
            // repository.
            AppCommand.reset_filter -> {
                robotSession.resetFilter(operationComplete)
            }
            AppCommand.setCleaningMode -> {
                val response = RequestParser().parseCleaningModeRequest(args, featuresManager, robotSession)
                val status = response.first
                // The mode is read before the status check but is used only after the check
                // passes.
                val mode = response.second
                if(!status.isSuccess) {
                    completeCommand({ completion?.appCommandComplete(status.toMap()) }, status, appAction)
                    return
                }
                robotSession.setCleaningMode(mode ?: return, operationComplete)
            }
            AppCommand.startUpCleaner -> {
                robotSession.startUpCleaner(operationComplete)
            }
            AppCommand.shutdownCleaner -> {
                robotSession.shutdownCleaner(operationComplete)
            }
            // These three status reads receive no listener from here, so this caller's completion
            // is not called for them.
            AppCommand.getNearByWifiNetworks -> {
                robotSession.getNearByWifiNetworks()
            }
            AppCommand.networkConnectionStatus -> {
                robotSession.readNetworkConnectionStatus()
            }
            AppCommand.cloudConnectionStatus -> {
                robotSession.readCloudConnectionStatus(null)
            }
            // The connect flow sends this same command with a null completion, so its result is
            // then only tracked on failure.
            AppCommand.temperature -> {
                robotSession.requestTemperature(operationComplete)
            }
            AppCommand.productionReset -> {
                robotSession.productionReset(operationComplete)
            }
            AppCommand.quitManualDriveMode -> {
                robotSession.quitManualDriveMode(operationComplete)
            }
            else -> {
                // doNothing
            }
        }
    }

    /**
     * Sends a command once over BLE.
     * When the current connection is not BLE, switches to BLE first; afterwards reads the
     * cloud connection status and returns to the last connectivity.
     */
    override fun sendOneTimeBLECommand(
        appAction: AppCommand,
        args: Any?,
        completion: CymeriaRobotAppCommandCallback?
    ) {
        Logger.logDebug(this, "sendOneTimeBLECommand appAction = $appAction, args = $args")

        AnalyticsTracker.ControllerEvents.instance.trackSendOneTimeBleCommand(EventAction.INVOKE, appAction.name)

        // The same two gates as sendCommand, but the caller is answered directly without failure
        // tracking. After the gates pass, sendCommand runs them again.
        val status = fetchStatus(true)
        if(status==null) {
            val status = featuresManager.checkCommand(appAction)
            if(status!=null) {
                completion?.appCommandComplete(status.toMap())
                return
            }
        }
        else {
            completion?.appCommandComplete(status.toMap())
            return
        }
        // Already on Bluetooth: the command is sent normally with no switch and no return
        // afterwards.
        if(robotSession.communicationType == CommunicationType.bluetoothType) {
            Logger.logDebug(this, "sendOneTimeBLECommand connection already in ble appAction = $appAction, args = $args")
            sendCommand(appAction, args, completion)
        }
        else {
            // The connection is moved to BLE first, as the log text shows; if the move fails, the
            // caller gets that status and no command is sent.
            robotSession.resetToDefaultConnection( CommandResultCallback { isSucceed, status, result ->
                Logger.logDebug(
                    this,
                    "sendOneTimeBLECommand switchConnectivity ${RobotConnectivityType.BLE} operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result"
                )

                if (!isSucceed) {
                    completion?.appCommandComplete(status.toMap())
                    return@CommandResultCallback
                }
                // The wrapper passes the command result straight through, then restores the
                // connection. The caller's completion can therefore run more than once, for
                // example with the command status first and the return-to-last-connectivity status
                // second.
                sendCommand(
                    appAction,
                    args,
                    object : CymeriaRobotAppCommandCallback {
                        override fun appCommandComplete(status: Map<String, String>?) {
                            Logger.logDebug(
                                this@RobotControllerImpl,
                                "sendOneTimeBLECommand sendCommand after switch appCommandComplete ${appAction.toString()} status = $status "
                            )
                            completion?.appCommandComplete(status)
                            // For every command except wifiParams, the cloud connection status is
                            // read at once and the previous connectivity is restored only if that
                            // read succeeds.
                            if (appAction != AppCommand.wifiParams) {
                                Logger.logDebug(
                                    this@RobotControllerImpl,
                                    "sendOneTimeBLECommand call to readCloudConnectionStatus"
                                )
                                robotSession.readCloudConnectionStatus(object: StatusListener {
                                    override fun onCommand(
                                        appCommand: AppCommand,
                                        status: RobotStatus
                                    ) {
                                        Logger.logDebug(this@RobotControllerImpl, "sendOneTimeBLECommand readCloudConnectionStatus status = $status")
                                        if(status.isSuccess) {
                                            // The second completion carries the status of
                                            // returning to the last connectivity and is posted to
                                            // the main thread.
                                            robotSession.returnToLastConnectivity(CommandResultCallback {isSucceed, status, o ->
                                                Logger.logDebug(
                                                    this@RobotControllerImpl,
                                                    "sendOneTimeBLECommand returnToLastConnectivity isSucceed = $isSucceed status = ${status.toMap()} result = $o "
                                                )
                                                MainThreadUtils.runOnMain {
                                                    completion?.appCommandComplete(status.toMap())
                                                }
                                            })
                                        }
                                        else {
                                            Logger.logDebug(this@RobotControllerImpl, "sendOneTimeBLECommand readCloudConnectionStatus status = $status CantConnectToWifi")
                                            // A failed cloud read is reported as a Wi-Fi
                                            // connection error, and the connection is left on BLE.
                                            val status = RobotStatus.PwsWifiConnectError()
                                            completion?.appCommandComplete(status.toMap())
                                        }
                                    }
                                })
                            } else {
                                Logger.logDebug(
                                    this@RobotControllerImpl,
                                    "sendOneTimeBLECommand wait to readCloudConnectionStatus"
                                )
                                // After wifiParams, the code waits for a later connection result
                                // instead of reading it. Only a failing status is reported; a
                                // success adds no second completion.
                                robotSession.addConnectionListener(CommandResultCallback { isSucceed, status, o ->
                                    Logger.logDebug(
                                        this@RobotControllerImpl,
                                        "sendOneTimeBLECommand readCloudConnectionStatus recived  isSucceed = $isSucceed status = $status"
                                    )
                                    if (!status.isSuccess) {
                                        val status = RobotStatus.PwsWifiConnectError()
                                        completion?.appCommandComplete(status.toMap())
                                    }
                                })
                            }
                        }
                    }
                )
            })
        }
    }

    /**
     * Fetches history records starting from the given turn-on count.
     * Negative values are passed on as null.
     */
    override fun fetchHistoryData(acOnValue: Int?, count: Int?, completion: CymeriaRobotHistoryCallback?) {
        AnalyticsTracker.ControllerEvents.instance.trackFetchHistory(EventAction.INVOKE)
        // Needs the advanced history sub-feature. Without it, the call fails at once with
        // FeatureNotEnabledForSerial, before the connection check.
        if(!featuresManager.isSubFeatureSupported(FeatureGroup.HISTORY, FeatureType.HISTORY_ADVANCES)) {
            completion?.loadHistoryComplete(null, RobotStatus.FeatureNotEnabledForSerial().toMap())
            AnalyticsTracker.ControllerEvents.instance.trackFetchHistory(EventAction.RESPONSE, "failed - ${RobotStatus.FeatureNotEnabledForSerial().message}")
            return
        }
        // resolveStatus falls back to the repository's own status when the login and connection
        // check passes, so a non-null status from either source blocks the fetch.
        val status = resolveStatus()
        if(status==null) {
            // Negative or missing values become null. Example: acOnValue -1 with count 10 loads
            // with turnOnCount null and statCycleCount 10.
            val turnOnCount = if(acOnValue!=null && acOnValue>= 0) acOnValue else null
            val statCycleCount = if (count!=null && count >=0) count else null
            val historyCallback = object : HistoryCallback {
                override fun onHistoryResult(historyData: List<CycleHistoryItem>?, status: RobotStatus?) {
                    val map = mutableListOf<Map<String, Any?>>()
                    // map is used only to add each item's map to the list, so a null history
                    // result gives an empty list, not null.
                    historyData?.map { map.add(it.toMap()) }
                    Logger.logDebug(this@RobotControllerImpl, "loadHistoryFromCycleCount status = $status historyDataList = $map")
                    MainThreadUtils.runOnMain {
                        completion?.loadHistoryComplete(map, status?.toMap())
                    }
                    // The label embeds the normalized turn-on count, for example
                    // "from_turn_on_count_null" after a negative input.
                    AnalyticsTracker.ControllerEvents.instance.trackFetchHistory(EventAction.RESPONSE, "from_turn_on_count_$turnOnCount")
                }
            }
            robotSession.loadHistoryFromCycleCount(turnOnCount, statCycleCount, callback = historyCallback)
        }
        else {
            completion?.loadHistoryComplete(null, status.toMap())
            AnalyticsTracker.ControllerEvents.instance.trackFetchHistory(EventAction.RESPONSE, "failed - ${status.message}")
        }
    }

    /**
     * Returns either the robot's feature-aware data map or the blocking status map in the same
     * return type, so callers must tell them apart by content. No RESPONSE event is sent.
     */
    override fun getRobotInternalData(): Map<String, Any>? {
        AnalyticsTracker.ControllerEvents.instance.trackFetchInternalData(EventAction.INVOKE, robotSession.communicationType.getName())
        val status = fetchStatus(true)
        return if(status==null) {
            robotSession.getRobot().buildMap(featuresManager)
        } else {
            status.toMap()
        }
    }

    /** Requests the most recent history record asynchronously. */
    override fun fetchLastHistoryRecord(completion: CymeriaRobotLastHistoryCallback?) {
        // The basic history sub-feature is enough here, unlike the advanced one that
        // fetchHistoryData requires.
        if(!featuresManager.isSubFeatureSupported(FeatureGroup.HISTORY, FeatureType.HISTORY_BASIC)) {
            completion?.loadLastHistoryComplete(null, RobotStatus.FeatureNotEnabledForSerial().toMap())
            AnalyticsTracker.ControllerEvents.instance.trackFetchLastHistoryRecord(EventAction.RESPONSE, "last_turn_on_count_failed - ${RobotStatus.FeatureNotEnabledForSerial().message}")
            return
        }
        val status = resolveStatus()
        if(status==null) {
            val historyCallback = object : HistoryCallback {
                override fun onHistoryResult(historyData: List<CycleHistoryItem>?, status: RobotStatus?) {
                    Logger.logDebug(this@RobotControllerImpl, "loadHistoryFromCycleCount status = $status historyData = $historyData")
                    MainThreadUtils.runOnMain {
                        // The caller gets the first record of the result, or null data when the
                        // list is empty or null.
                        completion?.loadLastHistoryComplete(historyData?.firstOrNull()?.toMap(), status?.toMap())
                    }
                    // The analytics label uses the last record's turn-on count, which differs from
                    // the reported first record when more than one record comes back.
                    AnalyticsTracker.ControllerEvents.instance.trackFetchLastHistoryRecord(EventAction.RESPONSE, "last_turn_on_count_" + historyData?.lastOrNull()?.robotTurnOnCount )
                }
            }

            robotSession.loadLastHistoryCycle(historyCallback)
        }
        else {
            completion?.loadLastHistoryComplete(null, status.toMap())
            AnalyticsTracker.ControllerEvents.instance.trackFetchLastHistoryRecord(EventAction.RESPONSE, "last_turn_on_count_failed - ${status.message}")
        }
    }

    /** Returns the current connection status of the robot. */
    override fun getConnectionStatus(): RobotConnectionStatus = robotSession.readConnectionStatus()

    /** Switches the robot connectivity type and reports the result on the main thread. */
    override fun switchConnectivity(type: RobotConnectivityType, callback: CymeriaRobotSwitchConnectivityCallback) {
        // This call is not gated by the login or connection check; the repository decides whether
        // the switch is possible.
        AnalyticsTracker.ControllerEvents.instance.trackChangeConnectivity(EventAction.INVOKE, type.name)
        // The result goes to the caller on the main thread, and the RESPONSE event repeats the
        // requested type name rather than the outcome.
        val connection = CommandResultCallback { isSucceed, status, result ->
            Logger.logDebug(this, "switchConnectivity $type operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result")
            MainThreadUtils.runOnMain {
                callback.switchConnectivityComplete(isSucceed, status.toMap())
            }
            AnalyticsTracker.ControllerEvents.instance.trackChangeConnectivity(EventAction.RESPONSE, type.name)
        }
        robotSession.switchConnectivity(type, connection)
    }

    /** Builds the analytics failure message for a command and the current connection type. */
    fun buildResponseMessage(command: AppCommand? = null, status: String? = null): String {
        // Any type other than Bluetooth is labelled with the Wi-Fi failure value.
        val connectionStatus = if(robotSession.communicationType == CommunicationType.bluetoothType) AnalyticsTracker.ControllerEvents.ControllerConnectionType.BLE_FAIL.value else AnalyticsTracker.ControllerEvents.ControllerConnectionType.WIFI_FAIL.value
        // Example over BLE: a command with no status gives "<name> <BLE_FAIL> "; a command with
        // status "s" gives "<name> s <BLE_FAIL> "; with no command, only the connection label is
        // returned and any status is ignored.
        return if(status==null) {
            if(command!=null)
                "${AppCommandNameMapper.instance.toDisplayName(command)} $connectionStatus "
            else connectionStatus
        }
        else {
            if(command!=null)
                "${AppCommandNameMapper.instance.toDisplayName(command)} $status $connectionStatus "
            else
                connectionStatus
        }
    }

}

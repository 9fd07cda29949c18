/*
 * A singleton repository that sits between the app-facing robot controller API and the connection
 * manager. It forwards each robot command to whichever manager the connection manager currently
 * exposes, and relays the results back. Robot events enter through onEvent, which turns them into
 * controller-callback notifications, acknowledgements through RobotControllerImpl, or queued
 * temperature requests. The current RobotModel is held in memory and written to SdkPreferences
 * whenever it is replaced or a connect or connectivity switch succeeds. setCallback has to run
 * before events can arrive, because it registers this object as the connection manager's data and
 * connection listener.
 */
package app.repository

import app.account.RobotControllerImpl
import app.cleaning.CleanMode
import app.cleaning.CycleTime
import app.cleaning.DelayModel
import app.cleaning.LedModel
import app.cleaning.ManualDriveData
import app.cleaning.Temperature
import app.cleaning.WeeklyModel
import app.history.HistoryCallback
import app.log.ActivityObserver
import app.log.DeviceInfo
import app.log.JsonUtils
import app.log.LifecycleListener
import app.log.Logger
import app.log.MainThreadUtils
import app.log.TimeUtils
import app.robot.RobotListener
import app.robot.StatusListener
import app.robot.model.CommandQueue
import app.robot.model.CommandResultCallback
import app.robot.model.EventType
import app.robot.model.PwsFeaturesModel
import app.robot.model.RobotEvent
import app.robot.model.RobotModel
import app.robot.model.RobotStatus
import app.robot.state.BleRobotScanResult
import app.sdk.SdkPreferences
import app.settings.InWaterSettings
import device.command.WifiNetworkListModel
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotAppCommandCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotControllerCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectivityType
import app.robot.model.WifiNetwork
import java.util.LinkedList
import java.util.Queue
import org.json.JSONObject
import robot.connection.CommunicationType
import robot.connection.ConnectionManager
import robot.connection.RobotConnectionListener
import robot.connection.RobotConnectionManager
import robot.connection.RobotStateListener

/**
 * Implements the robot command interface plus three listener interfaces, so the connection manager
 * and ActivityObserver call back into this same object.
 */
class RobotRepository : RobotListener, RobotStateListener, RobotConnectionListener, LifecycleListener {
    companion object {
        /**
         * Lazily created from the holder object, so the Kotlin property and the Java-style
         * getInstance both return one shared repository.
         */
        @get:JvmName("instance")
        val instance: RobotRepository by lazy { RobotRepositoryHolder.instance}

        @JvmStatic
        fun getInstance() = instance
    }

    private object RobotRepositoryHolder {val instance = RobotRepository()}

    /**
     * The delegate below is a getter rather than a stored value, so each command re-reads
     * currentManager and goes to whichever manager is active after a communication type change.
     */
    private val connectionManager: ConnectionManager = RobotConnectionManager
    private val cache = SdkPreferences.getInstance()
    private val delegate get() = connectionManager.currentManager
    /**
     * Only set to true, in updateTimeZoneOnce, and nothing here resets it, so the time zone is
     * sent at most once for the life of this singleton.
     */
    private var hasInitializedTimeZone = false

    /**
     * Receives connectivity, connection status, feature, RSSI and acknowledge notifications; while
     * it is null those notifications are dropped.
     */
    private var callback: CymeriaRobotControllerCallback? = null
    /**
     * Receives the outcome of cloud and Wi-Fi connection status reads, which onEvent delivers.
     */
    private var connectionListener: CommandResultCallback? = null
    private var robot = RobotModel()
    val communicationType get() = connectionManager.communicationType
    /**
     * Pending commands in FIFO order, filled by requestTemperature and the in-water event and
     * drained by flushCommandQueue.
     */
    private val commandQueue: Queue<CommandQueue> = LinkedList()

    private fun unsubscribeFromBus() {
        ActivityObserver.instance.removeObserver(this)
    }

    /**
     * The result is only logged, so callers of this method never learn whether the switch
     * succeeded.
     */
    private fun setCommunicationType(type: CommunicationType){
        connectionManager.changeCommunicationType(type, object : CommandResultCallback {
            override fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?) {
                Logger.logDebug(this, "setCommunicationType communicationType = $type isSucceed = $isSucceed status = ${status.toMap()} result = $result")
            }
        })
    }

    /**
     * The callback is read when the posted block runs on the main thread, not when it is posted,
     * so a callback cleared in between receives nothing.
     */
    private fun notifyConnectivityType(type:String){
        MainThreadUtils.runOnMain { callback?.connectivityType(type) }
    }

    /**
     * Always returns a non-null listener, even for a null argument. Beyond forwarding, onCommand
     * also pushes the acknowledgement to the controller callback with null data, while onStatus is
     * not mirrored to that callback.
     */
    private fun wrapCallback(listener: StatusListener?) : StatusListener {
        return object : StatusListener {
            override fun onStatus(status: RobotStatus) {
                listener?.onStatus(status)
            }

            override fun onCommand(appCommand: AppCommand, status: RobotStatus) {
                listener?.onCommand(appCommand, status)
                callback?.observeCommandsAcknowledge(appCommand, null, status.toMap())
            }
        }
    }

    /**
     * setCallback(null) still re-registers this object as data and connection listener; only the
     * outward callback and connection listener are cleared.
     */
    private fun clearConnection() {
        setCallback(null)
        connectionListener = null
    }

    /**
     * Sends the cached features to the controller callback only when a cached value exists;
     * nothing is sent when there is no callback.
     */
    private fun notifyPwsFeatures(){
        val features = cache.pwsFeatures
        if (features.toString().isNotEmpty() && features != null)
            callback?.pwsFeaturesDidChange(features.toMap(), RobotStatus.SUCCESS.toMap())
    }

    /**
     * Reports the connection manager's busy flag, which updateTimeZoneOnce uses as its gate.
     */
    private fun isConnectivityAvailable() : Boolean{
        return connectionManager.isBusy
    }

    /**
     * Only Bluetooth runs the startup sequence: ready, refresh, close, then a cloud status read.
     * The read comes back later as a READ_CLOUD_CONNECTION_STATUS event, which may switch the type
     * to cloud.
     */
    private fun initializeConnectionToRobot(){
        Logger.logDebug(this, "initializeConnectionToRobot - $communicationType")
        if (communicationType != CommunicationType.bluetoothType) {
            Logger.logDebug(this, "initializeConnectionToRobot - CLOUD")
            return
        }

        Logger.logDebug(this, "firstConnectionToRobot")
        onReady()
        onRefresh(null)
        onClose()
        readCloudConnectionStatus(null)
    }

    private fun subscribeToBus() {
        ActivityObserver.instance.addObserver(this)
    }

    private fun saveRobotInCache() {
        Logger.logDebug(this, "save robot in cache - SharedPreferenceDataSource robot = $robot")
        cache.lastRobot = robot
    }

    /**
     * peek is checked before poll so the loop stops on an empty queue; each request is re-sent
     * with its stored arguments and callback, oldest first.
     */
    private fun flushCommandQueue(){
        while (commandQueue.peek() != null){
            val request = commandQueue.poll()
            RobotControllerImpl.instance.sendCommand(request.appCommand, request.args, request.callback)
        }
    }

    /**
     * Commands passed through wrapCallback also acknowledge to the controller callback; the ones
     * given the raw listener, such as resetFilter and productionReset, report only to their
     * caller.
     */
    override fun setCycleTime(cycleTime: CycleTime, listener: StatusListener?) { delegate.setCycleTime(cycleTime,wrapCallback(listener)) }
    override fun getNearByWifiNetworks() { delegate.getNearByWifiNetworks() }
    override fun resetFilter(listener: StatusListener?) { delegate.resetFilter(listener) }
    override fun onStart() { delegate.onStart() }
    override fun productionReset(listener: StatusListener?) { delegate.productionReset(listener) }
    override fun setRobotLeds(ledModel: LedModel, listener: StatusListener?) { delegate.setRobotLeds(ledModel, wrapCallback(listener)) }
    override fun onClose() { delegate.onClose() }

    /**
     * Each call re-registers the data and connection listeners and then pushes any cached
     * features, so a newly set callback starts with the current feature set.
     */
    fun setCallback(callback: CymeriaRobotControllerCallback?) {
        this.callback = callback
        connectionManager.setDataListener(this)
        connectionManager.setConnectionListener(this)
        notifyPwsFeatures()
    }

    /**
     * On success the robot is initialised and saved before the caller's callback runs; on failure
     * the caller is told without touching state.
     */
    fun switchConnectivity(type: RobotConnectivityType, resultCallback: CommandResultCallback?) {
        connectionManager.switchConnectivity(type, object : CommandResultCallback {
            override fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?) {
                Logger.logDebug(this, "switchConnectivity operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result")
                if (isSucceed) {
                    initializeConnectionToRobot()
                    saveRobotInCache()
                }
                resultCallback?.onResult(isSucceed, status, result)
            }
        })
    }

    /**
     * Replaces the in-memory model and writes it to the cache at once.
     */
    fun setRobot(value: RobotModel) {
        robot = value
        saveRobotInCache()
    }

    /**
     * Changes the model in memory only; the cache picks this up at the next saveRobotInCache.
     */
    fun addBleScanResult(bleRobotScanResult: BleRobotScanResult) {
        robot.setBleScanResult(bleRobotScanResult)
    }

    /**
     * Asks for one record at the robot's current turn-on count, using 0 when the count is null;
     * for example, a count of 12 gives loadHistoryFromCycleCount(12, 1, serial, callback).
     */
    fun loadLastHistoryCycle(historyCallback: HistoryCallback) {
        val motorUnitSerial = robot.getBleScanResult().robotServerModel.motorUnitSerial
        val cycleCount = robot.getRobotParams().robotTurnOnCount ?: 0
        Logger.logDebug(this, "loadLastHistoryCycle motorUnitSerial = $motorUnitSerial turnOnCount = $cycleCount")
        delegate.loadHistoryFromCycleCount(cycleCount, 1, motorUnitSerial, historyCallback)
    }

    /**
     * The communication type is set before parsing, so it changes even if the JSON cannot be read.
     * The restored model carries only the SERNUM serial and goes to the cache, not to the
     * in-memory robot, so loadCache is needed to pick it up.
     */
    fun restoreRobot(oldRobot: String, isCloud: Boolean) {
        try {
            if (isCloud)
                connectionManager.communicationType = CommunicationType.cloudType
            else {
                connectionManager.communicationType = CommunicationType.bluetoothType
                connectionManager.connectivityType = RobotConnectivityType.BLE
            }
            val json = JSONObject(oldRobot)
            // robotData is itself a JSON string nested inside the outer object, so it is parsed a
            // second time.
            val robotData = JSONObject(json.getString("robotData"))
            val restored = RobotModel()
            restored.getBleScanResult().robotServerModel.serial = JsonUtils.optStringOrEmpty(robotData, "SERNUM")
            cache.lastRobot = restored
        } catch (e: Exception) {}
    }

    /**
     * Switches to the cloud type and passes the result straight to the caller, without
     * re-initialising or saving the robot.
     */
    fun returnToLastConnectivity(resultCallback: CommandResultCallback?) {
        connectionManager.changeCommunicationType(CommunicationType.cloudType, object : CommandResultCallback {
            override fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?) {
                Logger.logDebug(this, "returnToLastConnectivityAfterOneTimeBLE operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result")
                resultCallback?.onResult(isSucceed, status, result)
            }
        })
    }

    fun addConnectionListener(listener: CommandResultCallback?) {
        connectionListener = listener
    }

    /**
     * Switches to the Bluetooth type, with the same pass-through of the result as
     * returnToLastConnectivity.
     */
    fun resetToDefaultConnection(resultCallback: CommandResultCallback?) {
        connectionManager.changeCommunicationType(CommunicationType.bluetoothType, object : CommandResultCallback {
            override fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?) {
                Logger.logDebug(this, "changeOneTimeBLE operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result")
                resultCallback?.onResult(isSucceed, status, result)
            }
        })
    }

    fun requestTemperature(listener: StatusListener?) {
        // Temperature is requested right away over Bluetooth, or once dynamic topics exist.
        // Otherwise the request waits in the command queue, with the listener, and is sent when an
        // in-water event flushes it.
        if (communicationType == CommunicationType.bluetoothType || robot.getDynamicTopics().size > 0)
            delegate.onTaskInfo(
                robot.getBleScanResult().robotServerModel.serial,
                robot.getBleScanResult().robotServerModel.motorUnitSerial,
                robot.getRobotParams().robotTurnOnCount, listener
            )
        else {
            // The queued callback reads the first key of the result map as a numeric status code,
            // so "5" becomes RobotStatus.fromCode(5). An unknown code becomes GeneralError
            // carrying the first value, and the map has to be non-empty.
            commandQueue.add(CommandQueue(AppCommand.temperature, null, listener?.let { l -> CymeriaRobotAppCommandCallback {
                l.onStatus(RobotStatus.fromCode(it.keys.first().toInt()) ?: RobotStatus.GeneralError(it.values.first())) } }))
        }
    }

    /**
     * The controller callback hears only about real changes, not repeated reports of the same
     * type.
     */
    override fun onCommunicationChanged(type: String, isChanged: Boolean) {
        if (isChanged) notifyConnectivityType(type)
    }

    override fun onBackground() {
        Logger.logDebug(this, "RobotRepository onMoveBackground")
    }

    override fun readNetworkConnectionStatus() { delegate.readNetworkConnectionStatus() }

    /**
     * The callback is cleared first, so replacing the robot with an empty model and resetting the
     * manager happen without notifying the previous callback.
     */
    fun clearCache() {
        Logger.logDebug(this, "clearCache")
        clearConnection()
        setRobot(RobotModel())
        connectionManager.reset()
    }

    /**
     * Returning to the foreground re-readies the delegate, and over Bluetooth it also requests a
     * fresh temperature through the controller.
     */
    override fun onForeground() {
        Logger.logDebug(this, "RobotRepository onMoveToForeground")
        onReady()
        if (communicationType == CommunicationType.bluetoothType)
            RobotControllerImpl.instance.sendCommand(AppCommand.temperature, null, null)
    }

    /**
     * The lifecycle subscription is added before connecting and whatever the outcome; only a
     * successful releaseConnection removes it.
     */
    override fun connect(resultCallback: CommandResultCallback?) {
        subscribeToBus()
        connectionManager.connect(object : CommandResultCallback {
            override fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?) {
                Logger.logDebug(this, "initializeConnection operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result")
                if (isSucceed) {
                    initializeConnectionToRobot()
                    saveRobotInCache()
                }
                resultCallback?.onResult(isSucceed, status, result)
            }
        })
    }

    override fun onReady() { delegate.onReady() }

    /**
     * A status from the delegate wins. Otherwise an empty serial gives RobotNotConnected, a serial
     * without robot info gives HistoryDataNotReady, and a fully known robot gives null.
     */
    override fun getStatus(): RobotStatus? {
        var status: RobotStatus? = delegate.getStatus()
        if (status == null)
            status = if (robot.getBleScanResult().robotServerModel.serial.isEmpty()) RobotStatus.RobotNotConnected()
                else if (!robot.hasRobotInfo())
                    RobotStatus.HistoryDataNotReady()
                else null
        return status
    }

    /**
     * Returns the address stored on the BLE scan result.
     */
    fun getSerialNumber() = robot.getBleScanResult().getAddress()

    override fun getConnectionError(checkConnection: Boolean) = delegate.getConnectionError(checkConnection)
    override fun onRefresh(callback: StatusListener?) { delegate.onRefresh(callback) }

    fun getRobot() = robot

    override fun getConnectionStatus(): RobotConnectionStatus = delegate.getConnectionStatus()

    /**
     * Only a successful disconnect restarts the delegate, drops the lifecycle subscription and
     * clears the cached features. The callback is then sent the cleared feature set, which relies
     * on pwsFeatures being non-null right after clearPwsFeatures.
     */
    override fun releaseConnection(resultCallback: CommandResultCallback?) {
        connectionManager.disconnect(object : CommandResultCallback {
            override fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?) {
                Logger.logDebug(this, "releaseConnection operationComplete isSucceed = $isSucceed status = ${status.toMap()} result = $result")
                if (isSucceed) {
                    onStart()
                    unsubscribeFromBus()
                    cache.clearPwsFeatures()
                    callback?.pwsFeaturesDidChange(cache.pwsFeatures!!.toMap(), RobotStatus.SUCCESS.toMap())
                }
                resultCallback?.onResult(isSucceed, status, result)
            }
        })
    }

    /**
     * Connection state changes are passed straight to the controller callback, with no main-thread
     * posting.
     */
    override fun onConnectionStateChanged(status: RobotConnectionStatus) { callback?.connectionStatus(status) }
    fun readConnectionStatus() = connectionManager.connectionStatus
    /**
     * The wrapped listener means the result also reaches the controller callback as a command
     * acknowledgement.
     */
    override fun readCloudConnectionStatus(status: StatusListener?) {
        Logger.logDebug(this, " ReadCloudConnectionStatus status = $status")
        delegate.readCloudConnectionStatus(wrapCallback(status))
    }

    fun getCallback() = callback

    /**
     * Without the device's active flag the delegate is not called; instead the listener and
     * controller callback get an immediate RepeatModeNoDays status through the wrapper.
     */
    override fun setWeeklyRepeat(enabled: Boolean, listener: StatusListener?) {
        if (!DeviceInfo.instance.hasActiveFlag())
            wrapCallback(listener).onCommand(AppCommand.reset_filter, RobotStatus.RepeatModeNoDays())
        else delegate.setWeeklyRepeat(enabled,wrapCallback(listener))
    }
    override fun setInWaterFeature(inWater: InWaterSettings, listener: StatusListener?) { delegate.setInWaterFeature(inWater,listener) }
    override fun setCleaningMode(cleanMode: CleanMode, listener: StatusListener?) { delegate.setCleaningMode(cleanMode, wrapCallback(listener)) }

    /**
     * The cached model is copied into a new RobotModel and saved again; with nothing cached, the
     * current robot is kept.
     */
    fun loadCache() {
        Logger.logDebug(this, "loadCache")
        val cached = cache.lastRobot
        if (cached != null) {
            setRobot(RobotModel(cached))
            Logger.logDebug(this, "loadCache robot = $robot")
        }
    }

    override fun manualDrive(joystick: ManualDriveData, listener: StatusListener?) { delegate.manualDrive(joystick,listener) }
    /**
     * The switch to AUTO connectivity is fired with no callback and is not awaited before the
     * Wi-Fi parameters are sent.
     */
    override fun setWifiParams(ssid: String, password: String?, security: Byte, listener: StatusListener?) {
        connectionManager.switchConnectivity(RobotConnectivityType.AUTO, null)
        delegate.setWifiParams(ssid, password, security, wrapCallback(listener))
    }
    /**
     * scheduleDays changes the caller's model in place before it is sent.
     */
    override fun setWeeklyTimer(weeklyProgramModel: WeeklyModel, listener: StatusListener?) {
        weeklyProgramModel.scheduleDays()
        delegate.setWeeklyTimer(weeklyProgramModel, listener)
    }

    /**
     * A requested count is used only when it is above zero; null or 0 falls back to the turn-on
     * count, and then to 0. So 5 is sent as 5, while null with a turn-on count of 12 sends 12. The
     * motor unit serial sent is the one stored on the current robot model.
     */
    override fun loadHistoryFromCycleCount(requestedCycleCount: Int?, numberOfRecordsPerFetch: Int?, motorUnitSerial: String, callback: HistoryCallback?) {
        val motorUnitSerial = robot.getBleScanResult().robotServerModel.motorUnitSerial
        val cycleCount = if (requestedCycleCount != null && requestedCycleCount > 0) requestedCycleCount
        else robot.getRobotParams().robotTurnOnCount ?: 0

        Logger.logDebug(this, "loadHistoryFromCycleCount motorUnitSerial = ${motorUnitSerial} cycleCount = ${cycleCount} numberOfRecordsPerFetch = $numberOfRecordsPerFetch")
        delegate.loadHistoryFromCycleCount(cycleCount, numberOfRecordsPerFetch, motorUnitSerial, callback)
    }

    /**
     * Runs only while the connection manager reports busy and the time zone has not yet been sent.
     * After sending, it clears the busy flag and sets the guard, so later UPDATE_TIME_ZONE_NAME
     * events do nothing.
     */
    fun updateTimeZoneOnce() {
        if (isConnectivityAvailable() && !hasInitializedTimeZone) {
            delegate.onMessage(DeviceInfo.instance.timeZoneId())
            connectionManager.setBusy(false)
            hasInitializedTimeZone = true
        }
    }

    override fun startUpCleaner(listener: StatusListener?) { delegate.startUpCleaner(wrapCallback(listener)) }
    override fun setDelayTime(delayModel: DelayModel, listener: StatusListener?) { delegate.setDelayTime(delayModel,wrapCallback(listener)) }
    /**
     * applyCurrentDay changes the caller's model in place before it is sent.
     */
    override fun setSingleDayTimer(advanceWeeklyProgramModel: WeeklyModel, listener: StatusListener?) {
        advanceWeeklyProgramModel.applyCurrentDay()
        delegate.setSingleDayTimer(advanceWeeklyProgramModel, listener)
    }
    override fun quitManualDriveMode(listener: StatusListener?) { delegate.quitManualDriveMode(listener) }
    override fun shutdownCleaner(listener: StatusListener?) { delegate.shutdownCleaner(wrapCallback(listener)) }
    override fun setQuickMode(enabledFeatures: List<String>, listener: StatusListener?) = delegate.setQuickMode(enabledFeatures, listener)

    /**
     * Each branch casts data.data to the payload type it expects for that event type. Branches
     * that return early on a missing callback end the whole method, which is harmless because each
     * branch is the last step.
     */
    override fun onEvent(data: RobotEvent) {
        when (data.type) {
            // An empty topic list is ignored, so the delegate only receives non-empty topic sets.
            EventType.DYNAMIC_TOPIC_SUCCESS_EVENT -> {
                val list = data.data as ArrayList<String>
                if (list.size > 0) delegate.onTopics(list)
            }
            EventType.GET_TEMPERATURE_AND_IN_WATER_EVENT -> {
                val temperature = data.data as Temperature
                RobotControllerImpl.instance.dispatchAcknowledge(AppCommand.temperature, temperature, RobotStatus.SUCCESS.toMap())
            }
            // A null payload means a direct temperature request. Otherwise the in-water settings
            // are acknowledged, and a temperature request is queued unless an equal one is already
            // waiting.
            EventType.IN_WATER_EVENT -> {
                if (data.data == null) {
                    RobotControllerImpl.instance.sendCommand(AppCommand.temperature, null, null)
                    return
                }
                val inWater = data.data as InWaterSettings
                RobotControllerImpl.instance.dispatchAcknowledge(AppCommand.setInWaterFeature, inWater, RobotStatus.SUCCESS.toMap())

                val request = CommandQueue(AppCommand.temperature, null, null)
                if (TimeUtils.findMatchingRequest(commandQueue, request) == null) commandQueue.add(request)
                // With a valid pre-hold the queue is not flushed here; the queued temperature
                // request waits for a later in-water event without valid pre-hold.
                if (inWater.isPreHoldValid()) {
                    val params = mutableMapOf<String, Any>().apply {
                        put("preHoldTime", 60)
                        put("periodicInterval", 20)
                    }

                    RobotControllerImpl.instance.sendCommand(AppCommand.setInWaterFeature, params,null)
                } else {
                    flushCommandQueue()
                }
            }
            EventType.NETWORK_LIST -> {
                val list = data.data as MutableList<WifiNetwork>
                val networks = WifiNetworkListModel(list)
                // With no callback the network list is built and then discarded.
                val observer = callback ?: return
                observer.observeCommandsAcknowledge(AppCommand.getNearByWifiNetworks, networks.toMap(), RobotStatus.SUCCESS.toMap())
            }
            EventType.BLE_RSSI -> {
                val observer = callback ?: return
                observer.observeBLERssi(data.data as Int)
            }
            // The internal-data notice goes out on every read. The history-ready notice goes only
            // over cloud, and only once robot info is present.
            EventType.READ_INTERNAL_PARAMS_READ_ROBOT -> {
                callback?.robotInternalDataIsReady()
                if (communicationType == CommunicationType.cloudType && robot.hasRobotInfo()) {
                    val observer = callback ?: return
                    observer.historyDataIsReadyToFetch()
                }
            }
            // The type switches to cloud only when the read succeeded and connectivity is not
            // pinned to BLE. In every case the connection listener then gets the flag and the
            // status payload.
            EventType.READ_CLOUD_CONNECTION_STATUS -> {
                if (data.flag == true && connectionManager.connectivityType != RobotConnectivityType.BLE)
                    setCommunicationType(CommunicationType.cloudType)
                else
                    Logger.logError(this, "READ_CLOUD_CONNECTION_STATUS isSuccess = ${data.flag} RobotConnectivityType = ${connectionManager.connectivityType}")

                val listener = connectionListener ?: return
                listener.onResult(data.flag == true, data.data as RobotStatus)
            }
            // Only failed Wi-Fi status reads reach the connection listener; successes are ignored
            // here.
            EventType.READ_WIFI_CONNECTION_STATUS -> {
                if (data.flag == false) {
                    val listener = connectionListener ?: return
                    listener.onResult(data.flag!!, data.data as RobotStatus)
                }
            }
            EventType.READ_STATUS_NOTIFICATION_07 -> {
                val observer = callback ?: return
                observer.observeSystemState(robot.getSystemData().toMap())
            }
            EventType.UPDATE_TIME_ZONE_NAME -> updateTimeZoneOnce()
            // The cache is always updated, but the callback is told only when the string form of
            // the feature list differs. On the first event the old value prints as "null", so any
            // features count as a change.
            EventType.PWS_FEATURES -> {
                val features = data.data as PwsFeaturesModel
                val oldFeatures = cache.pwsFeatures
                cache.pwsFeatures = features
                if (features.getFeatures().toString() != oldFeatures?.getFeatures().toString()) callback?.pwsFeaturesDidChange(features.toMap(), RobotStatus.SUCCESS.toMap())
            }
            else -> {}
        }
    }
}

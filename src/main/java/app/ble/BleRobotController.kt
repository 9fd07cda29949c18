/*
 * Drives a robot over a BLE link. Most control calls build a command frame from one of several
 * command factories, attach the caller's StatusListener when one is given, and hand the frame to a
 * RequestQueueManager, which sends frames one at a time and routes the replies. Received bytes
 * come in through onMessageReceived and go straight to that queue. Connecting and releasing use
 * one-shot CommandResultCallback fields that are answered on the first matching state change and
 * then cleared. onReady seeds the robot with the device time zone and a batch of reads once the
 * link is up.
 */
package app.ble

import app.cleaning.CleanMode
import app.cleaning.CycleTime
import app.cleaning.DelayModel
import app.cleaning.LedModel
import app.cleaning.ManualDriveData
import app.cleaning.WeeklyModel
import app.log.DeviceStatus
import app.log.Logger
import app.repository.RobotRepository
import app.robot.RobotListener
import app.robot.RobotMessageListener
import app.robot.StatusListener
import app.robot.model.CommandResultCallback
import app.robot.model.RobotStatus
import app.robot.model.RobotStatus.BluetoothOff
import app.robot.model.RobotStatus.ConnectToRobotFailed
import app.robot.model.RobotStatus.GpsOff
import app.robot.model.RobotStatus.LocationPermissionNotGranted
import app.robot.model.RobotStatus.NoAwsConnection
import app.robot.model.RobotStatus.RobotNotConnected
import app.robot.model.RobotStatus.Success
import app.settings.InWaterSettings
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import app.cyroza.ModelFactory as ReadCommandFactory
import app.reset.ResetCommands
import app.protocol.CommandFactory as ReadCommands
import app.control.RobotCommands
import app.status.StatusCommands
import app.robot.command.CommandFactory as DeviceCommands
import app.schedule.ScheduleCommands
import commands.CommandFactory as CleanCommands
import robot.connection.ConnectionStateCallback
import robot.connection.RobotConnectionListener
import java.util.TimeZone
import app.history.HistoryCallback

/**
 * Serves both as the RobotListener the app calls and as the RobotMessageListener that
 * BleRobotConnection calls with received data; connectionCallback is not kept as a field, only
 * captured by the forwarding listener set up in init.
 */
class BleRobotController(connectionCallback: ConnectionStateCallback, private val config: RobotConnectionListener?) :
    RobotListener, RobotMessageListener {
    /**
     * Pending answer for connect(); it is answered by the first CONNECT or DISCONNECT report and
     * then cleared, so later state changes do not answer it a second time.
     */
    private var initialConnection: CommandResultCallback? = null
    /**
     * Pending answer for releaseConnection(); only a DISCONNECT report answers it, after which it
     * is cleared.
     */
    private var releaseConnection: CommandResultCallback? = null
    private val connection: BleRobotConnection
    private val requestQueue: RequestQueueManager

    /**
     * The connection has to exist before the queue, because RequestQueueManager writes through it
     * and reads its status on every enqueue.
     */
    init {
        connection = BleRobotConnection(this, config)
        // Every state change the connection reports is passed on unchanged to the constructor's
        // callback.
        connection.setStateListener(object : ConnectionStateCallback {
            override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                connectionCallback.onConnectionStateChanged(connectionStats)
            }
        })
        requestQueue = RequestQueueManager(connection, config)
    }

    override fun setCycleTime(cycleTime: CycleTime, listener: StatusListener?) {
        // The listener rides on the request: the queue tells it Success or SendCommandFailed when
        // the frame is written, and the request itself parses any reply.
        val request = CleanCommands.newCycleTimeCommand(cycleTime.cycleTime).apply { callback = listener }
        requestQueue.enqueueRequest(request)
    }

    override fun getNearByWifiNetworks() {
        // No listener is attached, so the scan's outcome reaches the app only through the queue's
        // reply parsing.
        val scan = DeviceCommands.createScanCommand()
        requestQueue.enqueueRequest(scan)
    }

    override fun resetFilter(listener: StatusListener?) {
        val resetFilter = StatusCommands.resetFilter().apply { callback = listener }
        requestQueue.enqueueRequest(resetFilter)
    }

    override fun onStart() {
        connection.stopConnecting()
    }

    override fun productionReset(listener: StatusListener?) {
        val productionReset = RobotCommands.productionReset().apply { callback = listener }
        requestQueue.enqueueRequest(productionReset)
    }

    override fun setRobotLeds(ledModel: LedModel, listener: StatusListener?) {
        val led = RobotCommands.led(ledModel, config).apply { callback = listener }
        requestQueue.enqueueRequest(led)
    }

    override fun onClose() {
        val readPwsFeatures = ResetCommands.readPwsFeatures(config)
        requestQueue.enqueueRequest(readPwsFeatures)
    }

    fun setTimeZone(timeZone: TimeZone) {
        val setTimeZone = DeviceCommands.createTimeZoneCommand(timeZone)
        requestQueue.enqueueRequest(setTimeZone)
    }

    fun sendGetSchedule() {
        val readRobot = ReadCommandFactory.INSTANCE.createDefaults()
        requestQueue.enqueueRequest(readRobot)
    }

    fun sendGetRunStatus() {
        val runStatus = ReadCommands.INSTANCE.newRequestCommand(config)
        requestQueue.enqueueRequest(runStatus)
    }

    fun sendGetWeeklyProgram() {
        val packetGetWeeklyProgram = ScheduleCommands.getWeeklyProgram()
        requestQueue.enqueueRequest(packetGetWeeklyProgram)
    }

    override fun onMessageReceived(bs: ByteArray?) {
        // Every received chunk goes to the queue, which decides whether it answers the head
        // request or is unsolicited; a null array is not accepted here.
        requestQueue.onMessageReceived(bs!!)
    }

    override fun readNetworkConnectionStatus() {
        val readWifiStatus = DeviceCommands.createStatusCommand(config)
        requestQueue.enqueueRequest(readWifiStatus)
    }

    override fun connect(callback: CommandResultCallback?) {
        Logger.logDebug(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ [initializeBLEConnection][BLUETOOTH] [CurrentState = ${getConnectionStatus()}] ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // A second connect before the first resolves overwrites this field, so only the latest
        // caller hears the outcome.
        initialConnection = callback
        // When the link is already up the callback gets Success at once and no new connection
        // attempt starts.
        if (getConnectionStatus() == RobotConnectionStatus.CONNECT) {
            initialConnection?.onResult(true, Success())
            return
        }
        // This listener serves only this attempt: DISCONNECT reports ConnectToRobotFailed, CONNECT
        // reports Success, and any other state leaves initialConnection pending.
        connection.connect(object : ConnectionStateCallback {
            override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                Logger.logDebug(this, "startCustomSerialChat onConnectionStateChange ${connectionStats}")

                if (connectionStats == RobotConnectionStatus.DISCONNECT) {
                    initialConnection?.onResult(false, ConnectToRobotFailed())
                    initialConnection = null
                } else if (connectionStats == RobotConnectionStatus.CONNECT) {
                    initialConnection?.onResult(true, Success())
                    initialConnection = null
                }
            }
        })
    }

    /**
     * Enqueue order is send order, since the queue writes strictly one request at a time from its
     * head, so the time zone write goes out before the four reads that follow it.
     */
    override fun onReady() {
        val defaultTimeZone = TimeZone.getDefault()
        setTimeZone(defaultTimeZone)
        sendGetWeeklyProgram()
        sendGetTimeZone()
        sendGetSchedule()
        sendGetRunStatus()
    }

    fun sendGetTimeZone() {
        val readPws = ReadCommandFactory.INSTANCE.createBinding(config)
        requestQueue.enqueueRequest(readPws)
    }

    /**
     * Reports NoAwsConnection unconditionally; the link state of this controller is read through
     * getConnectionStatus and getConnectionError instead.
     */
    override fun getStatus(): RobotStatus {
        return NoAwsConnection()
    }

    override fun onRefresh(callback: StatusListener?) {
        connection.start()
    }

    /**
     * The checks run in a fixed order and the first failure wins: with Bluetooth off and location
     * permission denied, the result is BluetoothOff. The link itself is checked only when
     * checkConnection is true, and null means no problem was found.
     */
    override fun getConnectionError(checkConnection: Boolean): RobotStatus? {
        if (!DeviceStatus.isBluetoothEnabled()) return BluetoothOff()
        if (!DeviceStatus.hasFineLocationPermission()) return LocationPermissionNotGranted()
        if (!DeviceStatus.isLocationEnabled()) return GpsOff()
        if (checkConnection && getConnectionStatus() != RobotConnectionStatus.CONNECT) return RobotNotConnected()
        return null
    }

    override fun onMessage(s: String?) = super.onMessage(s)

    override fun getConnectionStatus() = connection.connectionStatus

    override fun releaseConnection(callback: CommandResultCallback?) {
        Logger.logDebug(
            this,
            "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ [releaseBLEConnection][BLE] ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
        )
        // Success is reported only on DISCONNECT; other states leave the callback pending.
        releaseConnection = callback
        connection.disconnect(object : ConnectionStateCallback {
            override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                Logger.logDebug(this, "stopCustomSerialChat onConnectionStateChange ${connectionStats}")

                if (connectionStats == RobotConnectionStatus.DISCONNECT) {
                    releaseConnection?.onResult(true, Success())
                    releaseConnection = null
                }
            }
        })

        // The queue is cleared right after the disconnect is requested, without waiting for the
        // DISCONNECT report, so requests still queued are dropped together with their timer.
        requestQueue.clearQueue()
    }

    override fun readCloudConnectionStatus(listener: StatusListener?) {
        val readCloudStatus = DeviceCommands.createConnectionCommand(config).apply { callback = listener }
        requestQueue.enqueueRequest(readCloudStatus)
    }

    override fun setWeeklyRepeat(enabled: Boolean, listener: StatusListener?) {
        // Reads the weekly model held in the repository's parameters, sets only its repeat flag
        // and sends the whole model back; that model must already be present, as a null one fails
        // the !! check.
        val weeklyProgramModel = RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel!!
        weeklyProgramModel.setRepeat(enabled)
        val setWeeklyProgram = ScheduleCommands.setWeeklyProgram(weeklyProgramModel, config).apply { callback = listener }
        requestQueue.enqueueRequest(setWeeklyProgram)
    }

    override fun setInWaterFeature(settings: InWaterSettings, listener: StatusListener?) {
        super.setInWaterFeature(settings, listener)
    }

    override fun setCleaningMode(cleanMode: CleanMode, listener: StatusListener?) {
        val writeCleanMode = CleanCommands.newCleanModeCommand(cleanMode).apply { callback = listener }
        requestQueue.enqueueRequest(writeCleanMode)
    }

    override fun manualDrive(joystick: ManualDriveData, listener: StatusListener?) {
        // Direction and speed from the joystick data go out in one drive frame;
        // quitManualDriveMode sends the frame that ends this mode.
        val drive = RobotCommands.drive(joystick.direction, joystick.speed).apply { callback = listener }
        requestQueue.enqueueRequest(drive)
    }

    override fun setWifiParams(ssid: String, password: String?, authMode: Byte, listener: StatusListener?) {
        val writeWifiParameters = DeviceCommands.createWifiParametersCommand(ssid, password, authMode).apply { callback = listener }
        requestQueue.enqueueRequest(writeWifiParameters)
    }

    override fun setWeeklyTimer(weeklyProgramModel: WeeklyModel, listener: StatusListener?) {
        val setWeeklyProgram =
            ScheduleCommands.setWeeklyProgram(weeklyProgramModel, config).apply { callback = listener }
        requestQueue.enqueueRequest(setWeeklyProgram)
    }

    override fun loadHistoryFromCycleCount(startCycle: Int?, endCycle: Int?, type: String, callback: HistoryCallback?) {
        super.loadHistoryFromCycleCount(startCycle, endCycle, type, callback)
    }

    override fun startUpCleaner(listener: StatusListener?) {
        val startup = ReadCommands.INSTANCE.newStartupCommand().apply { callback = listener }
        requestQueue.enqueueRequest(startup)
    }

    override fun setDelayTime(delayModel: DelayModel, listener: StatusListener?) {
        val setDelay = ScheduleCommands.setDelay(delayModel, config).apply { callback = listener }
        requestQueue.enqueueRequest(setDelay)
    }

    override fun onTaskInfo(
        serialNumber: String,
        motorUnitSerial: String,
        taskId: Int?,
        listener: StatusListener?
    ) {
        val taskInfo = ReadCommands.INSTANCE.newTemperatureCommand(null)
        requestQueue.enqueueRequest(taskInfo)
    }

    /**
     * Sends the advance weekly program frame rather than the plain weekly frame that
     * setWeeklyTimer uses.
     */
    override fun setSingleDayTimer(advanceWeeklyProgramModel: WeeklyModel, listener: StatusListener?) {
        val setAdvanceWeeklyProgram =
            ScheduleCommands.setAdvanceWeeklyProgram(advanceWeeklyProgramModel, config)
                .apply { callback = listener }
        requestQueue.enqueueRequest(setAdvanceWeeklyProgram)
    }

    override fun quitManualDriveMode(listener: StatusListener?) {
        val quitManualDrive = RobotCommands.quitManualDrive().apply { callback = listener }
        requestQueue.enqueueRequest(quitManualDrive)
    }

    override fun onTopics(topics: ArrayList<String>) {
        super.onTopics(topics)
    }

    override fun shutdownCleaner(listener: StatusListener?) {
        val shutdown = ReadCommands.INSTANCE.newShutdownCommand().apply { callback = listener }
        requestQueue.enqueueRequest(shutdown)
    }

    override fun setQuickMode(enabledFeatures: List<String>, listener: StatusListener?) {
        val setFeatures = ScheduleCommands.setFeatures(enabledFeatures, config).apply { callback = listener }
        requestQueue.enqueueRequest(setFeatures)
    }
}

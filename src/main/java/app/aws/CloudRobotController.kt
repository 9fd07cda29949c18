/*
 * Implements RobotListener by turning each robot request into a message for one AwsIotManager.
 * Most settings become a ShadowState with a single field filled in, sent through sendIfConnected.
 * Drive, exit and task-info commands go through sendMessage on the DYNAMIC channel, and onReady
 * uses the GET channel. connect runs the connection state machine: it answers at once when already
 * connected, redirects the manager's callback while a connection is in progress, and otherwise
 * bootstraps through AwsServices before starting the manager's connection. connectCallback is
 * shared by these paths, and history loading depends on connect having succeeded first.
 */
package app.aws

import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus.CLOUD_CONNECTING
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus.CONNECT
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus.CONNECTION_ERROR
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus.DISCONNECT
import app.aws.AwsIotManager.ChannelType
import app.aws.command.ExitCommand
import app.aws.command.ManualDriveCommand
import app.aws.command.TaskInfoCommand
import app.history.HistoryCallback
import app.cleaning.CleanMode
import app.cleaning.CycleTime
import app.cleaning.DelayModel
import app.cleaning.LedModel
import app.cleaning.ManualDriveData
import app.cleaning.PwsState
import app.cleaning.WeeklyModel
import app.log.DeviceStatus
import app.log.logDebug
import app.log.logException
import app.repository.RobotRepository
import app.robot.RobotListener
import app.robot.ResultCallback
import app.robot.StatusListener
import app.robot.model.CommandResultCallback
import app.robot.model.RobotStatus
import app.robot.model.ScheduleTime
import app.settings.CleaningModeJson
import app.settings.CycleTimeJson
import app.settings.DelayModelJson
import app.settings.FeatureEnableJson
import app.settings.FeatureListJson
import app.settings.InWaterSettings
import app.settings.InWaterSettingsJson
import app.settings.LedSettingsJson
import app.settings.MessageJson
import app.settings.PwsStateJson
import app.settings.WeeklySettingsJson
import device.state.ShadowState
import robot.connection.ConnectionStateCallback
import robot.connection.RobotConnectionListener

/**
 * Both constructor arguments are used only to build the AwsIotManager; the controller keeps no
 * other reference to them.
 */
class CloudRobotController(
    connectionCallback: ConnectionStateCallback,
    eventListener: RobotConnectionListener?
) : RobotListener {

    /**
     * Holds the connection state (currentState, isConnected) that connect, getConnectionStatus and
     * releaseConnection read and write, and carries every outgoing message.
     */
    private val connectionManager = AwsIotManager(connectionCallback, eventListener)
    private lateinit var historyQuery: CycleHistoryQuery
    /**
     * The connect callbacks read this field at the moment a state change arrives. A later connect
     * call therefore redirects pending results to its own caller, and releaseConnection setting it
     * to null silences them.
     */
    private var connectCallback: CommandResultCallback? = null
    private var releaseCallback: CommandResultCallback? = null

    /**
     * Each setter fills only the field for its own setting and passes the listener along as the
     * state's source.
     */
    override fun setCycleTime(cycleTime: CycleTime, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                event = CycleTimeJson(cycleTime.cycleTime),
                source = listener,
            )
        )
    }


    override fun setRobotLeds(ledModel: LedModel, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                led = LedSettingsJson(ledModel),
                source = listener,
            )
        )
    }

    override fun onTopics(topics: ArrayList<String>) {
        connectionManager.subscribeToDynamicTopics(topics)
    }

    /**
     * Uses sendMessage on the DYNAMIC channel rather than sendIfConnected. The joystick direction
     * is sent as its code, together with the speed.
     */
    override fun manualDrive(joystick: ManualDriveData, listener: StatusListener?) {
        connectionManager.sendMessage(
            message = ManualDriveCommand(joystick.direction.code, joystick.speed, source = listener),
            channel = ChannelType.DYNAMIC
        )
    }

    /**
     * Sent on the GET channel with no source, so no listener is attached to this request.
     */
    override fun onReady() {
        connectionManager.sendMessage(
            message = ShadowState(global = ""),
            channel = ChannelType.GET
        )
    }

    /**
     * Sends the off power-supply state; startUpCleaner below is its mirror and sends OnPwsState.
     */
    override fun shutdownCleaner(listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                pwsState = PwsStateJson(PwsState.OffPwsState()),
                source = listener,
            )
        )
    }

    override fun getConnectionStatus(): RobotConnectionStatus = connectionManager.currentState

    /**
     * The internet check comes first, so with no internet the result is NoInternetConnection even
     * when the robot is also disconnected. With internet but refreshSchedule false, the result is
     * null whatever the connection state. For example, online, disconnected and refreshSchedule
     * true gives RobotNotConnected.
     */
    override fun getConnectionError(refreshSchedule: Boolean): RobotStatus? {
        if (!DeviceStatus.instance.hasInternet(CymeriaIoTSDK.context)) {
            return RobotStatus.NoInternetConnection()
        } else if (refreshSchedule && getConnectionStatus() != RobotConnectionStatus.CONNECT) {
            return RobotStatus.RobotNotConnected()
        }
        return null
    }

    /**
     * Precondition: cycleCount must be non-null, or the !! below throws. historyQuery must also
     * already be set, which happens only inside connect's bootstrap success.
     */
    override fun loadHistoryFromCycleCount(
        cycleCount: Int?,
        numberOfRecordsPerFetch: Int?,
        motorUnitSerial: String,
        callback: HistoryCallback?
    ) {
        logDebug("loadHistoryFromCycleCount cycleCount = $cycleCount numberOfRecordsPerFetch = $numberOfRecordsPerFetch motorUnitSerial = $motorUnitSerial")
        historyQuery.queryHistoryLimited(cycleCount!!, numberOfRecordsPerFetch, motorUnitSerial, callback)
    }

    /**
     * Requests a refresh by sending featureEnable set to true, with the listener as source.
     */
    override fun onRefresh(listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                featureEnable = FeatureEnableJson(true),
                source = listener,
            )
        )
    }

    override fun startUpCleaner(listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                pwsState = PwsStateJson(PwsState.OnPwsState()),
                source = listener,
            )
        )
    }

    override fun quitManualDriveMode(listener: StatusListener?) {
        connectionManager.sendMessage(
            message = ExitCommand("exit", source = listener),
            channel = ChannelType.DYNAMIC
        )
    }

    /**
     * This controller never reports a status here; callers always get null.
     */
    override fun getStatus(): RobotStatus? {
        return null
    }

    /**
     * Has no source, so any result for this message is not tied to a listener.
     */
    override fun onMessage(message: String?) {
        connectionManager.sendIfConnected(
            ShadowState(
                message = MessageJson(message)
            )
        )
    }

    /**
     * Clearing connectCallback stops a connection attempt still in progress from reporting to an
     * earlier connect caller. The reported result is Success when the manager is connected at the
     * time of the call, and DisconnectFailed otherwise.
     */
    override fun releaseConnection(callback: CommandResultCallback?) {
        logDebug("++++++++++++++++++ [releaseAWSConnection][cloud] ++++++++++++++++++")
        releaseCallback = callback
        connectCallback = null
        val success = connectionManager.isConnected
        callback?.onResult(
            success, if (success)
                RobotStatus.Success()
            else
                RobotStatus.DisconnectFailed()
        )
    }

    /**
     * Uses sendMessage on the DYNAMIC channel, like manualDrive and quitManualDriveMode, rather
     * than sendIfConnected.
     */
    override fun onTaskInfo(serialNumber: String, motorUnitSerial: String, taskId: Int?, listener: StatusListener?) {
        connectionManager.sendMessage(
            message = TaskInfoCommand(serialNumber, motorUnitSerial, false, taskId, source = listener),
            channel = ChannelType.DYNAMIC
        )
    }

    override fun setQuickMode(enabledFeatures: List<String>, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            message = ShadowState(
                enabledFeatures = FeatureListJson(enabledFeatures),
                source = listener
            )
        )
    }

    /**
     * Sends the model as given. Unlike setWeeklyTimer, no day is selected first.
     */
    override fun setSingleDayTimer(weeklyProgramModel: WeeklyModel, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                weekly = WeeklySettingsJson(
                    weeklyProgramModel,
                ),
                source = listener,
            )
        )
    }

    /**
     * Sends only the enable flag of the weekly settings, with no program model.
     */
    override fun setWeeklyRepeat(enabled: Boolean, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                weekly = WeeklySettingsJson(isEnable = enabled),
                source = listener,
            )
        )
    }

    override fun setInWaterFeature(inWater: InWaterSettings, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                inWater = InWaterSettingsJson(inWater),
                source = listener,
            )
        )
    }

    override fun setCleaningMode(cleanMode: CleanMode, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                cleanMode = CleaningModeJson(cleanMode),
                source = listener,
            )
        )
    }

    override fun setWeeklyTimer(weeklyProgramModel: WeeklyModel, listener: StatusListener?) {
        // Select the robot's current day before sending the weekly program
        val now = RobotRepository.getInstance().getRobot().getPwsParams().robotTime.robotCalendar
        weeklyProgramModel.selectDay(
            ScheduleTime(now).getDayOfWeek()
        )
        connectionManager.sendIfConnected(
            ShadowState(
                weekly = WeeklySettingsJson(weeklyProgramModel),
                source = listener,
            )
        )
    }

    override fun setDelayTime(delayModel: DelayModel, listener: StatusListener?) {
        connectionManager.sendIfConnected(
            ShadowState(
                delayModel = DelayModelJson(delayModel),
                source = listener,
            )
        )
    }

    /**
     * Three outcomes: already connected, a connection already in progress, or a fresh bootstrap.
     * Each one first stores the callback in connectCallback.
     */
    override fun connect(callback: CommandResultCallback?) {
        logDebug("++++++++++++++++++ [initializeAWSConnection][cloud] [CurrentState = ${connectionManager.currentState}] ++++++++++++++++++")
        connectCallback = callback
        // No reconnect happens; the caller gets Success plus a text message straight away.
        if (connectionManager.currentState == CONNECT) {
            connectCallback?.onResult(true, RobotStatus.Success(), "Already connected to aws")
            return
        } else if (connectionManager.currentState == CLOUD_CONNECTING) {
            connectionManager.callback = object : ConnectionStateCallback {
                override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                    logDebug("AWS initConnectionCallback onConnectionStateChange connectionStats = $connectionStats")
                    when (connectionStats) {
                        CONNECTION_ERROR, DISCONNECT -> {
                            connectCallback?.onResult(false, RobotStatus.ConnectToRobotFailed())
                        }

                        CONNECT -> {
                            connectCallback?.onResult(true, RobotStatus.Success())
                        }

                        else -> {

                        }
                    }
                }
            }
            return
        }
        // Set before the asynchronous bootstrap, so any connect call made meanwhile takes the
        // CLOUD_CONNECTING branch instead of starting another bootstrap.
        connectionManager.currentState = CLOUD_CONNECTING
        AwsServices.connect(object : ResultCallback {
            override fun onSuccess(result: Any?) {
                // historyQuery is assigned only here, once bootstrap succeeds.
                // loadHistoryFromCycleCount must not run before this point, because reading the
                // lateinit property earlier throws UninitializedPropertyAccessException.
                historyQuery = CycleHistoryQuery()
                // Maps state changes exactly like the in-progress branch. CONNECTION_ERROR and
                // DISCONNECT report failure, CONNECT reports success, and other states are
                // ignored.
                connectionManager.startConnection(object : ConnectionStateCallback {
                    override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                        logDebug("AWS initConnectionCallback onConnectionStateChange connectionStats = $connectionStats")
                        when (connectionStats) {
                            CONNECTION_ERROR, DISCONNECT -> {
                                connectCallback?.onResult(false, RobotStatus.ConnectToRobotFailed())
                            }

                            CONNECT -> {
                                connectCallback?.onResult(true, RobotStatus.Success())
                            }

                            else -> {}
                        }
                    }
                })
            }

            // Resetting the state to DISCONNECT means the next connect call starts a fresh
            // bootstrap instead of waiting on the CLOUD_CONNECTING branch.
            override fun onFailure(e: java.lang.Exception) {
                e.logException()
                connectionManager.currentState = DISCONNECT
                connectCallback?.onResult(false, RobotStatus.ConnectToRobotFailed())
            }
        })
    }

}

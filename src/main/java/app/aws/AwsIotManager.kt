/*
 * Keeps one cloud MQTT session for the robot: connect registers a listener whose events drive the
 * connection status, and on connect it subscribes the shadow reply topics for the robot's motor
 * unit serial, then requests the shadow after two seconds. The first accepted reply while
 * CLOUD_CONNECTING moves the status to CONNECT and cancels the 60 second timer; later accepted
 * replies are passed to StateParser with the event listener. Outgoing messages pick a topic by
 * ChannelType and are refused while the status is DISCONNECT or CONNECTION_ERROR. Client calls go
 * through AwsServices.iotClient and do nothing when it is null.
 */
package app.aws

import android.annotation.SuppressLint
import android.os.Handler
import app.cleaning.Temperature
import app.log.Logger
import app.log.MainThreadUtils
import app.repository.RobotRepository
import app.robot.message.AppMessage
import app.robot.model.RobotEvent
import app.robot.model.RobotStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import device.state.ShadowState
import device.state.StateParser
import robot.connection.ConnectionStateCallback
import robot.connection.RobotConnectionListener

internal class AwsIotManager(
    private val connectionCallback: ConnectionStateCallback,
    private val eventListener: RobotConnectionListener?
) {
    /**
     * Chooses the topic in sendMessage: REGULAR the shadow update topic, DYNAMIC the main topic,
     * GET the shadow get topic.
     */
    internal enum class ChannelType {
        REGULAR, DYNAMIC, GET
    }

    /**
     * Handle of the pending shadow-reply timer, replaced on each connect and cancelled when the
     * first accepted reply arrives.
     */
    private var shadowTimeoutHandler: Handler? = null

    /**
     * Rebuilt from the motor unit serial in initializeTopics; until then it holds the names from
     * the TopicNames default argument, so sends before the first connect go to those names.
     */
    private var topics: TopicNames = TopicNames()

    private val messageListener = MessageListener()
    /**
     * The setter reports to connectionCallback only when the value changes, so setting
     * CLOUD_CONNECTING twice in a row notifies once.
     */
    private var status = RobotConnectionStatus.UNKNOWN
        set(value) {
            val isChanged: Boolean = field != value
            field = value
            if (isChanged) {
                connectionCallback.onConnectionStateChanged(value)
            }
        }

    var currentState: RobotConnectionStatus
       get() = status
       set(value) {
            status = value
        }

    val listener: RobotConnectionListener?
        get() = eventListener

    /**
     * Second observer, set by startConnection; it is notified directly on a lost connection and on
     * reaching CONNECT, even when status did not change.
     */
    var callback: ConnectionStateCallback? = null

    /**
     * False when no client exists, as well as when the client is not connected.
     */
    val isConnected: Boolean
        get() = AwsServices.iotClient?.isConnected ?: false

    fun startConnection(stateChangeCallback: ConnectionStateCallback?) {
        callback = stateChangeCallback
        connect()
    }

    @SuppressLint("LongLogTag")
    private fun connect() {
        // Only exceptions thrown synchronously by connect are caught here; they are logged and the
        // status is left as it was.
        try {
            val clientEvents: ConnectionListener = object : ConnectionListener {

                @SuppressLint("LongLogTag")
                override fun onConnecting() {
                    Logger.logDebug(
                        this,
                        "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][initializeConnection][onConnecting] ++++++++++++++++++ "
                    )
                    currentState = RobotConnectionStatus.CLOUD_CONNECTING
                }

                @SuppressLint("LongLogTag")
                override fun onConnected() {
                    Logger.logDebug(
                        this,
                        "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][initializeConnection][onConnected] ++++++++++++++++++ "
                    )
                    // Stays CLOUD_CONNECTING rather than CONNECT: the session counts as connected
                    // only once MessageListener sees an accepted shadow reply.
                    currentState = RobotConnectionStatus.CLOUD_CONNECTING
                    // Subscriptions are made before the get request is sent, so the accepted reply
                    // has a listener.
                    initializeTopics()
                    MainThreadUtils.postDelayedOnMain(2000) {
                        // Goes through sendOrReject directly, skipping the empty-message check in
                        // sendMessage, and publishes on the get topic.
                        sendOrReject(ShadowState(""), topics.getTopic())
                        // 60 second timeout while waiting for the shadow response
                        shadowTimeoutHandler?.removeCallbacksAndMessages(null)
                        // Any earlier timer is cancelled just above, so at most one timeout is
                        // pending; the handle is kept so the accepted-reply branch can cancel it.
                        shadowTimeoutHandler = MainThreadUtils.postDelayedOnMain(60000)   {
                            Logger.logDebug(
                                this,
                                "AwsIOTManager ++++++++++++++++++ [AwsIOTManager] timer finsished mCurrentState = " + currentState + "  " + shadowTimeoutHandler + " ++++++++++++++++++ "
                            )
                            if (currentState === RobotConnectionStatus.CLOUD_CONNECTING) {
                                // the connection state is only queried, nothing else follows
                                isConnected
                            }
                        }
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onConnectionLost() {
                    Logger.logDebug(
                        this,
                        "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][initializeConnection][onDisconnected] ++++++++++++++++++ "
                    )
                    // Setting the status notifies connectionCallback only if it changed; callback
                    // on the next line is told regardless.
                    currentState = RobotConnectionStatus.CONNECTION_ERROR
                    callback?.onConnectionStateChanged(RobotConnectionStatus.CONNECTION_ERROR)
                }

                @SuppressLint("LongLogTag")
                override fun onReconnecting() {
                    Logger.logDebug(
                        this,
                        "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][initializeConnection][onReconnecting] ++++++++++++++++++"
                    )
                    // Back to CLOUD_CONNECTING, a state in which sendOrReject keeps publishing
                    // instead of refusing.
                    currentState = RobotConnectionStatus.CLOUD_CONNECTING
                }
            }
            AwsServices.iotClient?.connect(clientEvents)

        } catch (e: Exception) {
            Logger.logError(this, "AWS connect Exception " + e.localizedMessage)
            Logger.logException(e)
        }
    }

    /** Sends a shadow update; refused, with SendCommandFailed, while the cloud is disconnected. */
    fun sendIfConnected(message: AppMessage) = sendMessage(message)

    @SuppressLint("LongLogTag")
    fun sendMessage(message: AppMessage, channel: ChannelType = ChannelType.REGULAR) {
        // An empty message is rejected before a topic is chosen, with the same SendCommandFailed
        // status as a disconnected cloud.
        if (message.isEmpty()) {
            Logger.logDebug(this, "cant send because message is empty")
            message.statusListener?.onStatus(RobotStatus.SendCommandFailed())
            return
        }

        val topic = when (channel) {
            ChannelType.REGULAR -> topics.getUpdateTopic()
            ChannelType.DYNAMIC -> topics.getMainTopic()
            ChannelType.GET -> topics.getTopic()
        }

        sendOrReject(message, topic)
    }

    @SuppressLint("LongLogTag")
    private fun sendOrReject(message: AppMessage, topic: String) {
        // Only these two states refuse; UNKNOWN and CLOUD_CONNECTING publish. When the client is
        // null nothing is published and no status is reported.
        if (currentState == RobotConnectionStatus.DISCONNECT ||
            currentState == RobotConnectionStatus.CONNECTION_ERROR) {
            Logger.logDebug(this, "cant send message because cloud is disconnected")
            message.statusListener?.onStatus(RobotStatus.SendCommandFailed())

        }else {
            AwsServices.iotClient?.publishWithCallback(message, topic)
        }
    }

    @SuppressLint("LongLogTag")
    private fun initializeTopics() {
        Logger.logDebug(
            this, "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][initializeTopics] [" +
                    RobotRepository.instance.getRobot().getBleScanResult().robotServerModel.motorUnitSerial + "] ++++++++++++++++++ "
        )

        // The serial is read from the stored BLE scan result at each connect, so the topics follow
        // the robot the repository holds at that moment.
        topics = TopicNames(RobotRepository.instance.getRobot().getBleScanResult().robotServerModel.motorUnitSerial)
        AwsServices.iotClient?.subscribe(topics.getUpdateAcceptedTopic(), messageListener)
        AwsServices.iotClient?.subscribe(topics.getUpdateRejectedTopic(), messageListener)
        AwsServices.iotClient?.subscribe(topics.getAcceptedTopic(), messageListener)
        AwsServices.iotClient?.subscribe(topics.getRejectedTopic(), messageListener)
    }

    @SuppressLint("LongLogTag")
    fun subscribeToDynamicTopics(topic: ArrayList<String>) {
        for (dynamicTopic in topic) {
            Logger.logDebug(
                this,
                "AwsIOTManager ++++++++++++++++++ subscribeToDynmicTopic: App Subscribe to:$dynamicTopic"
            )
            AwsServices.iotClient?.subscribe(dynamicTopic, messageListener)
        }
    }

    /**
     * Handles every subscribed topic with checks in a fixed order, so a 404 no-shadow message is
     * only logged, whatever topic it came on.
     */
    private inner class MessageListener : IotMqttClient.MessageCallback {
        @SuppressLint("LongLogTag")
        override fun onMessage(topic: String, message: String) {
            Logger.logDebug(
                this,
                "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][onMessageArrived][mCurrentState = " + currentState + " topic = " + topic + " message = " + message + "] ++++++++++++++++++ "
            )
            try {
                if (message.contains("No shadow exists with name") && message.contains("404")) {
                    Logger.logError(
                        this,
                        "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][onMessageArrived][No shadow exists with name][$message] ++++++++++++++++++ "
                    )
                } else if (topic == topics.getAcceptedTopic() || topic == topics.getUpdateAcceptedTopic()) {
                    Logger.logDebug(
                        this,
                        "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][onMessageArrived][mCurrentState = " + currentState + "] ++++++++++++++++++ "
                    )
                    // Only accepted replies reach here; messages on the rejected topics fall
                    // through without action unless they are the 404 case.
                    when (currentState) {
                        // Once connected, each accepted reply is handed to StateParser with the
                        // event listener; the constructed parser is not kept.
                        RobotConnectionStatus.CONNECT -> StateParser(message, listener)
                        RobotConnectionStatus.CLOUD_CONNECTING -> {
                            // The first accepted reply completes the connect: status becomes
                            // CONNECT and both observers hear it, then the shadow is parsed and
                            // the pending timeout cancelled.
                            currentState = RobotConnectionStatus.CONNECT
                            callback?.onConnectionStateChanged(RobotConnectionStatus.CONNECT)

                            Logger.logError(
                                this,
                                "AwsIOTManager turn to mCurrentState = " + currentState + " parse UpdateAdapter"
                            )
                            StateParser(message, listener)
                            shadowTimeoutHandler?.removeCallbacksAndMessages(null)
                        }
                        else -> Logger.logError(
                            this,
                            "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][onMessageArrived][mCurrentState = " + currentState + " topic = " + topic + "] ++++++++++++++++++ "
                        )
                    }
                } else if (topic == topics.getMainTopic() && message.contains("iotResponse") && message.contains(
                        "temperature"
                    )
                ) {
                    // Main-topic messages count as temperature replies only when they contain both
                    // substrings; the whole message text is passed to Temperature.
                    eventListener?.onEvent(RobotEvent.TemperatureEvent(Temperature(message)))
                }
            } catch (e: Exception) {
                Logger.logError(
                    this,
                    "AwsIOTManager ++++++++++++++++++ [AwsIOTManager][onMessageArrived] exception - " + e.localizedMessage
                )
                Logger.logException(e)
            }
        }
    }
}

/*
 * Wraps one AWS IoT MQTT manager built from fixed session credentials. initialize must run first
 * because it creates the manager. Until then, subscribe, connect, publishMessage and disconnect do
 * nothing through their null-safe calls, while publishWithCallback reports a failed send. connect
 * sends the manager's status reports to dispatchStatus, which keeps the flag behind isConnected
 * and passes each state to a ConnectionListener. subscribe hands each payload to a MessageCallback
 * as UTF-8 text, and exceptions from the manager are logged rather than thrown.
 */
package app.aws

import app.analytics.AnalyticsTracker.ControllerEvents
import app.log.Logger
import app.robot.message.AppMessage
import app.robot.model.RobotStatus
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.services.iot.AWSIotClient
import java.util.UUID

public class IotMqttClient(private val credentials: BasicSessionCredentials) {
    private var mqttManager: AWSIotMqttManager? = null
    /**
     * Written only by dispatchStatus; it is true just after a Connected report.
     */
    private var connected = false

    interface MessageCallback {
        fun onMessage(topic: String, message: String)
    }

    fun initialize() {
        val iot = AWSIotClient(credentials)
        iot.setRegion(IotEndpoints.getRegion())

        // MQTT Client
        val clientId = UUID.randomUUID().toString()
        val endpoint = IotEndpoints.getEndpoint()

        Logger.logDebug(this, "AwsIOT ++++++++++++++++++ [initialize AwsIOT][environmentEndPoint = $endpoint] ++++++++++++++++++")

        // Each initialize draws a new random UUID as client id and pairs it with the endpoint
        // IotEndpoints chooses.
        mqttManager = AWSIotMqttManager(clientId, endpoint)
        // Limits the manager's automatic reconnects to 3 attempts.
        mqttManager!!.setMaxAutoReconnectAttempts(3)
    }

    /**
     * Subscribes at QOS0; with a null callback it still subscribes but drops every message.
     */
    fun subscribe(topic: String, callback: MessageCallback?) {
        try {
            mqttManager?.subscribeToTopic(topic,
                AWSIotMqttQos.QOS0
            ) { receipttopic, data ->
                dispatchMessage(callback, receipttopic, data)
            }
        }
        catch (e: Exception) {
            Logger.logException(e)
        }
    }
    private fun dispatchMessage(callback: MessageCallback?, pTopic: String, pData: ByteArray) {
        callback?.onMessage(pTopic, String(pData, Charsets.UTF_8))
    }

    /**
     * The provider always returns the constructor's credentials and its refresh does nothing, so
     * every request for credentials gets the same session keys.
     */
    fun connect(listener: ConnectionListener?) {
        try {
            val credentialsProvider: AWSCredentialsProvider = object : AWSCredentialsProvider {
                override fun getCredentials(): AWSCredentials {
                    return this@IotMqttClient.credentials
                }

                override fun refresh() {}
            }
            mqttManager?.connect(credentialsProvider) { pStatus, pT ->
                dispatchStatus(listener, pStatus, pT)
            }
        }
        catch (e: Exception) {
            Logger.logException(e)
        }

    }

    private fun dispatchStatus(listener: ConnectionListener?, pStatus: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?, pT: Throwable?) {
        // Any status other than Connected, including null, sets the flag to false.
        connected = pStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
        // Statuses without a branch here reach no listener method.
        when (pStatus) {
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting -> listener?.onConnecting()
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> listener?.onConnected()
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting -> listener?.onReconnecting()
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost -> {
                listener?.onConnectionLost()
                if (pStatus.ordinal > 2) {
                    ControllerEvents.instance.trackServerError(pStatus.toString())
                }
            }
            else -> {}
        }

        // A throwable is logged whatever the status was.
        if (pT != null) {
            Logger.logThrowable(pT)
        }
    }


    fun publishWithCallback(message: AppMessage, topic: String) {
        // Any exception, whether from getPayload or the publish, reaches the callback as
        // SendCommandFailed; with a null callback the outcome is only logged.
        try {
            Logger.logDebug(this, "AwsIOT ++++++++++++++++++ publishMessage tocpic = $topic message = ${message.getPayload()}")
            mqttManager!!.publishString(message.getPayload(), topic, AWSIotMqttQos.QOS0)
            // Success here means publishString returned without throwing; QOS0 gives no delivery
            // acknowledgement. Before initialize there is no manager, and the send fails.
            message.getCallback()?.onStatus(RobotStatus.Success())
        }
        catch (e: Exception) {
            Logger.logException(e)
            message.getCallback()?.onStatus(RobotStatus.SendCommandFailed())
        }
    }

    /**
     * Fire and forget: it sends at QOS0, reports no status, and only logs failures; with no topic
     * given it uses the fixed default.
     */
    fun publishMessage(message: String, topic: String = "Cymeria/logsanalytics/mobsdk") {
        try {
            Logger.logDebug(this, "AwsIOT ++++++++++++++++++ publishMessage topic = $topic message = $message")
            mqttManager?.publishString(message, topic, AWSIotMqttQos.QOS0)
        }
        catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /** Connected as the manager's last status report said; false before connect. */
    val isConnected: Boolean
        get() = mqttManager != null && connected

    /**
     * Leaves the connected flag to the next status report rather than clearing it here.
     */
    fun disconnect() {
        try {
            mqttManager?.disconnect()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }
}

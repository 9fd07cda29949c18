/*
 * Uploads batches of analytics events over MQTT. publish asks UserRepository.addRobot for session
 * credentials, keyed by the current robot's motor unit serial, and CredentialsCallback receives
 * the answer. On success it builds an IotMqttClient from the returned key, secret and token, and
 * connects through a ConnectionCallback. Once connected, each inner list is sent as one JSON
 * message and the client is then disconnected. The other connection states do nothing.
 */
package app.analytics2

import app.analytics.AnalyticsEvent
import app.aws.ConnectionListener
import app.aws.IotMqttClient
import app.callbacks.ResultCallback
import app.log.Logger
import app.repository.RobotRepository
import app.repository.UserRepository
import app.responses.ResponseData
import app.robot.model.ServerStatus
import com.amazonaws.auth.BasicSessionCredentials

object EventUploader {

    class CredentialsCallback(
        private val events: List<List<AnalyticsEvent>>
    ) : ResultCallback {

        override fun onResult(status: ServerStatus, response: ResponseData?) {
            // Any status other than success ends the upload here after logging, so no client is
            // created and these events are not sent.
            if (status != ServerStatus.SuccessStatus()) {
                Logger.logError(
                    this,
                    "Aws ++++++++++++++++++ awsAccess init failed $status"
                )
                return
            } else {
                try {
                    Logger.logDebug(
                        this,
                        "Aws ++++++++++++++++++ awsAccess Succeed $status"
                    )

                    val sessionCredential = BasicSessionCredentials(
                        response?.accessKeyId,
                        response?.secretAccessKey,
                        response?.sessionToken
                    )
                    // initialize runs before connect; an exception from either is caught below and
                    // only logged.
                    val awsIot = IotMqttClient(sessionCredential).apply {
                        initialize()
                    }
                    awsIot.connect(ConnectionCallback(events, awsIot))
                } catch (e: Exception) {
                    Logger.logError(
                        this,
                        "Aws ++++++++++++++++++ awsAccess failed e = " + e.localizedMessage
                    )
                }
            }
        }

        class ConnectionCallback(
            private val events: List<List<AnalyticsEvent>>,
            private val iotClient: IotMqttClient
        ) : ConnectionListener {
            override fun onConnecting() {
            }

            override fun onConnected() {
                // One message per inner list: for [[a, b], [c]] two messages are published, and
                // the first holds a and b under "data".
                for (event in events) {
                    iotClient.publishMessage(toJson(event))
                }
                try {
                    // Disconnect starts only after every publishMessage call has returned, and it
                    // runs on its own thread rather than inside this callback.
                    Thread { iotClient.disconnect() }.start()
                } catch (e: Exception) {
                }
            }

            override fun onReconnecting() {
            }

            override fun onConnectionLost() {
            }
        }
    }

    fun publish(events: List<List<AnalyticsEvent>>) {
        UserRepository.instance.addRobot(
            muSerial = RobotRepository.instance.getRobot().getBleScanResult().robotServerModel.motorUnitSerial,
            callback = CredentialsCallback(events)
        )
    }
}

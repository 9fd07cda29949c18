/*
 * Registers the current robot's motor unit serial through UserRepository. On a success status, it
 * turns the returned keys into AWS session credentials for both a DynamoDbHistoryClient and an
 * IotMqttClient held here. The listener hears once: onSuccess after both are set up, or onFailure
 * for a non-success status or any exception.
 */
package app.aws

import app.log.Logger
import app.repository.RobotRepository
import app.repository.UserRepository
import app.robot.ResultCallback
import app.robot.model.ServerStatus
import com.amazonaws.auth.BasicSessionCredentials

public object AwsServices {
    /**
     * Lateinit, so reading it before a successful connect throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var dynamoDB: DynamoDbHistoryClient
    var iotClient: IotMqttClient? = null

    fun connect(robotCommunicationListener: ResultCallback) {
        UserRepository.getInstanceLazy().addRobot(RobotRepository.instance.getRobot().getBleScanResult().robotServerModel.motorUnitSerial) { status, response ->
            if (status == ServerStatus.SuccessStatus()) {
                try {
                    Logger.logDebug(this, "Aws ++++++++++++++++++ awsAccess Succeed $status")

                    val credentials = BasicSessionCredentials(response?.getAccessKeyId(),
                        response?.getSecretAccessKey(),
                        response?.getSessionToken())

                    // Each client is initialized before it is stored, so an exception keeps the
                    // earlier field value; a failure in the MQTT step still leaves the new history
                    // client stored.
                    val historyClient = DynamoDbHistoryClient(credentials)
                    historyClient.initialize()
                    dynamoDB = historyClient

                    val mqttClient = IotMqttClient(credentials)
                    mqttClient.initialize()
                    iotClient = mqttClient

                    robotCommunicationListener.onSuccess()
                } catch (e: Exception) {
                    Logger.logError(this, "Aws ++++++++++++++++++ awsAccess failed e = ${e.localizedMessage}")
                    robotCommunicationListener.onFailure(e)
                }
            }
            else {
                Logger.logError(this, "Aws ++++++++++++++++++ awsAccess init failed $status")
                robotCommunicationListener.onFailure(Exception("awsAccess init failed $status"))
            }
        }
    }
}

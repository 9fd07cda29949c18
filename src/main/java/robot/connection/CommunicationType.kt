/*
 * Defines the two communication channels, cloud and Bluetooth, each pairing a controller class
 * with a log tag that serves as its name. The companion holds one shared instance of each and maps
 * a name back to its instance.
 */
package robot.connection

import app.aws.CloudRobotController
import app.ble.BleRobotController
import app.log.LogTags

/**
 * Sealed class representing the communicationType used by the robot.
 */
sealed class CommunicationType(
    robotClass: Class<*>,
    private val communicationName: String
) {

    fun getName(): String = communicationName

    class CloudType : CommunicationType(CloudRobotController::class.java, LogTags.cloudTag())
    class BluetoothType : CommunicationType(BleRobotController::class.java, LogTags.bluetoothTag())

    companion object {
        val bluetoothType = BluetoothType()
        val cloudType = CloudType()

        val types: List<CommunicationType> = listOf(bluetoothType, cloudType)

            fun fromCommunicationName(communicationName: String): CommunicationType {
                // An unmatched name falls back to Bluetooth; the shared companion instances are
                // returned, which matters because no equals override exists.
                return types.find { it.getName() == communicationName }
                    ?: bluetoothType // default
            }
    }

    override fun toString(): String = communicationName


}

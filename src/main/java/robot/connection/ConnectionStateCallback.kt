/*
 * A single callback that receives each new robot connection status.
 */
package robot.connection

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus

interface ConnectionStateCallback {
    fun onConnectionStateChanged(connectionStats: RobotConnectionStatus)
}

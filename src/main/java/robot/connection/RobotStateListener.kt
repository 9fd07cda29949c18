package robot.connection

import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus

/** Told when the connection to the robot changes state or moves to another way of reaching it. */
interface RobotStateListener {
    /**
     * Set through ConnectionManager.setConnectionListener.
     */
    fun onConnectionStateChanged(status: RobotConnectionStatus)

    fun onCommunicationChanged(type: String, isChanged: Boolean)
}

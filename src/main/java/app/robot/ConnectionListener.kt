package app.robot

import app.robot.model.CommandResultCallback
import app.robot.model.RobotStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus

/** One way of reaching the robot (Bluetooth or the cloud): opening and closing the link. */
interface ConnectionListener {
    /**
     * connect and releaseConnection take a nullable callback, so a caller may pass null for
     * either.
     */
    fun connect(callback: CommandResultCallback?)

    fun releaseConnection(callback: CommandResultCallback?)

    /** What keeps a connection from being made (or, when checkConnection, from being live); null if nothing. */
    fun getConnectionError(checkConnection: Boolean): RobotStatus?

    fun getConnectionStatus(): RobotConnectionStatus
}

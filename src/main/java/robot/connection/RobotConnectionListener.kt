package robot.connection

import app.robot.model.RobotEvent

/** Receives what the robot reports. */
interface RobotConnectionListener {
    /**
     * Set through ConnectionManager.setDataListener, not setConnectionListener.
     */
    fun onEvent(data: RobotEvent)
}

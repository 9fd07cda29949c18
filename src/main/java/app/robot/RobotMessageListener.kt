package app.robot

/** Receives the raw data the robot sends over the link. */
interface RobotMessageListener {
    /**
     * data may be null, so implementations must check it.
     */
    fun onMessageReceived(data: ByteArray?)
}

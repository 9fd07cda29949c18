package app.robot.message

import app.robot.StatusListener

/** A message for the robot's cloud topics; statusListener hears whether it was sent. */
abstract class AppMessage(val statusListener: StatusListener?) {
    abstract fun isEmpty(): Boolean

    abstract fun toJsonString(): String

    /**
     * The payload is the JSON text, built again on each call.
     */
    fun getPayload(): String = toJsonString()

    fun getCallback(): StatusListener? = statusListener
}

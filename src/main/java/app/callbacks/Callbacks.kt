package app.callbacks

import app.responses.ResponseData
import app.robot.model.RobotServerModel
import app.robot.model.ServerStatus

/** A robot record from the account service, with the reply code. */
interface DataCallback {
    /**
     * model is null when no record came back, and code then tells why.
     */
    fun onData(code: Int, model: RobotServerModel?)
}

/** The outcome of a device-credentials request. */
fun interface ResultCallback {
    fun onResult(status: ServerStatus, data: ResponseData?)
}

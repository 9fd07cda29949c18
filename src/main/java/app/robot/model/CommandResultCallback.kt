package app.robot.model

/** The outcome of a connection-level operation: success, its status and an optional result. */
fun interface CommandResultCallback {
    fun onResult(isSucceed: Boolean, status: RobotStatus, result: Any?)

    /**
     * The two-argument form passes null as the result.
     */
    fun onResult(isSucceed: Boolean, status: RobotStatus) = onResult(isSucceed, status, null)
}

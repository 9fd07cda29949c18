package app.robot.callback

import app.robot.model.RobotStatus
import app.robot.state.BleRobotScanResult

/** The scanned robot to connect to, or null with the reason it was not found. */
interface ConnectCallback {
    /**
     * Check scanResult for null before use; status then holds the reason.
     */
    fun onResult(scanResult: BleRobotScanResult?, status: RobotStatus)
}

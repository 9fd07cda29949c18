package app.ble

import app.robot.state.BleEvent

/** Receives what the Bluetooth service reports about the link to the robot. */
interface BleEventListener {
    /**
     * Called for each event the service reports about the robot link.
     */
    fun handleEvent(data: BleEvent)
}

/*
 * Declares the SDK's robot control surface: connecting and disconnecting, sending commands
 * (including sendOneTimeBLECommand), switching between Bluetooth, cloud and automatic
 * connectivity, and fetching history. Each call's result comes back through its own callback.
 * Ongoing events go to the registered CymeriaRobotControllerCallback.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller

import androidx.annotation.Keep

@Keep
interface CymeriaRobotControllerInterface {
    fun connectToRobot(selectedPeripheralStringUUID: String?, callback: CymeriaRobotConnectionCallback?)

    fun sendCommand(appAction: AppCommand, data: Any?, callback: CymeriaRobotAppCommandCallback?)

    fun sendOneTimeBLECommand(appAction: AppCommand, args: Any?, callback: CymeriaRobotAppCommandCallback?)

    fun getConnectionStatus(): RobotConnectionStatus

    fun disconnectFromRobot(callback: CymeriaRobotDisconnectCallback)

    fun setRobotControllerCallback(callback: CymeriaRobotControllerCallback?)

    fun switchConnectivity(type: RobotConnectivityType, callback: CymeriaRobotSwitchConnectivityCallback)

    fun fetchHistoryData(fromTurnOnCount: Int?, limitRecordsPerFetch: Int?, callback: CymeriaRobotHistoryCallback?)

    fun fetchLastHistoryRecord(callback: CymeriaRobotLastHistoryCallback?)

    fun getRobotInternalData(): Map<String, Any?>?
}

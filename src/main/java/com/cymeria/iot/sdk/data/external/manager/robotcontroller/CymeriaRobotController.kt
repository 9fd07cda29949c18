/*
 * Exposes robot connection and control as one shared object: each method writes a trace line and
 * then forwards its arguments unchanged to RobotControllerImpl, returning whatever that object
 * returns. Connecting, sending commands over the active link or as a one-time Bluetooth command,
 * switching connectivity, disconnecting and fetching history are therefore all defined by
 * RobotControllerImpl. The controller callback given to setRobotControllerCallback is passed on
 * directly and is not kept here.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller

import app.account.RobotControllerImpl
import app.log.Logger
import androidx.annotation.Keep

@Keep
object CymeriaRobotController : CymeriaRobotControllerInterface {


    override fun connectToRobot(
        selectedPeripheralStringUUID: String?,
        callback: CymeriaRobotConnectionCallback?
    ) {
        // A null peripheral UUID is logged as null and forwarded as is.
        Logger.logTrace(this, "connectToRobot selectedPeripheralStringUUID = $selectedPeripheralStringUUID")
        RobotControllerImpl.connectToRobot(selectedPeripheralStringUUID, callback)
    }


    override fun sendCommand(
        appAction: AppCommand,
        data: Any?,
        callback: CymeriaRobotAppCommandCallback?
    ) {
        // The string template calls toString on the command and on the data, so the trace shows
        // whatever those return, or null for missing data.
        Logger.logTrace(this, "sendCommand appAction = $appAction args = $data")
        RobotControllerImpl.sendCommand(appAction, data, callback)
    }

    override fun sendOneTimeBLECommand(
        appAction: AppCommand,
        args: Any?,
        callback: CymeriaRobotAppCommandCallback?
    ) {
        Logger.logTrace(this, "sendOneTimeBLECommand appAction = $appAction args = $args")
        RobotControllerImpl.sendOneTimeBLECommand(appAction, args, callback)
    }

    /**
     * Returned directly from RobotControllerImpl and not cached here.
     */
    override fun getConnectionStatus(): RobotConnectionStatus {
        Logger.logTrace(this, "getConnectionStatus")
        return RobotControllerImpl.getConnectionStatus()
    }


    /**
     * The disconnect and switchConnectivity callbacks are non-null, unlike the other callbacks in
     * this object.
     */
    override fun disconnectFromRobot(callback: CymeriaRobotDisconnectCallback) {
        Logger.logTrace(this, "disconnectFromRobot")
        RobotControllerImpl.disconnectFromRobot(callback)
    }

    override fun setRobotControllerCallback(callback: CymeriaRobotControllerCallback?) {
        Logger.logTrace(this, "setRobotControllerCallback callback = $callback")
        RobotControllerImpl.setRobotControllerCallback(callback)
    }

    override fun switchConnectivity(
        type: RobotConnectivityType,
        callback: CymeriaRobotSwitchConnectivityCallback
    ) {
        Logger.logTrace(this, "switchConnectivity type = $type")
        RobotControllerImpl.switchConnectivity(type, callback)
    }

    /**
     * Null for either count is forwarded as null; no default is filled in here.
     */
    override fun fetchHistoryData(
        fromTurnOnCount: Int?,
        limitRecordsPerFetch: Int?,
        callback: CymeriaRobotHistoryCallback?
    ) {
        Logger.logTrace(this, "fetchHistoryData fromTurnOnCount = $fromTurnOnCount limitRecordsPerFetch = $limitRecordsPerFetch")
        RobotControllerImpl.fetchHistoryData(fromTurnOnCount, limitRecordsPerFetch, callback)
    }

    override fun fetchLastHistoryRecord(callback: CymeriaRobotLastHistoryCallback?) {
        Logger.logTrace(this, "fetchLastHistoryRecord")
        RobotControllerImpl.fetchLastHistoryRecord(callback)
    }

    /**
     * The returned map is handed out as RobotControllerImpl returns it.
     */
    override fun getRobotInternalData(): Map<String, Any?>? {
        Logger.logTrace(this, "getRobotInternalData")
        return RobotControllerImpl.getRobotInternalData()
    }

}

/*
 * Exposes Bluetooth robot scanning as one shared object: each method writes a trace line and then
 * forwards to BleRobotScanner, which does the scanning, QR-code lookup, reconnection and
 * motor-unit switching. The only adapting done here is for reconnection with a caller callback,
 * where the scanner's results are turned into maps before being handed back.
 */
package com.cymeria.iot.sdk.data.external.manager.ble

import app.account.BleRobotScanner
import app.log.Logger
import app.robot.callback.ConnectCallback
import app.robot.model.RobotStatus
import app.robot.state.BleRobotScanResult
import androidx.annotation.Keep

@Keep
object CymeriaBLEScanner : CymeriaBLEScannerInterface {

    /**
     * Every method forwards through this one reference, so all calls reach the same scanner
     * object.
     */
    private var internalBLEScanner = BleRobotScanner
    private lateinit var callback: BLEScanDataCallback


    override fun startScanning() {
        Logger.logTrace(this, "startScanning")
        internalBLEScanner.startScanning()
    }


    override fun stopScanning() {
        Logger.logTrace(this, "stopScanning")
        internalBLEScanner.stopScanning()
    }

    override fun setBleScanDataCallback(callback: BLEScanDataCallback) {
        Logger.logTrace(this, "setBleScanDataCallback")
        // The callback is kept here as well as being handed to the scanner on the next line.
        this.callback = callback
        internalBLEScanner.setBleScanDataCallback(callback)
    }

    override fun fetchRobotViaQrCode(qrCode: String, callback: CymeriaFetchRobotCallBack) {
        Logger.logTrace(this, "fetchRobotViaQrCode qrCode = $qrCode")
        internalBLEScanner.fetchRobotViaQrCode(qrCode, callback)
    }

    override fun tryToFetchLastConnectedPeripheral(
        lastPeripheralStringUUID: String,
        back: CymeriaFetchRobotCallBack?
    ) {
        Logger.logTrace(this, "tryToFetchLastConnectedPeripheral lastPeripheralStringUUID = $lastPeripheralStringUUID")
        // Without a given callback, the scanner's default callback reports the robot.
        if (back == null) internalBLEScanner.tryToFetchLastConnectedPeripheral(lastPeripheralStringUUID)
        else internalBLEScanner.fetchLastConnectedPeripheral(lastPeripheralStringUUID, object : ConnectCallback {
            // Adapts the scanner's result to the caller's callback: both values go through toMap,
            // a null scan result becomes a null map, and the non-null status is always converted.
            override fun onResult(scanResult: BleRobotScanResult?, status: RobotStatus) =
                back.fetchRobotComplete(scanResult?.toMap(), status.toMap())
        })
    }

    override fun switchMU(
        robotSerial: String,
        motorUnitSerial: String,
        callback: CymeriaSwitchMUCallback?
    ) {
        Logger.logTrace(this, "switchMU robotSerial = $robotSerial motorUnitSerial = $motorUnitSerial")
        internalBLEScanner.switchMU(robotSerial, motorUnitSerial, callback)
    }

}

/*
 * Declares the SDK's Bluetooth scanning surface and the callbacks it reports through. Scans report
 * their status and the robots found. A single robot can be fetched by QR code or by a saved
 * peripheral UUID, and a robot's motor unit can be switched.
 */
package com.cymeria.iot.sdk.data.external.manager.ble

import androidx.annotation.Keep

@Keep
interface CymeriaBLEScannerInterface {
    fun startScanning()

    fun stopScanning()

    fun setBleScanDataCallback(callback: BLEScanDataCallback)

    fun fetchRobotViaQrCode(qrCode: String, callback: CymeriaFetchRobotCallBack)

    /**
     * The callback defaults to null, so a caller may start the fetch without hearing its result.
     */
    fun tryToFetchLastConnectedPeripheral(lastPeripheralStringUUID: String, back: CymeriaFetchRobotCallBack? = null)

    fun switchMU(robotSerial: String, motorUnitSerial: String, callback: CymeriaSwitchMUCallback?)
}

/** Scan results: the status of the scan (code to message) and the robots found so far. */
@Keep
interface BLEScanDataCallback {
    fun BLEStatus(status: Map<String, String>)

    fun newDevicesFound(data: List<Map<String, Any>>)
}

@Keep
interface CymeriaFetchRobotCallBack {
    fun fetchRobotComplete(robotDict: Map<String, Any>?, status: Map<String, String>?)
}

@Keep
interface CymeriaSwitchMUCallback {
    fun switchMuComplete(isConnect: Boolean, robotDict: Map<String, Any>?, status: Map<String, String>?)
}

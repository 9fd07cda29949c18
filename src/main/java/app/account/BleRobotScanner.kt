package app.account

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import app.analytics.EventAction
import app.analytics.AnalyticsTracker.ScannerEvents
import app.callbacks.DataCallback
import app.log.Logger
import app.network.ApiResponse
import app.network.ResponseCallback
import app.robot.callback.ConnectCallback
import app.robot.model.RobotServerModel
import app.robot.model.RobotStatus
import app.robot.state.BleRobotScanResult
import app.robot.state.DeviceNameParser
import com.cymeria.iot.sdk.data.external.manager.ble.BLEScanDataCallback
import com.cymeria.iot.sdk.data.external.manager.ble.CymeriaFetchRobotCallBack
import com.cymeria.iot.sdk.data.external.manager.ble.CymeriaSwitchMUCallback

/**
 * Finds robots over Bluetooth LE: keeps the devices whose advertised name DeviceNameParser
 * accepts, with the robot's record from the account service, and reports them by address.
 */
object BleRobotScanner {
    /**
     * Returns the object itself, so code that asks for an instance shares this one state.
     */
    val instance get() = this

    /** How long a connect waits for its robot to show up in a scan. */
    private const val FIND_TIMEOUT_MS = 10_000L

    private var callback: BLEScanDataCallback? = null
    /**
     * Keyed by Bluetooth address. Insertion order is kept, so newDevicesFound lists robots in the
     * order they were first seen.
     */
    private val robots = LinkedHashMap<String, BleRobotScanResult>()
    /**
     * True while scanCallback is registered, so a scan is started at most once and stopped only if
     * running.
     */
    private var scanning = false
    /**
     * Only one connect can wait at a time: the address it wants and its callback. A later call
     * replaces this pair.
     */
    private var pending: Pair<String, ConnectCallback>? = null
    /**
     * Runs the find timeout on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) = onDevice(result)

        // Clearing scanning lets the next startScanning register the callback again.
        override fun onScanFailed(errorCode: Int) {
            Logger.logError(this@BleRobotScanner, "onScanFailed errorCode = $errorCode")
            scanning = false
            callback?.BLEStatus(RobotStatus.BleError().toMap())
        }
    }

    fun setBleScanDataCallback(callback: BLEScanDataCallback) {
        this.callback = callback
    }

    /** Reports {"-2": "BLE is disable"} when Bluetooth is off, else success once scanning. */
    fun startScanning() {
        ScannerEvents.trackScanForRobot(EventAction.INVOKE, "")
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            callback?.BLEStatus(mapOf("-2" to "BLE is disable"))
            return
        }
        // While a scan runs, this only reports success again and keeps the robots already found.
        if (!scanning) {
            // A new scan reports every robot it sees again.
            robots.clear()
            adapter.bluetoothLeScanner?.startScan(scanCallback)
            scanning = true
        }
        callback?.BLEStatus(RobotStatus.SUCCESS.toMap())
    }

    fun stopScanning() {
        if (scanning) {
            BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
            scanning = false
        }
    }

    private fun onDevice(result: ScanResult) {
        val address = result.device.address
        // A device with neither an advertised nor a cached name is ignored.
        val name = result.scanRecord?.deviceName ?: result.device.name ?: return
        val (serial, kind, _) = DeviceNameParser.detectDeviceType(name) ?: return
        // Each address is looked up once per scan, and repeated advertisements are dropped until
        // robots is cleared.
        if (robots.containsKey(address)) return
        val robot = BleRobotScanResult(result, kind, RobotStatus.SUCCESS, serial)
        // The robot is stored before the lookup, so advertisements that arrive during the lookup
        // are dropped too.
        robots[address] = robot
        // The robot's record (serial, motor unit, names) comes from the account service.
        AccountRequests.fetchRobotInfo(serial, object : DataCallback {
            override fun onData(code: Int, model: RobotServerModel?) {
                if (model != null) robot.robotServerModel = model
                // With no record, the status comes from the reply code, or is RobotNotFound when
                // the code maps to no status.
                robot.setStatus(if (model != null) RobotStatus.SUCCESS else RobotStatus.fromCode(code) ?: RobotStatus.RobotNotFound())
                ScannerEvents.trackScanForRobot(EventAction.RESPONSE, serial)
                // Every reply reports the whole list, not just this robot.
                callback?.newDevicesFound(robots.values.map { it.toMap() })
                // Only the connect waiting for this address is answered, and it gets SUCCESS
                // whatever the lookup returned.
                val (wanted, connectCallback) = pending ?: return
                if (wanted == address) {
                    pending = null
                    connectCallback.onResult(robot, RobotStatus.SUCCESS)
                }
            }
        })
    }

    /** Looks the QR code's robot up on the account service; a scanned robot keeps its address. */
    fun fetchRobotViaQrCode(qrCode: String, callback: CymeriaFetchRobotCallBack) {
        ScannerEvents.trackScanQrCode(EventAction.INVOKE, "")
        val serial = DeviceNameParser.parseQrCode(qrCode)
        // A code DeviceNameParser cannot read is rejected before any request is made.
        if (serial == null) {
            callback.fetchRobotComplete(null, RobotStatus.InvalidQrCode().toMap())
            return
        }
        AccountRequests.fetchRobotInfo(serial, object : DataCallback {
            override fun onData(code: Int, model: RobotServerModel?) {
                ScannerEvents.trackScanQrCode(EventAction.RESPONSE, serial)
                if (model == null) {
                    callback.fetchRobotComplete(null, (RobotStatus.fromCode(code) ?: RobotStatus.RobotNotFound()).toMap())
                } else {
                    // A robot already scanned with the same serial is reused, so the result keeps
                    // its address.
                    callback.fetchRobotComplete(robotWithRecord(model).toMap(), RobotStatus.SUCCESS.toMap())
                }
            }
        })
    }

    /** Reports the robot at that address through the scan callback, scanning for it if needed. */
    fun tryToFetchLastConnectedPeripheral(lastPeripheralStringUUID: String) {
        val robot = robots[lastPeripheralStringUUID]
        // A robot not seen yet is reported later through newDevicesFound, once its record arrives.
        if (robot != null) callback?.newDevicesFound(listOf(robot.toMap())) else startScanning()
    }

    /** The scanned robot at that address; a robot not seen yet is scanned for, up to 10 seconds. */
    fun fetchLastConnectedPeripheral(serial: String, callback: ConnectCallback) {
        // serial is used as a Bluetooth address here, because robots is keyed by address.
        val robot = robots[serial]
        // A stored robot whose record has an empty serial is looked up again.
        if (robot != null && robot.robotServerModel.serial.isNotEmpty()) {
            callback.onResult(robot, RobotStatus.SUCCESS)
            return
        }
        pending = serial to callback
        // Removing the entry lets onDevice accept this address again, so a new lookup can answer
        // pending.
        robots.remove(serial)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            pending = null
            callback.onResult(null, RobotStatus.BluetoothOff())
            return
        }
        // Unlike startScanning, this keeps robots, so entries for other robots survive.
        if (!scanning) {
            adapter.bluetoothLeScanner?.startScan(scanCallback)
            scanning = true
        }
        // After the timeout, the callback is ended only if this address is still pending. If
        // onDevice already answered, pending no longer holds it.
        handler.postDelayed({
            if (pending?.first == serial) {
                pending = null
                callback.onResult(null, RobotStatus.RobotNotFound())
            }
        }, FIND_TIMEOUT_MS)
    }

    /** Links the robot to another motor unit on the account service, then reports its new record. */
    fun switchMU(robotSerial: String, motorUnitSerial: String, callback: CymeriaSwitchMUCallback?) {
        ScannerEvents.trackSwitchMu(EventAction.INVOKE, robotSerial)
        AccountRequests.linkMotorUnit(robotSerial, motorUnitSerial, object : ResponseCallback {
            override fun onResponse(response: ApiResponse) {
                ScannerEvents.trackSwitchMu(EventAction.RESPONSE, robotSerial)
                // A failed link reports the service's message, or empty text when it has none.
                if (!response.isSuccess) {
                    callback?.switchMuComplete(false, null, RobotStatus.SwitchMotorUnitFailed(response.message ?: "").toMap())
                    return
                }
                // The link is done, so a failed lookup still reports true, with a partial error.
                AccountRequests.fetchRobotInfo(robotSerial, object : DataCallback {
                    override fun onData(code: Int, model: RobotServerModel?) {
                        if (model == null) {
                            callback?.switchMuComplete(true, null, RobotStatus.SwitchMotorUnitPartialError("robot details not found").toMap())
                        } else {
                            callback?.switchMuComplete(true, robotWithRecord(model).toMap(), RobotStatus.SUCCESS.toMap())
                        }
                    }
                })
            }
        })
    }

    /** The scanned robot with this record's serial, now holding the record; else one without an address. */
    private fun robotWithRecord(model: RobotServerModel): BleRobotScanResult {
        // With no scanned match, a new result without an address is returned and is not stored in
        // robots.
        val robot = robots.values.firstOrNull { it.robotServerModel.serial == model.serial } ?: BleRobotScanResult()
        robot.robotServerModel = model
        robot.setStatus(RobotStatus.SUCCESS)
        return robot
    }
}

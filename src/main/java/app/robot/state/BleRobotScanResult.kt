/*
 * Holds one scanned robot: its device, signal strength, status, protocol kind and a
 * RobotServerModel, and serialises it to JSON or a map. Name and address are kept as fields, but
 * getName and getAddress fall back to the BluetoothDevice when they are null. That lets output
 * work both for live scan results and for objects rebuilt by fromJson, which have no device. A
 * missing status is reported as RobotStatus.UnknownStatus in both outputs.
 */
package app.robot.state

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import app.log.JsonUtils
import app.log.Logger
import app.robot.model.JsonModel
import app.robot.model.MapConvertible
import app.robot.model.RobotServerModel
import app.robot.model.RobotStatus
import org.json.JSONObject

/*-----------------------------------------------------------------------------
 * class : BleRobotScanResult
 * Contains a BluetoothDevice object and the RSSI as returned from a
 * ScanResult object.  It also contains a RobotServerModel object.
 ----------------------------------------------------------------------------*/
class BleRobotScanResult : MapConvertible, JsonModel
{

    // Null on objects built by the no-argument or copy constructors or by fromJson, so readers go
    // through getName and getAddress instead.
    private var bluetoothDevice : BluetoothDevice? = null
    private var rssi : Int? = null
    // Assigned by every constructor and by fromJson, so it is never left uninitialised.
    var robotServerModel: RobotServerModel
    private var name   : String? = null
    private var status : RobotStatus? = null
    private var robotType : ProtocolKind? = null
    private var address: String? = null

    constructor()
    {
        robotServerModel = RobotServerModel()
    }

    // Copies only the name, address, robot type and a copy of the server model. Device, RSSI and
    // status stay null, so toMap reports rssi as the string "null" and status as unknown.
    constructor(bleRobotScanResult: BleRobotScanResult)
    {
        this.name = bleRobotScanResult.getName()
        this.address = bleRobotScanResult.getAddress()
        this.robotServerModel = bleRobotScanResult.robotServerModel.copy()
        this.robotType = bleRobotScanResult.robotType
    }

    // setBluetoothDevice sets the name from the device, and the next line then overwrites it with
    // deviceName. A null deviceName therefore clears the field, and getName falls back to the
    // device's name.
    constructor(scanResult: ScanResult, robotType : ProtocolKind, status: RobotStatus, deviceName : String? = null, rspServerModel : RobotServerModel? = null)
    {
        setBluetoothDevice(scanResult.device)
        this.name = deviceName
        this.rssi =scanResult.rssi
        this.status = status
        this.robotType = robotType
        this.robotServerModel = rspServerModel ?: RobotServerModel()
    }

    /*-------------------------------------------------------------------------
     * setBluetoothDevice
     * Set fields from a BluetoothDevice object.
     -------------------------------------------------------------------------*/
    fun setBluetoothDevice(device: BluetoothDevice?)
    {
        this.name = device?.name
        this.address = device?.address
        bluetoothDevice = device
    }

    /*-------------------------------------------------------------------------
     * setStatus
     * Set the robot status field from a Robot Status object.
     -------------------------------------------------------------------------*/
    fun setStatus(status: RobotStatus?)
    {
        this.status = status
    }

    private fun getName(): String? {
        return name ?: bluetoothDevice?.name
    }

    fun getAddress(): String? {
        return address ?: bluetoothDevice?.address
    }

    /*-------------------------------------------------------------------------
     * toJson
     * Create a JSON object.
     -------------------------------------------------------------------------*/
    override fun toJson() : JSONObject
    {
        var jsonObject = JSONObject()

        try {
            jsonObject.put("BluetoothDeviceName", getName())
            jsonObject.put("BluetoothDeviceAddress", getAddress())

            val currentStatus = status
                ?: RobotStatus.UnknownStatus()

            jsonObject.put("status",JSONObject(currentStatus.toMap()))

            jsonObject.put("robotServerModel", robotServerModel.toJson())
        } catch (e: Exception) {
            Logger.logError(this, "Error while creating Json object - ${e.localizedMessage}")
        }

        return jsonObject
    }

    /*-------------------------------------------------------------------------
     * fromJson
     * Populate this object from a JSON string.
     -------------------------------------------------------------------------*/
    override fun fromJson(jsonString : String): Any
    {
        // An empty string leaves all fields unchanged. Malformed JSON throws out of this method,
        // because JSONObject(jsonString) sits outside the try.
        if(jsonString.isNotEmpty()) {
            val jsonObject = JSONObject(jsonString)

            name = JsonUtils.optStringOrEmpty(jsonObject, "BluetoothDeviceName")
            address = JsonUtils.optStringOrEmpty(jsonObject, "BluetoothDeviceAddress")

            try {
                // Takes the first key of the status object and parses it as an integer code, e.g.
                // {"3":...} looks up code 3. A missing status, an empty object or a non-numeric
                // key is logged and leaves status unchanged.
                val keys = jsonObject.getJSONObject("status").keys()
                val statusCode = keys.next()
                val value = RobotStatus.findRobotStatus(statusCode.toInt())
                status = value ?: RobotStatus.UnknownStatus()
            } catch (e: Exception) {
                Logger.logException(e)
            }

            var jsonString = JsonUtils.optStringOrEmpty(jsonObject, "robotServerModel")
            robotServerModel = RobotServerModel(jsonString)
        }
        return this
    }

    override fun toMap() : Map<String, Any>
    {
        val deviceName = getName()
        val deviceAddress = getAddress()
        // Empty strings replace a null name or address. The address is exposed under the key
        // peripheralStringUUID.
        return mapOf(
                "name" to (deviceName ?: ""),
                "rssi" to rssi.toString(),
                "robotDetails" to robotServerModel.toMap(),
                "peripheralStringUUID" to (deviceAddress ?: ""),
                "status" to (status ?: RobotStatus.UnknownStatus()).toMap()
        )
    }

    override fun toString(): String {
        return "BleRobotScanResult(bluetoothDevice=$bluetoothDevice, rssi=$rssi, robotServerModel=$robotServerModel, statusCode=$status)"
    }
}

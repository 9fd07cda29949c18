/*
 * Aggregates one robot's BLE scan result, PWS and robot parameters, PWS system data and dynamic
 * topic list. Only the scan result is persisted: toJson writes it under "BleRobotScanResult", and
 * fromJson passes that entry back to the current scan result. The parameter objects feed the map
 * views. buildMap gates its output on isReady, while toMap(FeaturesManager) always exports all
 * three data maps.
 */
package app.robot.model

import app.cleaning.PwsParamsData
import app.cleaning.RobotParamsData
import app.cleaning.SystemDataFromPWS
import app.log.JsonUtils
import app.repository.FeaturesManager
import app.robot.state.BleRobotScanResult
import org.json.JSONObject

class RobotModel() : MapConvertible, JsonModel {
    private var bleScanResult: BleRobotScanResult = BleRobotScanResult()
    private var pwsParams: PwsParamsData = PwsParamsData()
    private var robotParams: RobotParamsData = RobotParamsData()
    private var systemData: SystemDataFromPWS = SystemDataFromPWS()
    private var dynamicTopics: ArrayList<String> = arrayListOf()

    /**
     * Copies only the scan result; the parameter and system-data parts start as fresh defaults and
     * dynamicTopics starts empty.
     */
    constructor(robot: RobotModel) : this() {
        bleScanResult = BleRobotScanResult(robot.bleScanResult)
        pwsParams = PwsParamsData()
        robotParams = RobotParamsData()
        systemData = SystemDataFromPWS()
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("BleRobotScanResult", bleScanResult.toJson())
        }
    }

    fun buildMap(featuresRepository: FeaturesManager): Map<String, Any> {
        // When either parameter set is not enabled, the map holds only the not-ready status and no
        // parameters.
        return if (isReady().not()) {
            (mapOf("status" to RobotStatus.RobotDataNotReady().toMap()))

        } else {
            mapOf(
                "RobotInternalParameters" to robotParams.toMap(featuresRepository),
                "PWSInternalParameters" to pwsParams.toMap(featuresRepository),
                "status" to RobotStatus.Success().toMap()
            )

        }
    }

    // **** + Setters  **** //
    fun setBleScanResult(scanResult: BleRobotScanResult) {
        this.bleScanResult = scanResult
    }


    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getDynamicTopics.
     */
    fun setDynamicTopics(topics: ArrayList<String>) {
        this.dynamicTopics = topics
    }

    // **** - Setters  **** //

    // **** + Getters  **** //
    fun getBleScanMap(): Map<String, Any> {
        return bleScanResult.toMap()
    }

    fun getBleScanResult(): BleRobotScanResult {
        return bleScanResult
    }

    fun getDynamicTopics(): ArrayList<String> {
        return dynamicTopics
    }

    // **** - Getters  **** //

    fun getPwsParams(): PwsParamsData {
        return pwsParams
    }

    fun getRobotParams(): RobotParamsData {
        return robotParams
    }

    fun getSystemData(): SystemDataFromPWS {
        return systemData
    }

    fun isReady(): Boolean {
        return robotParams.enabled && pwsParams.enabled
    }

    fun hasRobotInfo(): Boolean {
        return robotParams.robotTurnOnCount != null
    }

    /**
     * Replaces the four data parts with defaults, while dynamicTopics keeps its current list.
     */
    fun reset() {
        bleScanResult = BleRobotScanResult()
        pwsParams = PwsParamsData()
        robotParams = RobotParamsData()
        systemData = SystemDataFromPWS()
    }

    /**
     * An empty string leaves the model unchanged; otherwise the nested string goes to the current
     * bleScanResult's fromJson, and its return value is not used.
     */
    override fun fromJson(jsonString: String): RobotModel {
        if (jsonString.isNotEmpty()) {
            val jsonObject = JSONObject(jsonString)

            val bleScanResultObj = JsonUtils.readString(jsonObject, "BleRobotScanResult")
            bleScanResult.fromJson(bleScanResultObj)
        }
        return this
    }

    /**
     * Falls back to the interface default, which is an empty map.
     */
    override fun toMap(): Map<String, Any?> {
        return super.toMap()
    }

    /**
     * Unlike buildMap, this ignores isReady, adds the system data and carries no status entry.
     */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> =
        mapOf(
            "RobotInternalParameters" to robotParams.toMap(featuresRepository),
            "PWSInternalParameters" to pwsParams.toMap(featuresRepository),
            "systemDataFromPWS" to systemData.toMap(featuresRepository)
        )

    override fun toString(): String =
        "Robot(bleRobotScanResult=$bleScanResult, internalPWSParamsData=$pwsParams, internalRobotParamsData=$robotParams" +
                ", systemDataFromPWS=$systemData, dynamicTopics=$dynamicTopics)"
}

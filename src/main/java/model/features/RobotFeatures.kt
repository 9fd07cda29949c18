/*
 * Holds a robot's serial number, smart flag, package number and feature list parsed from a JSON
 * string, and writes them back to JSON or to a map. fromJson reads the smart flag first and uses
 * it to filter the features, so the stored list keeps only the features that apply to this robot.
 */
package model.features

import app.log.toJsonArray
import app.log.toMapList
import app.repository.FeaturesManager
import app.robot.model.JsonModel
import app.robot.model.MapConvertible
import org.json.JSONObject

class RobotFeatures() : MapConvertible, JsonModel {

    constructor(jsonData: String) : this() {
        fromJson(jsonData)
    }

    var robotSN: String? = null
    var isSmart: Boolean = false
    var pkfNumber: String? = null
    var featureList: List<SuperFeature>? = null

    /**
     * Keeps a feature only if it has a group and its mode applies: for a non-smart robot a "smart"
     * entry is dropped, while "regular", "both" and missing modes are kept.
     */
    private fun parseFeatures(
        jsonObject: JSONObject?,
        robotIsSmart: Boolean
    ): List<SuperFeature>? =
        jsonObject?.optJSONArray("features")?.let { jsonArray ->
            (0 until jsonArray.length()).map { jsonArray.optJSONObject(it) }
        }?.map { SuperFeature(jsonData = it, robotIsSmart) }?.filter { feature ->
            feature.superFeatureType != null && (feature.mode?.appliesTo(isSmart = robotIsSmart) == true)
        }

    override fun toJson(): JSONObject =
        JSONObject().apply {
            putOpt("isSmart", isSmart)
            putOpt("robotSN", robotSN)
            putOpt("PACKAGE_PN", pkfNumber)
            putOpt("features", featureList?.toJsonArray())
        }

    /**
     * Missing keys leave isSmart false and the text fields as empty strings; the method returns
     * this instance.
     */
    override fun fromJson(jsonString: String): Any =
        JSONObject(jsonString).let { json ->
            isSmart = json.optBoolean("isSmart")
            robotSN = json.optString("robotSN")
            pkfNumber = json.optString("PACKAGE_PN")
            featureList = parseFeatures(jsonObject = json, robotIsSmart = isSmart)
            this
        }

    /**
     * An empty string, or a list that filtering has emptied, counts as incomplete.
     */
    fun isComplete(): Boolean =
        `robotSN`?.isNotEmpty() == true &&
                pkfNumber?.isNotEmpty() == true &&
                featureList?.isNotEmpty() == true

    override fun toMap(): Map<String, Any> =
        mapOf(
            "isSmart" to isSmart,
            "PACKAGE_PN" to (pkfNumber ?: ""),
            "robotSN" to (robotSN ?: ""),
            "features" to (featureList?.toMapList() ?: listOf<Any>())
        )

    override fun toMap(featuresManager: FeaturesManager): Map<String, Any> =
        super.toMap(featuresManager)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RobotFeatures
        if (robotSN != other.robotSN) return false
        if (isSmart != other.isSmart) return false
        if (pkfNumber != other.pkfNumber) return false
        if (featureList != other.featureList) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, which keeps the hash
        // consistent with equals over the same four fields.
        var result = robotSN.hashCode()
        result = 31 * result + isSmart.hashCode()
        result = 31 * result + pkfNumber.hashCode()
        result = 31 * result + featureList.hashCode()
        return result
    }

    override fun toString(): String =
        "RobotFeatures(robotSN=$robotSN, isSmart=$isSmart, pkfNumber=$pkfNumber, featureList=$featureList)"
}

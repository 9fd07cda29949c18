/*
 * Holds one feature record read from a JSON object and writes it back as JSON or as a flat map.
 * parseJson fills every field from the object, then resolves the id into a group and a specific
 * type through FeatureGroup.fromId and FeatureType.fromId. The JSON constructor calls it straight
 * away, and fromJson reuses it on an existing instance. equals and hashCode cover the parsed
 * fields but not the two resolved types, which are derived from the id.
 */
package model.features

import app.repository.FeaturesManager
import app.robot.model.JsonModel
import app.robot.model.MapConvertible
import org.json.JSONArray
import org.json.JSONObject

/**
 * Abstract base class for feature models.
 *
 * Features represent capabilities or functionalities of the robot.
 *
 * @property featureId The unique identifier for this feature.
 * @property mode The current operational mode of the feature (e.g., smart, regular, both).
 * @property values The configuration values for the feature.
 * @property superFeatureType The parent feature group type, if applicable.
 * @property subFeatureType The specific feature type, if applicable.
 */
abstract class Feature() : JsonModel, MapConvertible {

    constructor(jsonData: JSONObject, ignored: Boolean) : this() {
        parseJson(jsonData)
    }

    var featureId: String? = null
        private set
    private var title: String? = null
    private var description: String? = null
    var mode: FeatureMode? = null
        private set
    var values: List<String>? = null
        private set
    private var toPurchase = false
    private var info1: String? = null
    private var info2: String? = null
    var superFeatureType: FeatureGroup? = null
    var subFeatureType: FeatureType? = null

    /**
     * Each array element is turned into its string form, so the number 5 becomes "5"; a missing
     * array gives null.
     */
    private fun parseValues(jsonObject: JSONObject?): List<String>? =
        jsonObject?.optJSONArray("values")?.let { jsonArray ->
            (0 until jsonArray.length()).map { jsonArray.get(it).toString() }
        }

    private fun valuesToJson(): JSONArray = JSONArray().apply {
        values?.forEach(this::put)
    }

    override fun toJson(): JSONObject =
        JSONObject().apply {
            putOpt("id", featureId)
            putOpt("title", title)
            putOpt("description", description)
            putOpt("mode", mode?.value)
            // Null values still produce an empty array under "values".
            putOpt("values", valuesToJson())
            putOpt("toPurchase", toPurchase)
            putOpt("info1", info1)
            putOpt("info2", info2)
        }

    open fun parseJson(json: JSONObject) {
        // optString yields an empty string for a missing key, so after parsing the id and text
        // fields are non-null and the id lookups below always run.
        featureId = json.optString("id")
        title = json.optString("title")
        description = json.optString("description")
        // A missing or unknown mode falls back to BOTH; for example "SMART" in upper case does not
        // match, because the comparison is exact.
        mode = FeatureMode.fromValue(json.optString("mode"))
        values = parseValues(json)
        toPurchase = json.optBoolean("toPurchase")
        info1 = json.optString("info1")
        info2 = json.optString("info2")

        featureId?.let { id: String ->
            superFeatureType = FeatureGroup.fromId(id)
            subFeatureType = FeatureType.fromId(id)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Feature
        if (featureId != other.featureId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (mode != other.mode) return false
        if (values != other.values) return false
        if (toPurchase != other.toPurchase) return false
        if (info1 != other.info1) return false
        if (info2 != other.info2) return false
        return true
    }

    override fun hashCode(): Int = listOf(featureId, title, description, mode, values, toPurchase, info1, info2).hashCode()

    /**
     * Changes this instance and returns the Unit result of parseJson, not the feature.
     */
    override fun fromJson(jsonString: String): Any =
        parseJson(JSONObject(jsonString))

    /**
     * A null id is written as the integer -1 rather than a string; the name comes from the group's
     * fName first, then the type's featureName, and is otherwise empty.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "id" to (featureId ?: -1),
            "description" to (description ?: ""),
            "featureName" to (superFeatureType?.fName ?: (subFeatureType?.featureName ?: "")),
            "featureMode" to (mode?.value ?: ""),
            "configurationValues" to (values ?: "")
        )

    override fun toMap(featuresManager: FeaturesManager): Map<String, Any> =
        super.toMap(featuresManager)

    override fun toString(): String =
        "Feature(id=$featureId, title=$title, description=$description, featureMode=$mode, values=$values, superFeatureType=$superFeatureType, subFeatureType=$subFeatureType)"

}

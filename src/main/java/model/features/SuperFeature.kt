/*
 * Feature that parses its own JSON when constructed and keeps a list of sub-features filtered by
 * the enabled flag. Its group is looked up from the parsed feature id among the FeatureGroup
 * entries. toJson, toMap and equals extend the parent's versions with the sub-feature list, and
 * fromJson re-parses into the same object, replacing that list.
 */
package model.features

import app.log.JsonUtils
import app.log.TimeUtils
import org.json.JSONObject

class SuperFeature(jsonData: JSONObject, private val enabled: Boolean) : Feature() {


    /**
     * Property initializers and init blocks run in declaration order, so the init block must stay
     * below this line or the parsed list would be reset to null.
     */
    var subFeatures: List<SimpleFeature>? = null
        private set

    init {
        parseJson(jsonData)
    }


    /**
     * putOpt leaves the key out when there is no sub-feature list.
     */
    override fun toJson(): JSONObject = super.toJson().apply {
        putOpt(
            "subFeatures",
            subFeatures?.let(JsonUtils::toJsonArray)
        )
    }

    override fun parseJson(json: JSONObject) {
        super.parseJson(json)

        subFeatures = parseSubFeatures(json, enabled)


        // Same lookup as FeatureGroup.fromId, so an unknown id leaves the type null.
        superFeatureType = FeatureGroup.values().find { it.id == featureId }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a SuperFeature.
        if (other?.javaClass != SuperFeature::class.java) return false
        if (!super.equals(other)) return false

        other as SuperFeature

        if (enabled != other.enabled) return false
        if (subFeatures != other.subFeatures) return false

        return true
    }



    override fun fromJson(jsonString: String) {
        parseJson(JSONObject(jsonString))
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (subFeatures?.hashCode() ?: 0)
        return result
    }


    override fun toMap(): Map<String, Any> {
        val subList = subFeatures?.let(TimeUtils::toMapList)
        // A missing list is written as an empty map rather than an empty list.
        return super.toMap() + ("subFeatures" to (subList ?: emptyMap<String, Any?>()))
    }

    override fun toString() = "SuperFeature(${super.toString()} subFeatureList=$subFeatures)"


    // Keeps only sub-features with a known type whose mode applies to the given flag.
    private fun parseSubFeatures(json: JSONObject?, enabled: Boolean) =
        json?.optJSONArray("subFeatures")?.let { arr ->
            (0 until arr.length())
                .map { arr.optJSONObject(it) }
                .map { subFeatureData -> SimpleFeature(subFeatureData, enabled) }
                .filter { it.subFeatureType != null }
                .filter { it.mode?.appliesTo(enabled) == true }
        }

}

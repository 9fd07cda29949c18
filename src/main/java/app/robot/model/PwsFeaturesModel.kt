/*
 * Holds the on/off state of five PWS feature flags and converts it between raw bytes, JSON and a
 * map. Flags are set either by the byte constructor, which assigns them by bit position, or by
 * fromJson. fromJson replaces the list with only the features named in features_array, all
 * enabled. toJson and toMap both read through entries(), which copies enabled flags into the
 * shared psModel map that toString also prints.
 */
package app.robot.model

import app.log.BitFlags
import app.log.DeviceInfo
import app.log.toBit
import app.repository.FeaturesManager
import app.repository.RobotRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * Model representing the feature flags supported by the PWS.
 *
 * Handles conversion to/from JSON and maintains a mapping of feature keys to their enabled state.
 */
class PwsFeaturesModel() : MapConvertible, JsonModel {

    /**
     * List order is bit order: index 0 takes the first bit of the decoded binary string and
     * PscFeature at index 4 takes the fifth.
     */
    private var features: MutableList<Feature> = mutableListOf(
        Feature.NetworkSensingFeature(),
        Feature.InWatFeature(),
        Feature.CellularFeature(),
        Feature.OtaFeature(),
        Feature.PscFeature()
    )

    /**
     * Written only by entries(), which adds keys and never removes them, so it holds only features
     * that were enabled at some call.
     */
    private val psModel: MutableMap<String, Boolean> = mutableMapOf()

    constructor(data: ByteArray) : this() {
        buildFeature(data)
    }

    // Decodes the raw feature bytes into enabled/disabled feature flags
    private fun buildFeature(data: ByteArray) {
        val str = BitFlags.toHexString(data)
        val binary = DeviceInfo.instance.hexToBinary(str)
        val bits = binary.toCharArray().map {  it.toBit()  }

        // Map each 1/0 to the corresponding feature state
        for (index in 0 until minOf(bits.size, features.size)) {
            // Only positions present in both lists are set. For example, a binary string of length
            // 3 sets the first three features while OTA and PSC keep false, and any bits beyond
            // five are ignored.
            features[index].isEnabled = bits[index].toBoolean()
        }
    }

    private fun Int.toBoolean(): Boolean = this != 0

    // Converts the internal feature flags to a JSON array
    private fun featuresToJson(): JSONArray {
        val jsonArray = JSONArray()

        // Each enabled flag becomes its own one-key object, giving for example
        // [{"OTA":true},{"PSC":true}] inside features_array.
        entries().forEach { entry ->
            jsonArray.put(putEntry(entry, entry.key, entry.value))
        }
        return jsonArray
    }

    /**
     * Collects the enabled feature flags into the map of {featureName: isEnabled}
     */
    private fun entries(): MutableMap<String, Boolean> {
        features.forEach { feature ->
            if (feature.isEnabled) {
                psModel[feature.key] = feature.isEnabled
            }
        }
        return psModel
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        putOpt("features_array", featuresToJson())
    }


    /**
     * An empty string leaves the features untouched; otherwise the whole list is replaced by what
     * parseFeatures builds.
     */
    override fun fromJson(jsonString: String): PwsFeaturesModel {
        if (jsonString.isNotEmpty()) {
            val jsonObject = JSONObject(jsonString)
            features = parseFeatures(jsonObject)
        }

        return this
    }


    /**
     * Keys match case-sensitively, and an unknown key yields a new NetworkSensingFeature instead
     * of an error.
     */
    fun findFeature(key: String): Feature =
        features.find { it.key == key }
            ?: Feature.NetworkSensingFeature()

    fun setFeatures(newFeatures: MutableList<Feature>) {
        features = newFeatures
    }

    fun getFeatures(): List<Feature> = features

    // Base class for individual feature flags
    sealed class Feature(
        var isEnabled: Boolean,
        val key: String
    ) : JsonModel {

        /**
         * Builds a JSONObject keyed by feature name.
         */
        override fun toJson(): JSONObject {
            return JSONObject().apply {
                putOpt(key, isEnabled)
            }
        }

        /**
         * The parsed object goes to parseFromJson, which none of the shown subclasses override, so
         * the flag keeps its current state.
         */
        override fun fromJson(jsonString: String) {
            parseFromJson(JSONObject(jsonString))
        }

        // Specific feature flag implementations
        class NetworkSensingFeature : Feature(isEnabled = false, key = "networkSensing")

        class InWatFeature : Feature(isEnabled = false, key = "inWat")

        class CellularFeature : Feature(isEnabled = false, key = "cellular")

        class OtaFeature : Feature(isEnabled = false, key = "OTA")

        class PscFeature : Feature(isEnabled = false, key = "PSC")
    }

    private fun <K, V> putEntry(entry: Map.Entry<K, V>, key: String, enabled: Boolean): JSONObject {
        return JSONObject().apply {
            putOpt(key, enabled)
        }
    }


    /**
     * This runs before features is reassigned, so findFeature returns instances from the current
     * list and enables them. A feature's presence in the array is what enables it; its JSON value
     * is never read.
     */
    private fun parseFeatures(obj: JSONObject?): MutableList<Feature> = mutableListOf<Feature>().also {
        obj?.getJSONArray("features_array")?.run {
            (0 until length())
                .map { optJSONObject(it) }
                .map { obj -> obj.keys().next() }
                .forEach { featureKey ->
                    it.add(
                        findFeature(featureKey).also { feature ->
                            feature.isEnabled = true
                        }
                    )
                }
        }
    }

    /**
     * Calling this writes the enabled flags into psModel through entries(); robotSn is read from
     * the robot held by RobotRepository.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "robotSn" to RobotRepository.instance.getRobot().getBleScanResult().robotServerModel.motorUnitSerial,
            "features" to entries()
        )


    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> {
        return super.toMap(featuresRepository)
    }

    override fun toString(): String = "PwsFeaturesModel(PwsFeaturesModel=$psModel"
}

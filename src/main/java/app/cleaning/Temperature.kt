/*
 * Holds one temperature reading, optionally parsed from a JSON string whose "content" object
 * supplies the fields. There are two map forms: toMap() always lists every field, while the
 * feature-aware toMap includes temperature and water status only when the matching feature groups
 * are enabled.
 */
package app.cleaning

import app.log.optJsonObject
import app.log.readInt
import app.repository.FeaturesManager
import app.robot.model.MapConvertible
import model.features.FeatureGroup
import org.json.JSONException
import org.json.JSONObject

data class Temperature(
    private var timeStamp: Long = -1,
    private var temperature: Int = 1001,
    private var measuring: Boolean = false,
    private var inWaterStatus: InOutWaterStatus = InOutWaterStatus.Unknown(),
    private var readingDuringCycle: Boolean = false
) : MapConvertible {

    @Throws(JSONException::class)
    constructor(result: String) : this() {
        readFromJson(JSONObject(result))
    }

    private fun temperatureFeatureMap(featuresRepository: FeaturesManager): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (featuresRepository.hasSuperFeature(FeatureGroup.TEMPERATURE))
            map["temperature"] = temperature
        if (featuresRepository.hasSuperFeature(FeatureGroup.IN_OUT_WATER))
            map["inWaterStatus"] = inWaterStatus.cloudValue
        return map
    }

    @Throws(JSONException::class)
    private fun readFromJson(jsonObject: JSONObject) {
        // Without "content", the defaults (-1 and 1001) remain. Inside it, each get call throws if
        // its key is missing, and fields assigned before that point keep their new values.
        jsonObject.optJsonObject("content")?.let { content ->
            timeStamp = content.getLong("timeStamp")
            temperature = content.readInt("temperature")
            measuring = content.getBoolean("measuring")
            inWaterStatus = InOutWaterStatus.fromCloudValue(content.getString("inWaterStatus"))
        }
    }

    /**
     * Puts the status object itself, whereas the feature-aware form uses its cloudValue.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "timeStamp" to timeStamp,
        "temperature" to temperature,
        "measuring" to measuring,
        "inWaterStatus" to inWaterStatus
    )

    /**
     * timeStamp and measuring are always present; the other two depend on the features.
     */
    override fun toMap(featuresRepository: FeaturesManager): Map<String, Any> {
        return mapOf(
            "timeStamp" to timeStamp,
            "measuring" to measuring
        )
            .plus(temperatureFeatureMap(featuresRepository))
    }
}

package app.analytics2

import app.analytics.AnalyticsValues
import app.log.JsonUtils
import app.robot.model.JsonModel
import app.robot.model.UserInfo
import org.json.JSONException
import org.json.JSONObject

data class MetaData(
    var serial_number: String = "",
    var connectivity_type: String = "",
    var user: UserInfo = UserInfo()
) : JsonModel {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return JSONObject()
            .putOpt(AnalyticsValues.MetaData.SERIAL_NUMBER.value, serial_number)
            .putOpt(AnalyticsValues.MetaData.CONNECTIVITY_TYPE.value, connectivity_type)
            .putOpt(AnalyticsValues.MetaData.USER.value, user.toJson())
    }

    /**
     * Overwrites this instance's fields and returns it rather than a new object.
     */
    @Throws(JSONException::class)
    override fun fromJson(jsonString: String): MetaData {
        val jsonObject = JSONObject(jsonString)
        serial_number = JsonUtils.optStringOrEmpty(jsonObject, AnalyticsValues.MetaData.SERIAL_NUMBER.value)
        connectivity_type = JsonUtils.optStringOrEmpty(jsonObject, AnalyticsValues.MetaData.CONNECTIVITY_TYPE.value)
        // toJson writes the user as a nested object. optString returns that object's JSON text,
        // which UserInfo parses.
        val userString = jsonObject.optString(AnalyticsValues.MetaData.USER.value)
        user = UserInfo(userString)

        return this
    }
}

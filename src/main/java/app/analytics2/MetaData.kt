/*
 * Holds a device's serial number, connectivity type and user, and converts them to and from a JSON
 * object whose keys come from DeviceAttribute values.
 */
package app.analytics2

import app.analytics.DeviceAttribute
import app.log.JsonUtils
import app.robot.model.JsonModel
import app.robot.model.User
import org.json.JSONException
import org.json.JSONObject

data class MetaData(
    var serial_number: String = "",
    var connectivity_type: String = "",
    var user: User = User()
) : JsonModel {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // putOpt skips null values, but all three fields are non-null, so every key is written,
        // with the user as a nested object.
        return JSONObject()
            .putOpt(DeviceAttribute.SERIAL_NUMBER.value, serial_number)
            .putOpt(DeviceAttribute.CONNECTIVITY_TYPE.value, connectivity_type)
            .putOpt(DeviceAttribute.USER.value, user.toJson())
    }

    /**
     * Overwrites this instance's fields from the JSON text and returns the same receiver rather
     * than a new copy.
     */
    @Throws(JSONException::class)
    override fun fromJson(jsonString: String): MetaData {
        val jsonObject = JSONObject(jsonString)
        serial_number = JsonUtils.optStringOrEmpty(jsonObject, DeviceAttribute.SERIAL_NUMBER.value)
        connectivity_type = JsonUtils.optStringOrEmpty(jsonObject, DeviceAttribute.CONNECTIVITY_TYPE.value)
        // toJson writes the user as a nested object. optString returns that object's JSON text,
        // which User parses.
        val userString = jsonObject.optString(DeviceAttribute.USER.value)
        user = User(userString)

        return this
    }
}

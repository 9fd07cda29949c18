package app.log

import app.robot.model.JsonModel
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.optStringOrNull(key: String): String? = if (this.isNull(key)) null else this.getString(key)

fun JSONObject.optIntegerOrNull(key: String): Int? = if (this.isNull(key)) null else this.getInt(key)

fun JSONObject.optBooleanOrFalse(key: String): Boolean = if (this.isNull(key)) false else this.getBoolean(key)

fun JSONObject.optLongOrZero(key: String): Long = if (this.isNull(key)) 0 else this.getLong(key)

fun JSONObject.optIntOrZero(key: String): Int = if (this.isNull(key)) 0 else this.getInt(key)

fun JSONObject.optBooleanOrNull(key: String): Boolean? = if (this.isNull(key)) null else this.getBoolean(key)

fun JSONObject.optJsonObject(key: String): JSONObject? = if (this.isNull(key)) null else this.getJSONObject(key)

fun JSONObject.optStringOrEmpty(key: String?): String {
    var result = ""
    key?.let {
        if (!(this.isNull(key))) result = this.getString(key)
    }
    return result
}

fun List<JsonModel>.toJsonArray(): JSONArray {
    val array = JSONArray()
    this.forEach {
        array.put(it.toJson())
    }
    return array
}

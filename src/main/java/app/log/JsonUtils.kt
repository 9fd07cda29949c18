/*
 * Readers for org.json objects that tolerate null, plus a converter from JsonModel lists to
 * JSONArray. Each reader checks isNull first; it is true for both a missing key and an explicit
 * JSON null, and then the reader falls back to null, false, 0 or "" and does not throw. Otherwise
 * the strict get call runs, and it throws JSONException when the value has a type it cannot
 * coerce. JsonUtils offers the same helpers as plain functions.
 */
package app.log

import app.robot.model.JsonModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * getString turns numbers and booleans into text, e.g. 5 gives "5".
 */
fun JSONObject.optStringOrNull(key: String): String? = if (this.isNull(key)) null else this.getString(key)

/**
 * getInt accepts numbers and numeric strings and truncates doubles: 3.9 gives 3, and "abc" throws.
 */
fun JSONObject.optIntegerOrNull(key: String): Int? = if (this.isNull(key)) null else this.getInt(key)

fun JSONObject.optBooleanOrFalse(key: String): Boolean = if (this.isNull(key)) false else this.getBoolean(key)

fun JSONObject.optLongOrZero(key: String): Long = if (this.isNull(key)) 0 else this.getLong(key)

fun JSONObject.optIntOrZero(key: String): Int = if (this.isNull(key)) 0 else this.getInt(key)

fun JSONObject.optBooleanOrNull(key: String): Boolean? = if (this.isNull(key)) null else this.getBoolean(key)

fun JSONObject.optJsonObject(key: String): JSONObject? = if (this.isNull(key)) null else this.getJSONObject(key)

/**
 * A null key gives "", just as a missing or null value does.
 */
fun JSONObject.optStringOrEmpty(key: String?): String {
    var result = ""
    key?.let {
        if (!(this.isNull(key))) result = this.getString(key)
    }
    return result
}

/**
 * optBoolean gives false for a missing or non-boolean value and also accepts the strings "true"
 * and "false".
 */
fun JSONObject.optBooleanValue(key: String): Boolean = this.optBoolean(key)

/**
 * Unlike the helpers above, this throws when the key is missing or holds null.
 */
fun JSONObject.optIntValue(key: String): Int = this.getInt(key)

fun JSONObject.readInt(key: String): Int = this.getInt(key)

fun List<JsonModel>.toJsonArray(): JSONArray {
    val array = JSONArray()
    this.forEach {
        // Each model serializes itself through toJson, and the list order is kept.
        array.put(it.toJson())
    }
    return array
}

/** The same JSON helpers, called as JsonUtils.x(json, key). */
object JsonUtils {
    fun optStringOrNull(json: JSONObject, key: String) = json.optStringOrNull(key)
    fun optIntegerOrNull(json: JSONObject, key: String) = json.optIntegerOrNull(key)
    fun optBooleanOrNull(json: JSONObject, key: String) = json.optBooleanOrNull(key)
    fun optJsonObject(json: JSONObject, key: String) = json.optJsonObject(key)
    fun optStringOrEmpty(json: JSONObject, key: String?) = json.optStringOrEmpty(key)
    /**
     * These default only on a missing or null value; a present value of the wrong type still
     * throws.
     */
    fun optBoolean(json: JSONObject, key: String) = json.optBooleanOrFalse(key)
    fun optInt(json: JSONObject, key: String) = json.optIntOrZero(key)
    fun optLong(json: JSONObject, key: String) = json.optLongOrZero(key)
    fun toJsonArray(list: List<JsonModel>) = list.toJsonArray()

    /** The value under key as JSON text: a nested object comes back as its JSON string. */
    fun readString(json: JSONObject, key: String): String = json.optString(key)
}

package app.robot.model

import org.json.JSONObject

/**
 * fromJson returns Any, so implementers may narrow the return type to themselves.
 */
interface JsonModel {

    fun toJson(): JSONObject

    fun fromJson(jsonString: String): Any

    // Hook for reading an already parsed JSON object; does nothing by default.
    fun parseFromJson(json: JSONObject) {}
}

/*
 * Holds a user account profile with its session tokens and converts it to and from JSON and to a
 * map. fromJson and toJson use the same thirteen keys, so a JSON round trip restores every field.
 * updateFromJson refreshes only the tokens and names. toMap sends a smaller set of fields, and
 * which fields it includes depends on the configured manufacturer.
 */
package app.robot.model

import app.log.JsonUtils
import app.sdk.Manufacturer
import app.sdk.SdkConfig
import org.json.JSONObject

data class User(
    var email: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var newsLetter: Boolean = false,
    var sernum: String = "",
    var robotName: String = "",
    var language: String = "",
    var phone: String = "",
    var terms: Boolean = false,
    var token: String = "",
    var refreshToken: String = "",
    var appKey: String = "",
    var accessKey: String = ""
) : MapConvertible, JsonModel {

    /**
     * Starts from the all-empty defaults and then overwrites every field from jsonData. JSONObject
     * throws JSONException on malformed text.
     */
    constructor(jsonData: String) : this() {
        fromJson(jsonData)
    }

    /**
     * A user counts as valid only when email, appKey and token are non-empty; the names, serial
     * number and other fields are not checked.
     */
    fun isValid(): Boolean {
        return email.isNotEmpty() && appKey.isNotEmpty() && token.isNotEmpty()
    }

    /**
     * Key casing is mixed, as in "Email" but "phone" and "refresh_token", and must match fromJson
     * exactly or a round trip loses fields.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("Email", email)
        put("AppKey", appKey)
        put("FirstName", firstName)
        put("LastName", lastName)
        put("Newsletter", newsLetter)
        put("Sernum", sernum)
        put("MyRobotName", robotName)
        put("Language", language)
        put("phone", phone)
        put("terms", terms)
        put("token", token)
        put("refresh_token", refreshToken)
        put("accessKey", accessKey)
    }

    /**
     * Overwrites only token, refreshToken, firstName and lastName, so a partial payload leaves
     * email, appKey and the remaining fields unchanged.
     */
    fun updateFromJson(jsonData: String) {
        val jsonObj = JSONObject(jsonData)
        token = JsonUtils.optStringOrEmpty(jsonObj, "token")
        refreshToken = JsonUtils.optStringOrEmpty(jsonObj, "refresh_token")
        firstName = JsonUtils.optStringOrEmpty(jsonObj, "FirstName")
        lastName = JsonUtils.optStringOrEmpty(jsonObj, "LastName")
    }

    /**
     * Returns this so the caller can use the filled object directly.
     */
    override fun fromJson(jsonString: String): Any {
        val jsonObj = JSONObject(jsonString)
        email = JsonUtils.optStringOrEmpty(jsonObj, "Email")
        appKey = JsonUtils.optStringOrEmpty(jsonObj, "AppKey")
        firstName = JsonUtils.optStringOrEmpty(jsonObj, "FirstName")
        lastName = JsonUtils.optStringOrEmpty(jsonObj, "LastName")
        newsLetter = JsonUtils.optBoolean(jsonObj, "Newsletter")
        sernum = JsonUtils.optStringOrEmpty(jsonObj, "Sernum")
        robotName = JsonUtils.optStringOrEmpty(jsonObj, "MyRobotName")
        language = JsonUtils.optStringOrEmpty(jsonObj, "Language")
        phone = JsonUtils.optStringOrEmpty(jsonObj, "phone")
        terms = JsonUtils.optBoolean(jsonObj, "terms")
        token = JsonUtils.optStringOrEmpty(jsonObj, "token")
        refreshToken = JsonUtils.optStringOrEmpty(jsonObj, "refresh_token")
        accessKey = JsonUtils.optStringOrEmpty(jsonObj, "accessKey")
        return this
    }

    /**
     * Neither branch includes appKey, accessKey, refreshToken, newsLetter or terms.
     */
    override fun toMap(): Map<String, Any> {
        // Aqualine omits token and Language. The map keys differ from the JSON keys, e.g.
        // sernum is sent as "robotSN".
        return if (SdkConfig.manufacturer == Manufacturer.Aqualine()) {
            mapOf(
                "email" to email, "firstName" to firstName, "lastName" to lastName,
                "robotName" to robotName, "phone" to phone, "robotSN" to sernum
            )
        } else {
            mapOf(
                "email" to email, "firstName" to firstName, "lastName" to lastName,
                "robotName" to robotName, "phone" to phone, "robotSN" to sernum, "token" to token,
                "Language" to language
            )
        }
    }
}

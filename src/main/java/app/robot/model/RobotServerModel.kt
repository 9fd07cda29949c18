/*
 * Holds one robot's server record as mutable fields, all defaulting to empty strings or false. It
 * reads and writes that record as JSON under the server's own key names, and toMap exports a
 * renamed subset for callers. The string constructor starts from the defaults and fills them
 * through fromJson, which assigns every field in place. isRegister travels as "Y"/"N" in JSON, and
 * isFree stays a raw string that free interprets.
 */
package app.robot.model

import app.log.optBooleanValue
import app.log.optStringOrEmpty
import app.repository.FeaturesManager
import app.sdk.Manufacturer
import app.sdk.SdkConfig
import org.json.JSONObject

data class RobotServerModel(
    var sern: String = "",
    var serial: String = "",
    var motorUnitSerial: String = "",
    var partName: String = "",
    var description: String = "",
    var model: String = "",
    var name: String = "",
    var registrationDate: String = "",
    var originalImageUrl: String = "",
    var mediumImageUrl: String = "",
    var smallImageUrl: String = "",
    var appKey: String = "",
    var isFree: String = "",
    var isRegister: Boolean = false,
    var showRemindMeLaterToast: Boolean = false,
    var destributorSernum: String = "",
    var robotFamily: String = ""
) :
    MapConvertible, JsonModel {

    /**
     * JSONObject(String) throws JSONException on malformed text, so construction fails rather than
     * yielding a default model.
     */
    constructor(jsonData: String) : this() {
        fromJson(jsonData)
    }

    /**
     * A new JSONObject is built on each call, and its keys are the same set that fromJson reads
     * back.
     */
    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("SERN", sern)
        jsonObject.put("SERNUM", serial)
        jsonObject.put("eSERNUM", motorUnitSerial)
        jsonObject.put("PARTNAME", partName)
        jsonObject.put("PARTDES", description)
        jsonObject.put("AppName", model)
        jsonObject.put("MyRobotName", name)
        jsonObject.put("RegDate", registrationDate)
        jsonObject.put("Originalmg", originalImageUrl)
        jsonObject.put("MediumImg", mediumImageUrl)
        jsonObject.put("SmallImg", smallImageUrl)
        jsonObject.put("AppKey", appKey)
        jsonObject.put("isFree", isFree)
        // The boolean is written as the string "Y" or "N", not as a JSON boolean.
        jsonObject.put("isReg", if (isRegister) "Y" else "N")
        // Unlike isReg, this flag is written as a JSON boolean.
        jsonObject.put("wr_ShowRemindMeToast", showRemindMeLaterToast)
        jsonObject.put("DestributorSERNUM",destributorSernum)
        jsonObject.put("RobotFamily",robotFamily)



        return jsonObject
    }

    /**
     * Overwrites the receiver and returns the same instance, so the call can be chained after
     * construction.
     */
    public override fun fromJson(jsonString: String): RobotServerModel {
        val jsonObject = JSONObject(jsonString)
        sern = jsonObject.optStringOrEmpty("SERN")
        serial = jsonObject.optStringOrEmpty("SERNUM")
        motorUnitSerial = jsonObject.optStringOrEmpty("eSERNUM")
        partName = jsonObject.optStringOrEmpty("PARTNAME")
        description = jsonObject.optStringOrEmpty("PARTDES")
        model = jsonObject.optStringOrEmpty("AppName")
        name = jsonObject.optStringOrEmpty("MyRobotName")
        registrationDate = jsonObject.optStringOrEmpty("RegDate")
        originalImageUrl = jsonObject.optStringOrEmpty("Originalmg")
        mediumImageUrl = jsonObject.optStringOrEmpty("MediumImg")
        smallImageUrl = jsonObject.optStringOrEmpty("SmallImg")
        appKey = jsonObject.optStringOrEmpty("AppKey")
        isFree = jsonObject.optStringOrEmpty("isFree")
        // isReg is read as a string and only "Y" counts as registered, as toJson writes it.
        isRegister = jsonObject.optStringOrEmpty("isReg") == "Y"
        // Read through the boolean helper, matching the JSON boolean that toJson writes under this
        // key.
        showRemindMeLaterToast = jsonObject.optBooleanValue("wr_ShowRemindMeToast")
        destributorSernum = jsonObject.optStringOrEmpty("DestributorSERNUM")
        robotFamily = jsonObject.optStringOrEmpty("RobotFamily")





        return this
    }

    /**
     * The map keys differ from the JSON keys, for example serial is exported as "robotSn" and
     * destributorSernum as "destributorRobotSN". The manufacturer is compared against a newly
     * built Manufacturer.Aqualine(), so which branch runs depends on how Manufacturer defines
     * equality. Non-Aqualine configs get nine entries, and Aqualine gets seven.
     */
    override fun toMap(): Map<String, Any> {
        // The registration flags are left out for Aqualine
        return if (SdkConfig.manufacturer != Manufacturer.Aqualine()) {
            mapOf(
                "motorUnitSn" to motorUnitSerial,
                "robotSn" to serial,
                "destributorRobotSN" to destributorSernum,
                "robotDescription" to description,
                "myRobotName" to name,
                "originalUrlImage" to originalImageUrl,
                "partName" to partName,
                "isRegister" to isRegister,
                "showRemindMeLaterToast" to showRemindMeLaterToast
            )
        } else {
            // In both branches sern, model, registrationDate, the medium and small image URLs,
            // appKey, isFree and robotFamily stay out of the map.
            mapOf(
                "motorUnitSn" to motorUnitSerial,
                "robotSn" to serial,
                "destributorRobotSN" to destributorSernum,
                "robotDescription" to description,
                "myRobotName" to name,
                "originalUrlImage" to originalImageUrl,
                "partName" to partName
            )

        }

    }

    /**
     * Delegates to the MapConvertible default.
     */
    override fun toMap(modelFeatures: FeaturesManager): Map<String, Any> = super.toMap(modelFeatures)

    /**
     * Only an exact "Y" counts as free, so "y", "N" and "" all give false.
     */
    val free: Boolean
        get() = isFree == "Y"


}

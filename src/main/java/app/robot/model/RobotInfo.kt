/*
 * Holds a robot's name and registration flag, set directly or read from a JSON reply given as text
 * or as a parsed object.
 */
package app.robot.model

import org.json.JSONObject

class RobotInfo {
    private var robotName: String = ""

    private var registered: Boolean = false
    fun getRobotName(): String = robotName

    fun setRobotName(robotName: String) {
        this.robotName = robotName
    }

    fun setRegistered(registered: Boolean) {
        this.registered = registered
    }

    constructor()


    constructor(jsonData: String) : this(JSONObject(jsonData))

    /**
     * A null object keeps an empty name and false; any missing key makes its org.json getter
     * throw.
     */
    constructor(jsonObject: JSONObject?) : this() {
        if (jsonObject != null) {
            jsonObject.getBoolean("isCurrLowerThenX")
            setRegistered(jsonObject.getBoolean("isReg"))
            setRobotName(jsonObject.getString("RobotName") ?: "")
        }
    }

    fun isRegistered(): Boolean = registered
}

/*
 * Builds the robot's MQTT topic names once at construction: six shadow topics share the shadow
 * prefix for the serial, and the main topic sits under its own namespace; the getters only return
 * these stored strings.
 */
package app.aws

/**
 * All topic names derive from the motor unit serial. For serial "S1", the get topic is
 * "$aws/things/S1/shadow/get" and the main topic is "Cymeria/S1/main".
 */
internal class TopicNames(robotMotorUnitSerial: String = "XXX") {
    /**
     * Assigned only in init, which runs after these initializers.
     */
    private var updateTopic = ""
    private var updateAcceptedTopic = ""
    private var updateRejectedTopic = ""
    private var getTopic = ""
    private var getAcceptedTopic = ""
    private var getRejectedTopic = ""
    private var mainTopic = ""

    fun getMainTopic(): String {
        return mainTopic
    }

    init {
        // The dollar sign is escaped so it stays literal in the topic, and the serial is inserted
        // as given, with no escaping.
        val shadowTopic = String.format("\$aws/things/%s/shadow", robotMotorUnitSerial)
        updateTopic = "$shadowTopic/update"
        updateAcceptedTopic = "$shadowTopic/update/accepted"
        updateRejectedTopic = "$shadowTopic/update/rejected"
        getTopic = "$shadowTopic/get"
        getAcceptedTopic = "$shadowTopic/get/accepted"
        getRejectedTopic = "$shadowTopic/get/rejected"
        mainTopic = String.format("Cymeria/%s/main", robotMotorUnitSerial)
    }

    fun getTopic(): String {
        return getTopic
    }

    fun getAcceptedTopic(): String {
        return getAcceptedTopic
    }

    fun getRejectedTopic(): String {
        return getRejectedTopic
    }

    fun getUpdateTopic(): String {
        return updateTopic
    }

    fun getUpdateAcceptedTopic(): String {
        return updateAcceptedTopic
    }

    fun getUpdateRejectedTopic(): String {
        return updateRejectedTopic
    }
}

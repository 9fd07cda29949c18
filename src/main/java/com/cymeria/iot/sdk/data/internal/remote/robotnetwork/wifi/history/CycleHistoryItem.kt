/*
 * Maps one row of the cymeria_iot_history DynamoDB table, keyed by motor-unit serial and robot
 * turn-on count, and keeps a parsed HistoryDetailsItem in step with it. The setters for the
 * turn-on count, system data and notification ID copy or parse their values into history as the
 * mapper fills the object, and toMap reports only that parsed history.
 */
package com.cymeria.iot.sdk.data.internal.remote.robotnetwork.wifi.history

import app.history.HistoryDetailsItem
import app.history.HistoryItemParser
import app.log.Logger
import app.robot.model.MapConvertible
import androidx.annotation.Keep
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBRangeKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import java.io.Serializable
import java.util.Date

@Keep
@DynamoDBTable(tableName = "cymeria_iot_history")
class CycleHistoryItem : Serializable, MapConvertible {

    @get:DynamoDBHashKey(attributeName = "musn")
    var motorUnitSerial: String? = null

    @field:DynamoDBRangeKey(attributeName = "rTurnOnCount")
    var robotTurnOnCount: Int? = null
        set(value) {
            // History is updated before the field is stored, and a null count is passed on as
            // null.
            history.setTurnOnCount(value)
            field = value
        }

    @get:DynamoDBAttribute(attributeName = "PickUpMode")
    var pickup: Boolean? = null

    @get:DynamoDBAttribute(attributeName = "SystemDataTimeStamp")
    var timeStamp: Date? = null

    @field:DynamoDBAttribute(attributeName = "SystemData")
    var systemData: List<String>? = null
        set(value) {
            Logger.logDebug(this, "set systemData")
            field = value
            // Parsing must follow the assignment because parseData reads systemData; a null list
            // leaves history as it was.
            parseData()
        }

    @field:DynamoDBAttribute(attributeName = "NotificationID")
    var notificationId: String? = null
        set(value) {
            Logger.logDebug(this, "set notificationId")
            // "N/A" marks a record without a notification
            history.setNotificationId(if (value != "N/A") value else null)
            field = value
        }


    /**
     * Setters write into whatever object this holds at that moment, so replacing it after the
     * columns are set drops the values copied so far.
     */
    var history: HistoryDetailsItem = HistoryDetailsItem()

    private fun parseData() {
        Logger.logDebug(this, "parseData robotTurnOnCount = $robotTurnOnCount")
        systemData?.let {
            HistoryItemParser.parseInto(it, history)
        }
    }

    /**
     * Built from history alone, so pickup, timeStamp and motorUnitSerial are not added here.
     */
    override fun toMap(): Map<String, Any?> {
        return history.toMap()
    }


    override fun toString(): String {
        return "CycleHistoryItem(" +
                "motorUnitSerial = $motorUnitSerial, " +
                "robotTurnOnCount = $robotTurnOnCount, " +
                "PickUpMode = $pickup, " +
                "SystemDataTimeStamp = $timeStamp, " +
                "history=$history)"
    }

}

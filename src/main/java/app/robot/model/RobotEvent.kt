/*
 * Models the events the robot layer raises as a closed set, where each subclass fixes its
 * EventType and passes its constructor argument through as data. Only the Wi-Fi and cloud
 * connection-status events supply flag, so it stays null for every other event.
 */
package app.robot.model

import app.cleaning.Temperature
import app.repository.FeaturesManager
import app.settings.InWaterSettings

/**
 * The payload is typed Any?, so a consumer has to check type before it casts data.
 */
sealed class RobotEvent(
    val type: EventType,
    val data: Any?,
    val flag: Boolean? = null

) : MapConvertible {

    /**
     * Both toMap overrides only delegate to the MapConvertible defaults.
     */
    override fun toMap(): Map<String, Any?> = super.toMap()

    override fun toMap(features: FeaturesManager): Map<String, Any> = super.toMap(features)

    class DynamicTopicSuccessEvent(dynamicArrayList: ArrayList<String>) : RobotEvent(
        EventType.DYNAMIC_TOPIC_SUCCESS_EVENT,
        dynamicArrayList
    )

    /**
     * Temperature readings arrive under the combined temperature-and-in-water type, not
     * IN_WATER_EVENT.
     */
    class TemperatureEvent(temperature: Temperature) : RobotEvent(
        EventType.GET_TEMPERATURE_AND_IN_WATER_EVENT, temperature

    )

    class InWaterEvent(data: InWaterSettings?) : RobotEvent(
        EventType.IN_WATER_EVENT, data

    )


    class NetworkListEvent(networkList: List<WifiNetwork>) : RobotEvent(
        EventType.NETWORK_LIST, networkList
    )

    class PwsFeaturesEvent(pwsFeaturesModel: PwsFeaturesModel) : RobotEvent(
        EventType.PWS_FEATURES, pwsFeaturesModel
    )

    class BleRssiEvent(data: Int) : RobotEvent(
        EventType.BLE_RSSI, data
    )
    /**
     * These three events carry no payload, so their data is always null.
     */
    class ReadInternalParamsEvent() : RobotEvent(
        EventType.READ_INTERNAL_PARAMS_READ_ROBOT, null
    )
    class ReadStatusNotificationEvent() : RobotEvent(
        EventType.READ_STATUS_NOTIFICATION_07, null
    )
    class UpdateTimeZoneNameEvent() : RobotEvent(
        EventType.UPDATE_TIME_ZONE_NAME, null
    )

    /**
     * The Wi-Fi status payload may be null, while the cloud status event requires a non-null
     * RobotStatus.
     */
    class ReadWifiConnectionStatusEvent(flag:Boolean, data: RobotStatus?) : RobotEvent(
        EventType.READ_WIFI_CONNECTION_STATUS, data, flag
    )

    class ReadCloudConnectionStatusEvent(flag:Boolean, status: RobotStatus) : RobotEvent(
        EventType.READ_CLOUD_CONNECTION_STATUS, status, flag
    )



}

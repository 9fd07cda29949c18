package com.cymeria.iot.sdk.data.external.manager.robotcontroller

import androidx.annotation.Keep

/**
 * How the app reaches the robot: Bluetooth only, the cloud only, or the cloud when the robot is
 * online there and Bluetooth otherwise. Saved by name.
 */
@Keep
enum class RobotConnectivityType {
    /**
     * The choice is saved by name, so renaming a constant loses the stored value.
     */
    BLE,
    WIFI,
    AUTO
}

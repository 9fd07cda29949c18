/*
 * The connection states reported to the app, with separate connecting states for Bluetooth and the
 * cloud.
 */
package com.cymeria.iot.sdk.data.external.manager.robotcontroller

import androidx.annotation.Keep

@Keep
enum class RobotConnectionStatus {
    UNKNOWN,
    BLE_CONNECTING,
    CLOUD_CONNECTING,
    CONNECT,
    CONNECTION_ERROR,
    DISCONNECT
}

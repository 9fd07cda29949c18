package model

/** A Wi-Fi network a provisioning device reported: saved when its index is 0 or more. */
class WifiNetworkInfo(
    val ssid: String,
    val bssid: ByteArray,
    val rssi: Int,
    val networkType: Int,
    val index: Int,
    val isConnected: Boolean,
    val last: Boolean
)

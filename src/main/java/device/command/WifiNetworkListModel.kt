/*
 * Turns a list of Wi-Fi networks into a map keyed by network name, each entry holding the ssid,
 * the connection flag, a one-entry security map from type ordinal to label, and the rssi.
 */
package device.command

import app.robot.model.MapConvertible
import app.robot.model.WifiNetwork

class WifiNetworkListModel(
    private val networkList: List<WifiNetwork>
): MapConvertible {
    override fun toMap(): Map<String, Any?> {
        var map = emptyMap<String, Any?>()
        var hiddenCount = 0

        networkList.forEach { network ->
            if (network.wifiName == "") {
                network.wifiName = "Hidden Network$hiddenCount"
                hiddenCount++
            }
            val pair = network.wifiName to mapOf(
                "ssid" to network.wifiName,
                "isConnected" to network.connected,
                "security" to mapOf(
                    network.securityType?.ordinal to network.securityType?.label
                ),
                "rssi" to network.rssi
            )
            // A repeated name replaces the earlier entry.
            map = map + mapOf(pair)
        }

        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiNetworkListModel) return false
        return networkList == other.networkList
    }

    override fun hashCode(): Int {
        return networkList.hashCode()
    }

    override fun toString(): String {
        return "WifiListResponse(networkList=$networkList)"
    }

}

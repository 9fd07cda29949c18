/*
 * Parses one Wi-Fi network entry from a byte record into a name, signal strength, security type
 * and connection flag. Any field after a truncated end keeps its default.
 */
package app.robot.model

import app.log.HexUtils
import java.io.Serializable
import java.nio.charset.StandardCharsets

class WifiNetwork(
    data: ByteArray) : Serializable {

    var wifiName : String = ""
    var rssi: Int? = null
        private set
    var securityType: WifiEncryption? = null
        private set
    var connected: Boolean? = null
        private set

    init {
        parse(data)
    }

    // Layout: name length, ASCII name, RSSI, security type, connected flag
    private fun parse(data: ByteArray) {
        if (data.isEmpty()) return
        // For example, [3,'a','b','c',-60,2,1] gives the name "abc", rssi -60, securityType from
        // code 2 and connected from the final byte.
        var index = 0
        val nameLength = data[index]
        // If the name length reaches past the array, parsing stops with every field unset. A zero
        // or negative length byte gives an empty name and skips only that byte.
        if (nameLength > 0 && nameLength >= data.size) return
        wifiName = if (nameLength > 0) {
            String(data.sliceArray(1..nameLength), StandardCharsets.US_ASCII)
        } else {
            ""
        }
        index += if (nameLength > 0) nameLength + 1 else 1
        if (index >= data.size) return
        rssi = data[index].toInt()
        index += 1
        if (index >= data.size) return
        securityType = WifiEncryption.fromCode(data[index])
        index += 1
        if (index >= data.size) return
        connected = HexUtils.isOne(data[index])
    }

    override fun toString(): String {
        return "WifiNetworkModel(wifiName=$wifiName, rssi=$rssi, securityType=$securityType, isConnected=$connected)"
    }
}

/*
 * Maps the byte code for a Wi-Fi security type to its label, and any unlisted code falls back to
 * INVALID.
 */
package app.robot.model

enum class WifiEncryption(val code: Byte, val label: String) {
    INVALID(0, "NOT_USED"),
    OPEN(1, "OPEN"),
    WPA_WPA2_Personal(2, "WPA/WPA2 Personal"),
    WEP(3, "WEP"),
    WPA_WPA2_Enterprise(4, "WPA/WPA2 Enterprise");

    companion object {
        fun fromCode(code: Byte): WifiEncryption {
            return values().firstOrNull { it.code == code } ?: INVALID
        }
    }
}

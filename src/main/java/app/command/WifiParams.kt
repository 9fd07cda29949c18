/*
 * Checks Wi-Fi join arguments from a map. The network name is required and must be non-empty, the
 * password is optional and limited to 32 characters, and the security byte is optional and must
 * map to a known WifiEncryption code. Failures are gathered into one InvalidCommandArgs status
 * that validate returns.
 */
package app.command

import app.robot.model.RobotStatus
import app.robot.model.WifiEncryption

class WifiParams
{
    private val errors = StringBuilder()
    var networkName = ""
        private set
    var networkPassword = ""
        private set
    var securityByte = WifiEncryption.WPA_WPA2_Personal.code
        private set
    var result: RobotStatus = RobotStatus.default()
        private set

    fun validate(): RobotStatus = result

    constructor()

    constructor(commandParams: Any?) : this() { parseArguments(commandParams) }

    private fun parseArguments(commandParams: Any?)
    {
        val map = commandParams as Map<*, *>
        if (map["networkName"] is String && ((map["networkName"] as String).isNotEmpty())) networkName = (map["networkName"] as String)
        else errors.append("networkName should be String and not empty,\n")


        // A missing or non-String password is treated as empty rather than as an error.
        if (map["networkPassword"] !is String)
        {
            networkPassword = ""
        }
        else
        {
            val password = map["networkPassword"] as String
            // Length counts UTF-16 chars, so a 33-character password is rejected and
            // networkPassword stays empty.
            if (password.length > 32)
                errors.append("invalid value, password is more than 32 characters,\n")
            else
                networkPassword = password
        }

        // An absent security byte falls back to the WPA/WPA2 Personal code.
        if (map["securityByte"] == null)
            securityByte = WifiEncryption.WPA_WPA2_Personal.code
        else
        {
            // Only a boxed Byte passes this check; an Int such as 3 is rejected.
            if (map["securityByte"] !is Byte)
                errors.append("invalid value, securityType should be Byte,\n")
            else
            {
                val securityType = (map["securityByte"] as Byte)
                // A byte that fromCode maps to INVALID is reported, and securityByte keeps its
                // default.
                if (WifiEncryption.fromCode(securityType) == WifiEncryption.INVALID)
                    errors.append("invalid Byte value,\n")
                else
                    securityByte = securityType
            }
        }

        if (errors.isNotEmpty())
            result = RobotStatus.InvalidCommandArgs(errors.toString())
    }
}

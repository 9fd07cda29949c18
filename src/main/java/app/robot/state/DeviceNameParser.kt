package app.robot.state

import app.log.Logger
import java.util.regex.Pattern

/*-----------------------------------------------------------------------------
 * object : DeviceNameParser
 * Determine the device type and sub-type we have scanned for.
 ----------------------------------------------------------------------------*/
object DeviceNameParser {

    /*-----------------------------------------------------------------------------
     * matchesPwsPattern
     *
     * Parameters -
     * thisDeviceName - the device name or the name of a service.
     *
     * Returns -
     * true if the name matches the PWS advertising name pattern.
     ----------------------------------------------------------------------------*/
    private fun matchesPwsPattern(thisDeviceName: String): Boolean {
        // matches() requires the whole name to fit, so nothing may follow the PWS suffix. The
        // class [M m] also accepts a space as the first character.
        val pattern = Pattern.compile("^[M m][A-Za-z0-9]_(PWS|pws)")
        val matcher = pattern.matcher(thisDeviceName)
        return matcher.matches()
    }

    /*-----------------------------------------------------------------------------
     * isIotPwsName
     *
     * Parameters -
     * thisName - the name to check
     *
     * Returns -
     * true if we have "IoT_PWS"
     ----------------------------------------------------------------------------*/
    private fun isIotPwsName(thisName: String): Boolean {
        return thisName=="IoT_PWS"
    }

    /*-----------------------------------------------------------------------------
     * isM800Serial
     *
     * A serial number is 8 characters long, starts with a letter, does not
     * end with a digit and contains no spaces.
     ----------------------------------------------------------------------------*/
    private fun isM800Serial(serialNum: String): Boolean {
        // Example: "AB12345X" passes the check. "AB123456" fails because it ends in a digit, and
        // any 7- or 9-character string fails on length.
        return serialNum.length == 8 &&
                serialNum[0].isLetter() &&
                !serialNum[7].isDigit() &&
                !serialNum.contains(" ")
    }

    /*-----------------------------------------------------------------------------
     * parseSerialPeripheralName
     *
     * Parameters -
     * thisName - the peripheral name
     *
     * Returns -
     * the serial number of an M2 - M5 robot decoded from the hex-encoded
     * peripheral name, or null if it cannot be decoded into a valid serial.
     ----------------------------------------------------------------------------*/
    private fun parseSerialPeripheralName(thisName: String?): String?
    {
        var rv:String?
        rv = null

        if(thisName!=null) {

            // Six hex byte pairs are needed, so at least 12 characters. Any characters after the
            // first 12 are ignored.
            if (thisName.length < 12) {
                rv = null
            } else {
                try {
                    val pchar3 = thisName.substring(0, 2)

                    val pchar3Int = Integer.parseInt(pchar3, 16)
                    var pchar3Str = pchar3Int.toString()
                    // A value of 0-9 is kept as a decimal digit; a larger value is offset by 0x30
                    // to a character. Example: "0A" gives 10, plus 0x30 is 0x3A, which is ':'.
                    if (pchar3Int <= 9)
                        pchar3Str = pchar3Int.toString()
                    else
                        pchar3Str =(pchar3Int +0x30).toChar().toString()

                    val pchar4hex = thisName.substring(2, 4)
                    val pchar4Int = (pchar4hex).toInt(16)
                    var pchar4Str = pchar4Int.toString()
                    // Pads to two digits, so "05" gives "05". Any value over 99 adds a third
                    // digit, and the result then fails the 8-character check.
                    if (pchar4Str.length == 1)
                        pchar4Str = "0$pchar4Int"

                    val pchar5 = thisName.substring(4, 6)
                    val pchar5Int = pchar5.toInt(16)
                    var pchar5Str = pchar5Int.toString()
                    if (pchar5Str.length == 1)
                        pchar5Str = "0$pchar5Int"

                    val pchar6Dat = thisName.substring(6, 8)
                    val pchar6hex = Integer.parseInt(pchar6Dat, 16)

                    // Only an upper case letter or a digit is kept
                    val pchar6Str = pchar6hex + 0x30
                    var pchar6hexChar = pchar6Str.toChar().toString()

                    // Example: byte 0x11 plus 0x30 is 0x41, 'A', which is kept. A character
                    // outside A-Z and 0-9 is dropped, which shortens the result.
                    if( pchar6Str < 0x41 || pchar6Str > 0x5A) {
                        if(pchar6Str < 0x30 || pchar6Str > 0x39)
                            pchar6hexChar = ""
                    }

                    val pchar7hec = thisName.substring(8, 10)
                    val pchar7hex = Integer.parseInt(pchar7hec, 16)
                    val pchar7Int = pchar7hex.toChar()

                    val pchar8hex = thisName.substring(10, 12)
                    val pchar8Int = Integer.parseInt(pchar8hex, 16).toChar()

                    // The last two bytes are taken as raw character codes with no offset.
                    val pchar8State = "" + pchar7Int + pchar8Int
                    rv = pchar3Str + pchar4Str + pchar5Str + pchar6hexChar + pchar8State

                    // The assembled string must pass the same serial check used for M800 names, or
                    // the name is rejected.
                    if(!isM800Serial(rv)) {
                        rv = null
                    }
                }
                catch (e :Exception)
                {
                    // Invalid hex throws NumberFormatException, which is treated as not a serial.
                    Logger.logError(this, "parseSerialPeripheralName exception - ${e.localizedMessage}")
                    rv=null
                }
            }
        }
        return rv
    }
    /*-----------------------------------------------------------------------------
     * detectDeviceType
     *
     * Given a device name we detect the robot type and return the accepted
     * device name, protocol kind and robot kind as a Triple.
     * If the device name is not recognised we return null.
     *
     * Parameters -
     * deviceName - the device name to check
     ----------------------------------------------------------------------------*/
    fun detectDeviceType(deviceName : String) : Triple<String, ProtocolKind, RobotKind>?
    {
            var rv : Triple<String, ProtocolKind, RobotKind>?

        if (matchesPwsPattern(deviceName)) {
            rv = Triple(deviceName, ProtocolKind.newBLEPWS, RobotKind.BLE)
        }
        else if (isIotPwsName(deviceName)) {
            rv = Triple(deviceName, ProtocolKind.newIOTPWS, RobotKind.IOT)
        }
        else if (isM800Serial(deviceName)) {
            rv = Triple(deviceName, ProtocolKind.M800, RobotKind.IOT)
        }
        else if (null != parseSerialPeripheralName(deviceName)) {
            // The name is decoded twice. The result is the same both times, so the !! cannot fail.
            val peripheralName = parseSerialPeripheralName(deviceName)!!
            rv = Triple(peripheralName, ProtocolKind.M2M5, RobotKind.BLE)
        }
        else if(deviceName.startsWith("kCBAdvDataLocalName")) {
            rv = Triple(deviceName, ProtocolKind.PWS, RobotKind.IOT)
        }
        else
        {
            rv = null
        }
        return rv
    }

    fun parseQrCode(qrString: String): String? {
        // Keeps the text before the first '='; a string with no '=' is used whole. The code must
        // be 10 characters with letters at positions 0, 6 and 7, otherwise the result is null.
        val qrCode = qrString.split("=").first()
        return qrCode.takeIf { it.length == 10 && it[0].isLetter()  && it[6].isLetter() &&  it[7].isLetter()}
    }
}

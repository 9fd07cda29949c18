/*
 * Encodes the SSID, optional password and security type as a Wi-Fi setup payload. On success it
 * switches its command to networkConnectionStatus and reports a connect in progress; on failure it
 * reports the result.
 */
package app.robot.command

import app.robot.model.RobotStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import device.command.PriorityLevel

data class WriteWifiParametersCommand(
    private val ssid: String,
    private val password: String?,
    private val securityType: Byte
) : RobotCommand() {
  override val name: String = "WriteWifiParameters"
  override val opcode: Byte = 0xCD.toByte()
  override val defaultPriority = PriorityLevel.HIGH.value
  override var command: AppCommand = AppCommand.wifiParams

  override fun getPayload(): ByteArray {
    val ssidData: ByteArray = ssid.toByteArray(Charsets.UTF_8)
    val passwordData: ByteArray = password?.toByteArray(Charsets.UTF_8) ?: byteArrayOf()
    // The layout is SSID length, SSID, password length, password, type. For example, "ab" and
    // "xyz" give 8 bytes: 2, a, b, 3, x, y, z, type. A null password writes length 0.
    val payload = ByteArray(1 + ssidData.size + 1 + passwordData.size + 1)
    var offset = 0

    // Write SSID length and SSID
    payload[offset] = ssidData.size.toByte()
    offset++
    ssidData.copyInto(payload, destinationOffset = offset)
    offset += ssidData.size

    // Write password length and password
    payload[offset] = passwordData.size.toByte()
    offset++
    passwordData.copyInto(payload, destinationOffset = offset)
    offset += passwordData.size

    // Write security type
    payload[offset] = securityType

    return payload
  }

  override fun onResponse(success: Boolean, data: ByteArray?) {
    if (!success) {
      reportResult(success)
      return
    }
    command = AppCommand.networkConnectionStatus
    reportStatus(RobotStatus.WifiConnectInProgress())
  }
}

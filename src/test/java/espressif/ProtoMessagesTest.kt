/*
 * Checks that the Wi-Fi config and scan protobuf messages survive serialization to bytes and back.
 * Each message is built, written with toByteArray, parsed again and compared. The checks cover the
 * oneof payload case, bytes fields read back as UTF-8 text, and enum values from the shared
 * constants messages.
 */
package espressif

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class ProtoMessagesTest {
    @Test
    fun configAndScanPayloadsRoundTripThroughTheirBytes() {
        // ssid and passphrase are bytes fields, so text goes in through ByteString.copyFromUtf8;
        // setCmdSetConfig also selects that member of the payload oneof.
        val config = WifiConfig.WiFiConfigPayload.newBuilder()
            .setMsg(WifiConfig.WiFiConfigMsgType.TypeCmdSetConfig)
            .setCmdSetConfig(WifiConfig.CmdSetConfig.newBuilder()
                .setSsid(ByteString.copyFromUtf8("home")).setPassphrase(ByteString.copyFromUtf8("pw")).setChannel(6))
            .build()
        val configRead = WifiConfig.WiFiConfigPayload.parseFrom(config.toByteArray())
        // Generated messages compare by field values, so equality after parsing shows that no set
        // field was lost.
        assertEquals(config, configRead)
        assertEquals(WifiConfig.WiFiConfigPayload.PayloadCase.CMD_SET_CONFIG, configRead.payloadCase)
        assertEquals("home", configRead.cmdSetConfig.ssid.toStringUtf8())

        val status = WifiConfig.RespGetStatus.newBuilder().setStatus(Constants.Status.Success)
            .setStaState(WifiConstants.WifiStationState.ConnectionFailed).setFailReason(WifiConstants.WifiConnectFailedReason.NetworkNotFound).build()
        assertEquals(WifiConstants.WifiConnectFailedReason.NetworkNotFound, WifiConfig.RespGetStatus.parseFrom(status.toByteArray()).failReason)

        // The second entry leaves channel and auth unset, and equality still holds after the round
        // trip; the entries keep their order, as checked below.
        val scan = WifiScan.WiFiScanPayload.newBuilder()
            .setMsg(WifiScan.WiFiScanMsgType.TypeRespScanResult)
            .setRespScanResult(WifiScan.RespScanResult.newBuilder()
                .addEntries(WifiScan.WiFiScanResult.newBuilder().setSsid(ByteString.copyFromUtf8("home")).setChannel(6).setRssi(-48)
                    .setAuth(WifiConstants.WifiAuthMode.WPA2_PSK))
                .addEntries(WifiScan.WiFiScanResult.newBuilder().setSsid(ByteString.copyFromUtf8("cafe")).setRssi(-82)))
            .build()
        val scanRead = WifiScan.WiFiScanPayload.parseFrom(scan.toByteArray())
        assertEquals(scan, scanRead)
        assertEquals(listOf("home", "cafe"), scanRead.respScanResult.entriesList.map { it.ssid.toStringUtf8() })
        assertEquals(WifiConstants.WifiAuthMode.WPA2_PSK, scanRead.respScanResult.getEntries(0).auth)
        // toBuilder works on a copy, so clearing the oneof leaves scanRead untouched and gives a
        // message whose payload case is PAYLOAD_NOT_SET.
        assertEquals(WifiScan.WiFiScanPayload.PayloadCase.PAYLOAD_NOT_SET,
            scanRead.toBuilder().clearPayload().build().payloadCase)
    }
}

/*
 * Checks the frames commands send to the robot and how commands read replies. buildPacketHex gives
 * the command name, a colon and the frame in hex, and commands with the same packet are equal.
 * parseResponse returns a byte that the tests expect to be 0 for a finished reply, 1 for a reply
 * meant for another command, and 2 when more chunks are needed. A StatusListener or
 * RobotConnectionListener receives the result.
 */
package device.command

import app.protocol.StartupCommand
import app.protocol.TemperatureCommand
import app.robot.StatusListener
import app.robot.command.WifiListResponseCommand
import app.robot.command.WriteWifiParametersCommand
import app.robot.model.RobotEvent
import app.robot.model.RobotStatus
import app.robot.model.WifiNetwork
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import robot.connection.RobotConnectionListener

/** The frames the app sends to the robot and how it reads the replies. */
class FrameTest {
    @Test
    fun framesCarryHeaderPayloadAndChecksum() {
        // The expected strings pin the header, payload and checksum of each frame.
        assertEquals("PWS ON:ab03fff806000002ab", StartupCommand().buildPacketHex())
        assertEquals("WriteWifiParameters:ab03fffecd000904686f6d65027077020619",
            WriteWifiParametersCommand("home", "pw", 2).buildPacketHex())
        // requests with the same packet are one key
        assertEquals(1, hashSetOf(StartupCommand(), StartupCommand()).size)
    }

    @Test
    fun aReplyReportsItsStatusAndAForeignOneIsLeftAlone() {
        val heard = mutableListOf<Pair<AppCommand, RobotStatus>>()
        val command = StartupCommand().apply {
            callback = object : StatusListener {
                override fun onCommand(appCommand: AppCommand, status: RobotStatus) {
                    heard += appCommand to status
                }
            }
        }
        // A reply with another name prefix returns 1 and does not reach the listener.
        assertEquals(1.toByte(), command.parseResponse("x:ab03fff80700010001b6".toByteArray()))
        // A matching reply returns 0, and the listener hears startUpCleaner with
        // WritePwsResponseAckError once.
        assertEquals(0.toByte(), command.parseResponse("PWS ON:ab03fff80600010102ad".toByteArray()))
        assertEquals(listOf(AppCommand.startUpCleaner to RobotStatus.WritePwsResponseAckError()), heard)
        // an acknowledgement too short to hold a reading is taken without one
        TemperatureCommand(null).complete(true, byteArrayOf(1))
    }

    @Test
    fun aLongReplyIsReadAcrossChunks() {
        val events = mutableListOf<RobotEvent>()
        val command = WifiListResponseCommand(object : RobotConnectionListener {
            override fun onEvent(data: RobotEvent) {
                events += data
            }
        })
        // The first chunk carries the name prefix and the first 20 hex characters, and returns 2.
        // The rest has no prefix and completes with 0.
        val frame = "ab03fffec600090004686f6d65c4020105ee"
        assertEquals(2.toByte(), command.parseResponse("WifiList:${frame.take(20)}".toByteArray()))
        assertEquals(0.toByte(), command.parseResponse(frame.drop(20).toByteArray()))
        // The finished reply sends one event whose data is a list of one network.
        val network = (events.single().data as List<*>).single() as WifiNetwork
        assertEquals("home", network.wifiName)
        assertEquals(-60, network.rssi)
        // the same request reads a later whole reply afresh
        assertEquals(0.toByte(), command.parseResponse("WifiList:$frame".toByteArray()))
        assertEquals(2, events.size)
    }
}

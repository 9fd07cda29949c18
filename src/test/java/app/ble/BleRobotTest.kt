/*
 * Robolectric tests over the Bluetooth link: discovery and its Bluetooth-off error, connection up
 * and down, and a failed feature fetch. They also cover command effects on the robot's fields,
 * Wi-Fi setup, the robot data model, argument checks, and retries of unanswered requests. Each
 * test runs in a RobotSession, so it starts signed in with the robot in range and ends released.
 * Results are read from the events AppBridge recorded and from the robot's fields.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import com.facebook.react.bridge.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The robot jobs over Bluetooth, from the module the app's package creates to the robot stand-in. */
@RunWith(RobolectricTestRunner::class)
class BleRobotTest : RobotSession() {
    @Test
    fun discoveryReportsTheAdvertisingRobotAndBluetoothOff() {
        module.startScanning()
        run(1.5)
        // The first device of the last discovery event is the robot, with its address and motor
        // unit MU0001.
        val device = last("newDevicesFound").getArray("devices")!!.getMap(0)
        assertEquals(robot.address, device.getString("peripheralStringUUID"))
        assertEquals("MU0001", device.getMap("robotDetails")!!.getString("motorUnitSn"))

        module.stopScanning()
        // After stopScanning, no discovery event arrives in 2 s, while fetching the last connected
        // peripheral adds exactly one at once, without running the looper.
        val found = bridge.events("newDevicesFound").size
        run(2.0)
        assertEquals(found, bridge.events("newDevicesFound").size)
        module.tryToFetchLastConnectedPeripherl(robot.address)
        assertEquals(found + 1, bridge.events("newDevicesFound").size)

        // With Bluetooth disabled, starting a scan reports -86 straight away.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        module.startScanning()
        assertEquals(mapOf("-86" to "ble off"), last("scanError").toHashMap())
    }

    @Test
    fun connectionComesUpReportsItsStatusAndGoesDown() {
        connect()
        val change = last("onRobotConnectionChange")
        assertTrue(change.getBoolean("isConnect"))
        assertEquals(mapOf("1" to "Success"), change.getMap("status")!!.toHashMap())
        assertEquals(robot.address, change.getMap("robotDict")!!.getString("peripheralStringUUID"))
        // No scan callbacks remain registered once the robot is connected.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.isEmpty())
        assertEquals("CONNECT", connectionStatus())

        // Switching to Bluetooth while already on it still reports status 1.
        module.switchConnectivity("ble")
        run(1.0)
        assertEquals("1", status("commandsRequestStatus", "switchConnectivity").keys.single())

        module.disconnectToRobot()
        run(1.0)
        assertEquals("DISCONNECT", connectionStatus())
    }

    @Test
    fun aConnectionWhoseFeaturesCannotBeFetchedSaysSo() {
        // Without features for serial AB12345X, the connection reports isConnect false with status
        // -163.
        service.features.remove("AB12345X")
        connect()
        val change = last("onRobotConnectionChange")
        assertFalse(change.getBoolean("isConnect"))
        assertTrue(change.getMap("status")!!.toHashMap().containsKey("-163"))
    }

    @Test
    fun commandsChangeTheRobot() {
        connect()
        val answers = mutableListOf<Any?>()
        module.startUpCleaner()
        run(1.0)
        module.changeCleaningMode("floor")
        module.setDelayTime(120, true, "walls")
        module.setRobotLEDs("disco", true)
        module.setWeeklyTime(1, true, true, 8, 30, Callback { answers += it[0] })
        module.manualDrive("forward", 50)
        run(3.0)
        // The robot fields reflect the calls above: power on, the floor mode, the delay bytes, the
        // LED mode bits, the weekly slot, and the drive direction with speed 50.
        assertEquals(1, robot.pwsState)
        assertEquals(3, robot.cleanMode)
        assertEquals(listOf<Byte>(2, 1, 6), robot.delay.slice(listOf(0, 2, 5)))
        assertEquals(1, robot.led and 3)
        assertEquals(listOf<Byte>(1, 1, 8, 30), robot.weekly.toList().subList(2, 6))
        assertEquals(1 to 50, robot.driving)

        module.sendWeeklyRepeat(false, Callback { answers += it[0] })
        module.quitManualDrive()
        module.shutdownCleaner()
        run(3.0)
        // Both callback commands answer "1". Turning weekly repeat off, quitting manual drive and
        // shutting down set weekly[0] to 1, clear driving and set pwsState to 0.
        assertEquals(listOf<Any?>("1", "1"), answers)
        assertEquals(1.toByte(), robot.weekly[0])
        assertEquals(null, robot.driving)
        assertEquals(0, robot.pwsState)
        for (command in listOf("startUpCleaner", "setCleaningMode", "setDelayTime", "setRobotLeds", "setWeeklyTimer", "manualDrive",
                "setWeeklyRepeat", "quitManualDriveMode", "shutdownCleaner")) {
            assertEquals(command, mapOf("1" to "Success"), status("commandsRequestStatus", command))
        }
        // Only these five commands are expected to have a robot acknowledgement event.
        for (command in listOf("startUpCleaner", "setCleaningMode", "setDelayTime", "setRobotLeds", "shutdownCleaner")) {
            assertEquals(command, mapOf("1" to "Success"), status("observeCommandsAcknolage", command))
        }
    }

    @Test
    fun robotWifiSetupSendsTheNetworkOverBluetooth() {
        connect()
        // Registers home with its password on the robot before the setup writes it.
        robot.networks["home"] = "pw"
        module.connectRobotToWifi("home", "pw")
        run(2.0)
        assertEquals("home" to "pw", robot.ssid to robot.password)
        assertEquals(mapOf("1" to "Success"), status("commandsRequestStatus", "wifiParams"))
        assertEquals(mapOf("1" to "Success"), status("observeCommandsAcknolage", "networkConnectionStatus"))

        // With Bluetooth off, the same setup reports -86 for wifiParams.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        module.connectRobotToWifi("home", "pw")
        run(1.0)
        assertEquals(mapOf("-86" to "ble off"), status("commandsRequestStatus", "wifiParams"))
    }

    @Test
    fun robotDataFillsTheModelAndStatusNotificationsReachJs() {
        connect()
        // robotTurnOnCount 42 and LED intensity 50 are values the robot holds, read back through
        // the model.
        module.getRobotInternalData()
        val data = last("robotInternalDataIsReady")
        val robotParams = data.getMap("RobotInternalParameters")!!
        assertEquals(42, robotParams.getInt("robotTurnOnCount"))
        assertEquals(50, robotParams.getMap("ledModel")!!.getInt("intensity"))
        assertEquals(false, data.getMap("PWSInternalParameters")!!.getMap("weeklyModel")!!.getBoolean("repeatMode"))

        module.startUpCleaner()
        run(1.0)
        val state = last("observeSystemState")
        assertEquals("on", state.getString("pwsState"))
        assertEquals("scanning", state.getString("robotState"))
    }

    @Test
    fun rejectedArgumentsNeverReachTheRobot() {
        connect()
        val sent = robot.received.size
        // Both arguments are rejected with -90, and the robot's received count does not grow, so
        // nothing was sent.
        module.changeCleaningMode("bogus")
        module.setDelayTime(45, true, "walls")
        run(1.0)
        assertEquals("-90", status("commandsRequestStatus", "setCleaningMode").keys.single())
        assertEquals("-90", status("commandsRequestStatus", "setDelayTime").keys.single())
        assertEquals(sent, robot.received.size)
    }

    @Test
    fun unansweredRequestsAreRetriedThenFail() {
        // With the robot silent for 120 s, the parameter read is sent three times and the power-on
        // command once. The request still reports Success, while its acknowledgement reports -140.
        robot.answering = false
        connect()
        module.startUpCleaner()
        run(120.0)
        assertEquals(3, robot.received.count { it.startsWith("readInternalParamsReadPws") })
        assertEquals(1, robot.received.count { it.startsWith("PWS ON:") })
        assertEquals(mapOf("1" to "Success"), status("commandsRequestStatus", "startUpCleaner"))
        assertEquals("-140", status("observeCommandsAcknolage", "startUpCleaner").keys.single())
    }
}

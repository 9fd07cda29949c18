package app.ble

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import com.garvovex.pentairhome.MainApplication
import com.garvovex.pentairhome.cymeria.CymeriaModule
import host.Phone
import host.account.AccountService
import host.react.AppBridge
import host.robot.Robot
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The robot jobs over Bluetooth, from the module the app's package creates to the robot stand-in. */
@RunWith(RobolectricTestRunner::class)
class BleRobotTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: AccountService
    private lateinit var bridge: AppBridge
    private lateinit var module: CymeriaModule
    private lateinit var robot: Robot

    /** Lets the phone and the robot run for that long: virtual time on the main looper, real time for the account service. */
    private fun run(seconds: Double) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun last(event: String): ReadableMap = bridge.events(event).last().map()

    /** The status of the last commandsRequestStatus or observeCommandsAcknolage event for that command. */
    private fun status(event: String, command: String) =
        bridge.events(event).map { it.map() }.last { it.getString("command") == command }.getMap("status")!!.toHashMap()

    private fun connect() {
        module.startScanning()
        run(1.5)
        module.connectToRobot(robot.address)
        run(6.0)
    }

    @Before
    fun start() {
        service = AccountService.start()
        service.addRobot("AB12345X", "MU0001", JSONArray(FEATURES))
        Phone.online(app)
        Phone.bluetooth(app)
        robot = Robot().start()
        bridge = AppBridge(app as MainApplication)
        module = bridge.module("CymeriaModule")
        module.initiateCymeriaSDK()
        module.connectWithGarvovex("ann@pool.test", "session", "access", "s3cret", PromiseImpl({}, {}))
        run(1.0)
    }

    /** The SDK keeps its link and scan in singletons: each test leaves them released. */
    @After
    fun stop() {
        try {
            Phone.bluetooth(app)
            module.stopScanning()
            module.disconnectToRobot()
            run(1.0)
        } finally {
            service.stop()
        }
    }

    @Test
    fun discoveryReportsTheAdvertisingRobotAndBluetoothOff() {
        module.startScanning()
        run(1.5)
        val device = last("newDevicesFound").getArray("devices")!!.getMap(0)
        assertEquals(robot.address, device.getString("peripheralStringUUID"))
        assertEquals("MU0001", device.getMap("robotDetails")!!.getString("motorUnitSn"))

        module.stopScanning()
        val found = bridge.events("newDevicesFound").size
        run(2.0)
        assertEquals(found, bridge.events("newDevicesFound").size)
        module.tryToFetchLastConnectedPeripherl(robot.address)
        assertEquals(found + 1, bridge.events("newDevicesFound").size)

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
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.isEmpty())
        var status: Any? = null
        module.getConnectionStatus(PromiseImpl({ status = it[0] }, {}))
        assertEquals("CONNECT", status)

        module.switchConnectivity("ble")
        run(1.0)
        assertEquals("1", status("commandsRequestStatus", "switchConnectivity").keys.single())

        module.disconnectToRobot()
        run(1.0)
        module.getConnectionStatus(PromiseImpl({ status = it[0] }, {}))
        assertEquals("DISCONNECT", status)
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
        assertEquals(listOf<Any?>("1", "1"), answers)
        assertEquals(1.toByte(), robot.weekly[0])
        assertEquals(null, robot.driving)
        assertEquals(0, robot.pwsState)
        for (command in listOf("startUpCleaner", "setCleaningMode", "setDelayTime", "setRobotLeds", "setWeeklyTimer", "manualDrive",
                "setWeeklyRepeat", "quitManualDriveMode", "shutdownCleaner")) {
            assertEquals(command, mapOf("1" to "Success"), status("commandsRequestStatus", command))
        }
        for (command in listOf("startUpCleaner", "setCleaningMode", "setDelayTime", "setRobotLeds", "shutdownCleaner")) {
            assertEquals(command, mapOf("1" to "Success"), status("observeCommandsAcknolage", command))
        }
    }

    @Test
    fun robotWifiSetupSendsTheNetworkOverBluetooth() {
        connect()
        robot.networks["home"] = "pw"
        module.connectRobotToWifi("home", "pw")
        run(2.0)
        assertEquals("home" to "pw", robot.ssid to robot.password)
        assertEquals(mapOf("1" to "Success"), status("commandsRequestStatus", "wifiParams"))
        assertEquals(mapOf("1" to "Success"), status("observeCommandsAcknolage", "networkConnectionStatus"))

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        module.connectRobotToWifi("home", "pw")
        run(1.0)
        assertEquals(mapOf("-86" to "ble off"), status("commandsRequestStatus", "wifiParams"))
    }

    @Test
    fun robotDataFillsTheModelAndStatusNotificationsReachJs() {
        connect()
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
        module.changeCleaningMode("bogus")
        module.setDelayTime(45, true, "walls")
        run(1.0)
        assertEquals("-90", status("commandsRequestStatus", "setCleaningMode").keys.single())
        assertEquals("-90", status("commandsRequestStatus", "setDelayTime").keys.single())
        assertEquals(sent, robot.received.size)
    }

    @Test
    fun unansweredRequestsAreRetriedThenFail() {
        robot.answering = false
        connect()
        module.startUpCleaner()
        run(120.0)
        assertEquals(3, robot.received.count { it.startsWith("readInternalParamsReadPws:") })
        assertEquals(1, robot.received.count { it.startsWith("PWS ON:") })
        assertEquals(mapOf("1" to "Success"), status("commandsRequestStatus", "startUpCleaner"))
        assertEquals("-140", status("observeCommandsAcknolage", "startUpCleaner").keys.single())
    }

    companion object {
        /** Clean modes (all surfaces, floor, walls), quick weekly, delay, manual drive and LEDs. */
        const val FEATURES = """[{"id":"2","mode":"both","subFeatures":[{"id":"21","mode":"both"},{"id":"23","mode":"both"},{"id":"26","mode":"both"}]},
            {"id":"3","mode":"both","subFeatures":[{"id":"33","mode":"both"}]},{"id":"5","mode":"both","subFeatures":[{"id":"52","mode":"both"}]},
            {"id":"9","mode":"both","subFeatures":[{"id":"91","mode":"both"}]},{"id":"11","mode":"both","subFeatures":[{"id":"111","mode":"both"}]}]"""
    }
}

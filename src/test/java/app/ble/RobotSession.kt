package app.ble

import android.os.Looper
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
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as a user has it: started, signed in with the account service stand-in, with the robot
 * stand-in in Bluetooth reach. The SDK keeps its link and scan in singletons: each test leaves them
 * released.
 */
abstract class RobotSession {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var service: AccountService
    protected lateinit var bridge: AppBridge
    protected lateinit var module: CymeriaModule
    protected lateinit var robot: Robot
    /** Real time given to each 100 ms of virtual time, for the servers' and clients' own threads. */
    protected open val realMillisPerStep = 5L

    /** Lets the phone and the robot run for that long: virtual time on the main looper. */
    protected fun run(seconds: Double) {
        // The time runs in 100 ms steps. run(1.5) gives 15 steps: 1.5 s of virtual time and about
        // 75 ms of real time at 5 ms a step. toInt drops anything under 0.1 s.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(realMillisPerStep)
        }
    }

    protected fun last(event: String): ReadableMap = bridge.events(event).last().map()

    /** The status of the last commandsRequestStatus or observeCommandsAcknolage event for that command. */
    protected fun status(event: String, command: String) =
        bridge.events(event).map { it.map() }.last { it.getString("command") == command }.getMap("status")!!.toHashMap()

    protected fun connectionStatus(): Any? {
        var status: Any? = null
        // Takes the value the promise resolved with during the call. Returns null if it has not
        // resolved by the time the call returns.
        module.getConnectionStatus(PromiseImpl({ status = it[0] }, {}))
        return status
    }

    /**
     * Scans for 1.5 s, then gives the connection 8 s to come up.
     */
    protected fun connect() {
        module.startScanning()
        run(1.5)
        module.connectToRobot(robot.address)
        run(8.0)
    }

    @Before
    fun start() {
        service = AccountService.start()
        // Serial AB12345X and motor unit MU0001 are what the discovery and feature tests look for.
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

    @After
    fun stop() {
        try {
            // Bluetooth is set up again as in start, because some tests switch the adapter off.
            // This lets stopScanning and disconnectToRobot release the SDK singletons.
            Phone.bluetooth(app)
            module.stopScanning()
            module.disconnectToRobot()
            run(1.0)
        } finally {
            // The account service is stopped even if teardown throws, so the next test can start
            // its own.
            service.stop()
        }
    }

    companion object {
        /** Clean modes (all surfaces, floor, walls), quick weekly, delay, manual drive, LEDs and history. */
        const val FEATURES = """[{"id":"2","mode":"both","subFeatures":[{"id":"21","mode":"both"},{"id":"23","mode":"both"},{"id":"26","mode":"both"}]},
            {"id":"3","mode":"both","subFeatures":[{"id":"33","mode":"both"}]},{"id":"5","mode":"both","subFeatures":[{"id":"52","mode":"both"}]},
            {"id":"9","mode":"both","subFeatures":[{"id":"91","mode":"both"}]},{"id":"11","mode":"both","subFeatures":[{"id":"111","mode":"both"}]},
            {"id":"12","mode":"both","subFeatures":[{"id":"121","mode":"both"},{"id":"122","mode":"both"}]}]"""
    }
}

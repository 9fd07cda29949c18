/*
 * Robolectric tests that drive the CymeriaModule taken from AppBridge against a local
 * AccountService. They cover partner sign-in, its persistence across a simulated restart and
 * logout, the login manager calls, QR robot lookup with motor unit switching, and a refreshed
 * expired session. Each test starts a fresh service holding robot AB12345X with motor unit MU0001,
 * then initialises the SDK. The settle helper turns every promise into a plain value, so
 * assertions read success and error maps alike.
 */
package app.account

import android.os.Looper
import app.repository.UserRepository
import app.sdk.SdkPreferences
import com.cymeria.iot.sdk.data.external.manager.CymeriaCallback
import com.cymeria.iot.sdk.data.external.manager.login.CymeriaLoginManager
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.garvovex.pentairhome.MainApplication
import com.garvovex.pentairhome.cymeria.CymeriaModule
import host.Phone
import host.account.AccountService
import host.react.AppBridge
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

/** The account jobs, from the module the app's package creates to the account service stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * All three are assigned in start before each test, and the service is stopped after it.
     */
    private lateinit var service: AccountService
    private lateinit var bridge: AppBridge
    private lateinit var module: CymeriaModule

    /** Runs the call and waits, on the main looper, until its promise settles. */
    private fun settle(call: (PromiseImpl) -> Unit): Any? {
        // Holds what the promise settled with: a resolve adds its first argument, and a reject
        // adds the userInfo map of its first argument. A refused call therefore yields its status
        // map instead of an exception.
        val values = mutableListOf<Any?>()
        call(PromiseImpl({ values.add(it[0]) }, { values.add((it[0] as ReadableMap).getMap("userInfo")) }))
        // Polls for up to 5 s of real time, idling the main looper and sleeping 10 ms so work
        // posted back to it from other threads can complete.
        val deadline = System.currentTimeMillis() + 5000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() fails the test when nothing arrived before the deadline or when more than one
        // value was recorded.
        return values.single()
    }

    /**
     * Partner sign-in resolves a ReadableArray of two maps: the status at index 0 and the user at
     * index 1.
     */
    private fun signIn(email: String = "ann@pool.test", secret: String = "s3cret") =
        settle { module.connectWithGarvovex(email, "session", "access", secret, it) } as ReadableArray

    @Before
    fun start() {
        service = AccountService.start()
        service.addRobot("AB12345X", "MU0001", JSONArray())
        Phone.online(RuntimeEnvironment.getApplication())
        bridge = AppBridge(RuntimeEnvironment.getApplication() as MainApplication)
        module = bridge.module("CymeriaModule")
        // Runs last, once the service, the network state and the module are in place.
        module.initiateCymeriaSDK()
    }

    @After
    fun stop() = service.stop()

    @Test
    fun partnerSignInIsSavedAndSurvivesARestartUntilLogout() {
        val result = signIn()
        // A successful sign-in carries code "1" as the only key of its status map.
        assertEquals("1", result.getMap(0).toHashMap().keys.single())
        assertEquals("ann@pool.test", result.getMap(1).getString("email"))
        assertEquals(true, settle(module::isLoggedIn))

        // a restart: the user in memory is gone, the SDK restores the saved one
        UserRepository::class.java.getDeclaredField("user").apply { isAccessible = true }.set(UserRepository.instance, null)
        module.initiateCymeriaSDK()
        assertEquals(true, settle(module::isLoggedIn))

        // a user reset to the email alone is not saved back over by the next stop
        UserRepository.instance.resetUserWithEmail("ann@pool.test")
        UserRepository.instance.onStop()
        assertEquals(false, settle(module::isLoggedIn))

        // Logout is checked after a connection to this address has been requested.
        module.connectToRobot("00:11:22:33:44:55")
        assertEquals(true, settle(module::logout))
        assertEquals(false, settle(module::isLoggedIn))
        // Idling delivers the userDetailsDidChange event that logout posted; its user has an empty
        // email and its status is "1" Success.
        shadowOf(Looper.getMainLooper()).idle()
        val change = bridge.events("userDetailsDidChange").last().map()
        assertEquals("", change.getMap("user")!!.getString("email"))
        assertEquals("Success", change.getMap("status")!!.getString("1"))
    }

    @Test
    fun aRefusedSignInResolvesItsStatus() {
        // An empty secret is refused: the status map holds code -9 with its message, and the user
        // map is empty.
        val result = signIn(secret = "")
        assertEquals("User Name Or Password Are Incorrect", result.getMap(0).getString("-9"))
        assertEquals(0, result.getMap(1).toHashMap().size)
        assertEquals(false, settle(module::isLoggedIn))
    }

    @Test
    fun theFacadeAccountCallsReachTheService() {
        // Wraps a login manager call so that its CymeriaCallback resolves a pair of the status map
        // and the response map, which settle then returns.
        fun call(action: (CymeriaCallback) -> Unit): Pair<Map<String, String>, Map<String, Any>?> =
            settle { promise -> action(object : CymeriaCallback {
                override fun onComplete(status: Map<String, String>, response: Map<String, Any>?) = promise.resolve(status to response)
            }) } as Pair<Map<String, String>, Map<String, Any>?>

        // The calls build on each other: an email reported absent is registered, and a second
        // registration gets -7. The email is then reported present, a wrong password gets -9 and
        // the right one succeeds.
        assertEquals(false, call { CymeriaLoginManager.checkIfEmailExists("bob@pool.test", it) }.second!!["isEmailExists"])
        assertEquals("bob@pool.test", call { CymeriaLoginManager.registerUser("Bob", "Reef", "bob@pool.test", "pw", it) }.second!!["email"])
        assertEquals(mapOf("-7" to "Email Already Exists"), call { CymeriaLoginManager.registerUser("Bob", "Reef", "bob@pool.test", "pw", it) }.first)
        assertEquals(true, call { CymeriaLoginManager.checkIfEmailExists("bob@pool.test", it) }.second!!["isEmailExists"])
        assertTrue(call { CymeriaLoginManager.login("bob@pool.test", "wrong", it) }.first.containsKey("-9"))
        assertTrue(call { CymeriaLoginManager.login("bob@pool.test", "pw", it) }.first.containsKey("1"))
        assertTrue(call { CymeriaLoginManager.resetPassword("bob@pool.test", it) }.first.containsKey("1"))
        assertTrue(call { CymeriaLoginManager.connectWithSocial("t", "apple", "cy@pool.test", "Cy", "Sea", it) }.first.containsKey("1"))
        assertTrue(call { CymeriaLoginManager.deleteAccount("en", "AB12345X", "Cy", "Sea", it) }.first.containsKey("1"))
        // After the social sign-in and the account deletion, the service's account keys hold bob's
        // email alone.
        assertEquals(listOf("bob@pool.test"), service.accounts.keys.toList())
    }

    @Test
    fun qrCodeAndMotorUnitSwitchAskTheService() {
        // Signs in, adds a second robot and starts scanning before the QR lookups.
        signIn()
        service.addRobot("AB1234XYZZ", "MU0002", JSONArray())
        module.startScanning()
        // Text after the = in the code still resolves the known serial AB1234XYZZ; an unknown
        // serial returns -2, and a code such as abc returns -97.
        val known = settle { module.fetchRobotViaQrCode("AB1234XYZZ=shop", it) } as ReadableMap
        assertEquals("MU0002", known.getMap("robotDetails")!!.getString("motorUnitSn"))
        val unknown = settle { module.fetchRobotViaQrCode("AB1234XYQQ", it) } as ReadableMap
        assertEquals(mapOf("-2" to "Serial Number Not Exists"), unknown.toHashMap())
        val invalid = settle { module.fetchRobotViaQrCode("abc", it) } as ReadableMap
        assertEquals(mapOf("-97" to "Invalid qr code"), invalid.toHashMap())

        // switchMU resolves an array of the status map and the robot, whose motor unit is now
        // MU0009.
        val switched = settle { module.switchMU("AB1234XYZZ", "MU0009", it) } as ReadableArray
        assertEquals("Success", switched.getMap(0).getString("1"))
        assertEquals("MU0009", switched.getMap(1).getMap("robotDetails")!!.getString("motorUnitSn"))
    }

    @Test
    fun anExpiredSessionIsRefreshedOnceAndTheRequestRepeated() {
        signIn()
        // With the sessions expired, the request log shows robot/info, then one user/refreshToken
        // call, then robot/info once more.
        service.expireSessions()
        service.addRobot("AB1234XYZZ", "MU0002", JSONArray())
        module.startScanning()
        val known = settle { module.fetchRobotViaQrCode("AB1234XYZZ", it) } as ReadableMap
        assertEquals(listOf("user/partnerLogin", "robot/info", "user/refreshToken", "robot/info"), service.requests.map { it.first })
        assertEquals("MU0002", known.getMap("robotDetails")!!.getString("motorUnitSn"))
        // the new tokens are saved for the next start
        assertEquals(UserRepository.instance.getRefreshToken(), SdkPreferences.getInstance().currentUser!!.token)
    }
}

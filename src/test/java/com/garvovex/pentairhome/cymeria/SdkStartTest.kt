/*
 * Each test builds a bridge, looks up the SDK module and calls initiateCymeriaSDK. The tests check
 * the onInit event, the loaded config and the constants. They also check SSID reporting from the
 * Wi-Fi and connectivity shadows, the device id, and the results before sign-in. A last test
 * checks that a missing config file and Java arrays passed to MapConverter do not throw.
 */
package com.garvovex.pentairhome.cymeria

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import app.bridge.MapConverter
import app.log.DeviceStatus
import app.sdk.SdkConfig
import com.facebook.react.bridge.PromiseImpl
import com.garvovex.pentairhome.MainApplication
import host.react.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    private lateinit var bridge: AppBridge
    private lateinit var module: CymeriaModule
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Collects whatever the promise resolves or rejects with, then runs the main looper. single()
     * fails unless the call settled exactly once.
     */
    private fun resolved(call: (PromiseImpl) -> Unit): Any? {
        val values = mutableListOf<Any?>()
        call(PromiseImpl({ values.add(it[0]) }, { values.add(it[0]) }))
        shadowOf(Looper.getMainLooper()).idle()
        return values.single()
    }

    @Before
    fun startSdk() {
        bridge = AppBridge(app)
        module = bridge.module("CymeriaModule")
        module.initiateCymeriaSDK()
    }

    @Test
    fun initiateLoadsTheConfigAndSendsOnInit() {
        assertEquals(1, bridge.events("onInit").size)
        // The base URL comes from the config loaded during the start.
        assertEquals("http://127.0.0.1:18765/api/", SdkConfig.baseUrl)
        assertEquals(13, module.constants.size)
        // Each constant checked here has its own name as its value.
        assertEquals("observeCommandsAcknolage", module.constants["observeCommandsAcknolage"])
    }

    @Test
    fun phoneInfoAndTheStateBeforeSignIn() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID is given in quotes, and the module reports it without them.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("\"Home\"") })
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a Wi-Fi transport on the active network the name is reported. Once that capability
        // is gone, the name is an empty string.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        module.getCurrentSSID()
        assertEquals("Home", bridge.events("onSSID").last().map().getString("wifiName"))

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        module.getCurrentSSID()
        assertEquals("", bridge.events("onSSID").last().map().getString("wifiName"))

        // Before sign-in the module reports "UNKNOWN" as the connection status and isLoggedIn
        // false, and logout still resolves true.
        assertEquals(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), resolved(module::getDeviceId))
        assertEquals("UNKNOWN", resolved(module::getConnectionStatus))
        assertEquals(false, resolved(module::isLoggedIn))
        assertEquals(true, resolved(module::logout))
    }

    @Test
    fun aMissingConfigAndJavaArraysDoNotBreakTheStart() {
        // Loading a config name that does not exist must not throw.
        SdkConfig.loadConfig("no_such_config")
        assertEquals(false, DeviceStatus.hasInternet(null))
        // Object arrays and primitive int arrays become readable arrays, including an int array
        // nested inside a list.
        val map = MapConverter.toWritableMap(mapOf("ids" to arrayOf("a", "b"), "nested" to arrayListOf<Any?>(intArrayOf(1, 2))))
        assertEquals("b", map.getArray("ids")!!.getString(1))
        assertEquals(2, map.getArray("nested")!!.getArray(0)!!.getInt(1))
    }
}

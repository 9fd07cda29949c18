/*
 * Drives the two provisioning and calibration bridge modules, RNAfrmodule and RNAfrmoduleV2,
 * against ProvisioningDevice through Robolectric's Bluetooth. Before each test the device is
 * reset, Bluetooth is enabled and named, and a fresh bridge with both modules is built. The
 * modules answer through promises and through named bridge events. The helpers settle a promise by
 * running the main looper for a second and read the last event of a given name. The tests cover
 * refusals before a connection, scanning, the connection status sequence, network listing, saving
 * and removing, the security code, calibration reads and writes, and a version setting that sends
 * the first module's provisioning calls to the second.
 */
package com.garvovex.pentairhome.afr

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import com.garvovex.pentairhome.MainApplication
import freertos.ProvisioningDevice
import host.Phone
import host.react.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The provisioning and calibration modules the app's package creates, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class AfrModulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bridge: AppBridge
    private lateinit var v1: RNAfrmodule
    private lateinit var v2: RNAfrmoduleV2
    /**
     * A getter, so each use reads the current device, the one created by the latest reset.
     */
    private val device get() = ProvisioningDevice.get()

    /**
     * Runs tasks posted on the main looper within one second, which includes the device's delayed
     * replies.
     */
    private fun run() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun last(event: String): ReadableMap = bridge.events(event).last().map()

    /** What the call's promise resolved with, after the device answered. */
    private fun settle(call: (PromiseImpl) -> Unit): ReadableMap? {
        var value: ReadableMap? = null
        call(PromiseImpl({ if (value == null) value = it[0] as ReadableMap }, {}))
        run()
        return value
    }

    /** The codes of the promises the calls rejected. */
    private fun refusals(vararg calls: (PromiseImpl) -> Unit): List<String?> {
        val codes = mutableListOf<String?>()
        calls.forEach { it(PromiseImpl({}, { codes += (it[0] as ReadableMap).getString("code") })) }
        return codes
    }

    /**
     * Maps the routers.<list> array to the ssid of each entry.
     */
    private fun ssids(routers: ReadableMap, list: String) =
        routers.getMap("routers")!!.getArray(list)!!.toArrayList().map { (it as Map<*, *>)["ssid"] }

    /**
     * The connectionStatus of every bleConnectionStatus event, in the order sent.
     */
    private fun statuses() = bridge.events("bleConnectionStatus").map { it.map().getInt("connectionStatus") }

    @Before
    fun start() {
        // The reset comes before the bridge is built, so the modules start against a new device.
        ProvisioningDevice.reset()
        Phone.bluetooth(app)
        // the name the phone's Bluetooth stack gives the device from its advertisement
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.address)).setName(device.name)
        bridge = AppBridge(app as MainApplication)
        v1 = bridge.module("RNAfrmodule")
        v2 = bridge.module("RNAfrmoduleV2")
    }

    @Test
    fun provisioningFindsConnectsListsSavesAndRemovesNetworks() {
        // Before a scan, the security code and the network list are refused as "disconnected", and
        // connecting to the unscanned address is refused as "notfound".
        assertEquals(listOf("disconnected", "disconnected", "notfound"),
            refusals(v1::getSecurityCode, v1::listNetworks, { v1.connect(device.address, it) }))
        v1.scanDevice()
        run()
        val found = last("onDeviceFound").getArray("peripherals")!!.getMap(0)
        assertEquals(device.address, found.getString("macAddr"))
        assertEquals(device.name, found.getString("name"))
        // The identifier is the service UUID inside brackets.
        assertEquals("[${ProvisioningDevice.SERVICE}]", found.getString("identifier"))

        // The connect promise resolves with status 1, and two status events follow, 1 then 2.
        assertEquals(1, settle { v1.connect(device.address, it) }!!.getInt("connectionStatus"))
        assertEquals(listOf(1, 2), statuses())
        val listed = settle(v1::listNetworks)
        // The promise lists only the saved network, while the event also carries guest and cafe as
        // unsaved.
        assertEquals(listOf("home"), ssids(listed!!, "saved"))
        assertEquals(listOf("home", "guest", "cafe"), ssids(last("onWifiRouterFound"), "saved") + ssids(last("onWifiRouterFound"), "unsaved"))
        // The bssid of the first unsaved entry is kept so a listed network can be provisioned
        // later.
        val guest = last("onWifiRouterFound").getMap("routers")!!.getArray("unsaved")!!.getMap(0).getString("bssid")!!

        assertNotNull(settle { v1.provision("office", "aa:bb:cc:dd:ee:ff", "secret", it) })
        // the device lists its networks again after the save, and that listing is what is reported
        assertEquals(listOf("home", "office"), ssids(last("onWifiRouterFound"), "saved").map { it as String }.sorted())
        assertEquals(listOf("cafe", "guest"), ssids(last("onWifiRouterFound"), "unsaved").map { it as String }.sorted())
        // The new network takes index 0, and home moves to 1.
        assertEquals(listOf(0, 1), listOf("office", "home").map { ssid -> device.networks.first { it.ssid == ssid }.index })

        // Removes index 1, which is home, so its index becomes -1. The promise result is not
        // checked.
        v1.removeSavedWifi(1, PromiseImpl({}, {}))
        run()
        assertEquals(-1, device.networks.first { it.ssid == "home" }.index)
        // a network from the listing settles its promise too
        assertNotNull(settle { v1.provision("guest", guest, "pw", it) })
        // "482913" is the code this device returns.
        assertEquals("482913", settle(v1::getSecurityCode)!!.getString("securityCode"))
        // Disconnecting adds statuses 3 and 0 after the two from the connect.
        v1.clearPendingBleCommand()
        v1.disconnect()
        run()
        assertEquals(listOf(1, 2, 3, 0), statuses())
    }

    @Test
    fun calibrationReadsWritesAndNotifies() {
        // Each calibration UUID is this prefix with a two-character suffix.
        val calibration = "c6f2d9e3-49e7-4125-9014-bfc6d669ff"
        // no device yet
        v1.getCustomGATTCharacteristicsValue(device.address, "${calibration}01", "")
        v1.sendCalibrationCommand(device.address, "${calibration}04", "", 2)
        // With no scan yet, each call reports "notfound" through onDeviceStatus, since these calls
        // have no promise.
        assertEquals(listOf("notfound", "notfound"), bridge.events("onDeviceStatus").map { it.map().getString("status") })

        v1.scanDevice()
        run()
        settle { v1.connect(device.address, it) }
        // Notifications are enabled on 05 and 07 before the reads, so that later changes to those
        // characteristics are reported as events.
        v1.eanbleNotification(device.address, "${calibration}05", "")
        v1.eanbleNotification(device.address, "${calibration}07", "")
        v1.getCustomGATTCharacteristicsValue(device.address, "${calibration}01", "")
        v1.getCustomGATTDescriptorValue(device.address, "${calibration}03", "${calibration}10", "saltMinMax")
        // Discovering descriptor 10 on characteristic 03 succeeds and on 01 fails, in call order.
        v1.discoverDescriptorForCharacteristic(device.address, "${calibration}00", "${calibration}03", "${calibration}10")
        v1.discoverDescriptorForCharacteristic(device.address, "${calibration}00", "${calibration}01", "${calibration}10")
        run()
        // The first reads give status "0", measure state 0, tank height 300 and salt limits
        // "10,40".
        assertEquals("0", last("onCalibrationStatusFound").getString("calibrationStatus"))
        assertEquals(0, last("onCalibrationMeasureStateFound").getInt("calibrationMeasureState"))
        assertEquals(300, last("onTankOuterHeightFound").getInt("tankOuterHeight"))
        assertEquals("10,40", last("onCalibrationSaltAddedMinMaxFound").getString("calibrationSaltAddedMinMax"))
        assertEquals(listOf("success", "fail"), bridge.events("onDescriptorFound").map { it.map().getString("onDescriptorFound") })

        // Command 2 shows up through the notifications as status "2" and measure state 1.
        v1.sendCalibrationCommand(device.address, "${calibration}04", "", 2)
        v1.sendCalibrationSaltAdded(device.address, "${calibration}00", "${calibration}06", 2.5f)
        run()
        assertEquals("success", last("oncalibrationCommandWriteSuccessFound").getString("calibrationCommandWriteSuccess"))
        assertEquals("2", last("onCalibrationStatusFound").getString("calibrationStatus"))
        assertEquals(1, last("onCalibrationMeasureStateFound").getInt("calibrationMeasureState"))
        assertEquals("success", last("oncalibrationSaltAddedWriteSuccessFound").getString("calibrationSaltAddedWriteSuccess"))
        // 2.5f is 0x40200000 in IEEE 754, and it is written little-endian as 00 00 20 40.
        assertEquals(listOf<Byte>(0, 0, 0x20, 0x40), device.characteristics["${calibration}06"]!!.toList())

        // After a disconnect the device is still known from the scan, so a read reports
        // "disconnected", not "notfound".
        v1.disconnect()
        run()
        v1.getCustomGATTCharacteristicsValue(device.address, "${calibration}01", "")
        run()
        assertEquals("disconnected", last("onDeviceStatus").getString("status"))
    }

    @Test
    fun theSecondFormWorksWhenCalledDirectly() {
        // Clearing pending commands before any connection must not throw.
        v2.clearPendingBleCommandV2()
        assertEquals(listOf("disconnected", "disconnected", "notfound"),
            refusals(v2::getSecurityCodeV2, v2::listNetworksV2, { v2.connectV2(device.address, it) }))
        v2.scanDeviceV2()
        run()
        val found = last("onDeviceFound").getArray("peripherals")!!.getMap(0)
        assertEquals(device.address, found.getString("macAddr"))
        assertEquals(device.name, found.getString("name"))
        assertEquals(1, settle { v2.connectV2(device.address, it) }!!.getInt("connectionStatus"))
        // The second form sends two more statuses after connecting, 5 and 4.
        assertEquals(listOf(1, 2, 5, 4), statuses())

        settle(v2::listNetworksV2)
        val routers = last("onWifiRouterFound").getMap("routers")!!
        // In this listing the second unsaved entry has "last" set to "true".
        assertEquals("true", routers.getArray("unsaved")!!.getMap(1).getString("last"))
        val guest = routers.getArray("unsaved")!!.getMap(0).getString("bssid")!!
        // Provisioning by the bssid of a listed network saves guest at index 0, whatever ssid is
        // passed.
        settle { v2.provisionV2("ignored", guest, "pw2", it) }
        assertEquals(0, device.networks.first { it.ssid == "guest" }.index)
        // Saving with an empty password reports status 0 and puts office first, which pushes guest
        // and home down.
        settle { v2.provisionV2("office", "aa:bb:cc:dd:ee:ff", "", it) }
        assertEquals(0, last("saveWifiNetworkStatus").getInt("status"))
        assertEquals(listOf("office", "guest", "home"), device.networks.filter { it.index >= 0 }.sortedBy { it.index }.map { it.ssid })

        // Removes index 2, which is home after the save above.
        settle { v2.removeSavedWifiV2(2, it) }
        assertEquals(0, last("removeSavedWifiStatus").getInt("status"))
        assertEquals(-1, device.networks.first { it.ssid == "home" }.index)
        // each listing after a save or delete is reported on its own, without the earlier ones
        val relisted = last("onWifiRouterFound")
        assertEquals(listOf("cafe", "guest", "home", "office"), (ssids(relisted, "saved") + ssids(relisted, "unsaved")).map { it as String }.sorted())
        assertEquals("482913", settle(v2::getSecurityCodeV2)!!.getString("securityCode"))
        v2.disconnectV2()
        run()
        // Only the last two statuses are checked, because the connect already sent four.
        assertEquals(listOf(3, 0), statuses().takeLast(2))
    }

    @Test
    fun aVersionHandsTheFirstFormsJobsToTheSecond() {
        // Setting version "2" makes scan, connect, list and the security code behave as the second
        // form does, as the status sequence 1, 2, 5, 4 shows.
        v1.setAfrVersion("2")
        v1.scanDevice()
        run()
        assertEquals(1, settle { v1.connect(device.address, it) }!!.getInt("connectionStatus"))
        assertEquals(listOf(1, 2, 5, 4), statuses())
        val listed = settle(v1::listNetworks)!!
        // The saved entries carry a "last" field, as listings from the second form do.
        assertEquals("false", listed.getMap("routers")!!.getArray("saved")!!.getMap(0).getString("last"))
        assertEquals("482913", settle(v1::getSecurityCode)!!.getString("securityCode"))
        // calibration stays with the first form, which has no device of its own
        v1.getCustomGATTCharacteristicsValue(device.address, "c6f2d9e3-49e7-4125-9014-bfc6d669ff01", "")
        assertEquals("notfound", last("onDeviceStatus").getString("status"))
        v1.disconnect()
        run()
        assertEquals(0, statuses().last())
    }
}

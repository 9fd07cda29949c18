/*
 * Robolectric test that a Wi-Fi setup started on the cloud link writes the network over Bluetooth
 * and then returns to the cloud.
 */
package app.aws

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudWifiSetupTest : CloudSession() {
    @Test
    fun robotWifiSetupGoesOverBluetoothOnceAndBackToTheCloud() {
        connect()
        assertEquals("CLOUD", last("connectivityType").getString("connectivityType"))
        // Counting the earlier events lets the check see only the connectivity changes the setup
        // caused: BLUETOOTH first, CLOUD last.
        val before = bridge.events("connectivityType").size
        module.connectRobotToWifi("home", "pw")
        run(8.0)
        assertTrue(robot.received.last().startsWith("WriteWifiParameters:"))
        assertEquals("wifiParams", bridge.events("commandsRequestStatus").last().map().getString("command"))
        val types = bridge.events("connectivityType").drop(before).map { it.map().getString("connectivityType") }
        assertEquals("BLUETOOTH", types.first())
        assertEquals("CLOUD", types.last())
        assertEquals("CONNECT", connectionStatus())
    }
}

/*
 * Robolectric test for moving a Bluetooth session onto the cloud and then losing the broker.
 */
package app.aws

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudSwitchTest : CloudSession() {
    @Test
    fun switchingToWifiConnectsTheCloudUntilTheBrokerIsLost() {
        // With the cloud unreachable at connect time, the session stays on Bluetooth.
        robot.cloudReachable = false
        connect()
        assertEquals("BLUETOOTH", last("connectivityType").getString("connectivityType"))

        module.switchConnectivity("wifi")
        run(5.0)
        assertEquals("CLOUD", last("connectivityType").getString("connectivityType"))
        val switched = bridge.events("commandsRequestStatus").last().map()
        assertEquals("switchConnectivity", switched.getString("command"))
        assertEquals(true, switched.getBoolean("opperation"))
        assertEquals("CONNECT", connectionStatus())
        assertEquals("connected", last("observeSystemState").getString("pwsCloudStatus"))
        // The first message the broker receives is the shadow get for MU0001.
        assertEquals("\$aws/things/MU0001/shadow/get", cloud.messages.first().first)

        cloud.stop()
        // Polls in half-second runs for up to 30 s of real time until the status becomes
        // CONNECTION_ERROR.
        val deadline = System.currentTimeMillis() + 30_000
        while (connectionStatus() != "CONNECTION_ERROR" && System.currentTimeMillis() < deadline) run(0.5)
        assertEquals("CONNECTION_ERROR", connectionStatus())
    }
}

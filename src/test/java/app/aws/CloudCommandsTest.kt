/*
 * Robolectric test that sends the same command set as the Bluetooth test over the cloud link. It
 * checks that every command reports status 1 Success, that the cloud shadow document holds the new
 * settings, and that the state events sent to JavaScript show them.
 */
package app.aws

import com.facebook.react.bridge.Callback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudCommandsTest : CloudSession() {
    @Test
    fun commandsChangeTheShadowAndItsNewStateReachesJs() {
        connect()
        // CloudSession makes the robot reach the cloud, so connect ends on the CLOUD link.
        assertEquals("CLOUD", last("connectivityType").getString("connectivityType"))
        // Collects the first argument of the two callback-based commands; both must answer "1".
        val answers = mutableListOf<Any?>()
        module.startUpCleaner()
        run(2.0)
        assertEquals("scanning", last("observeSystemState").getString("robotState"))
        module.changeCleaningMode("floor")
        module.setDelayTime(120, true, "walls")
        module.setRobotLEDs("disco", true)
        module.setWeeklyTime(1, true, true, 8, 30, Callback { answers += it[0] })
        module.manualDrive("forward", 50)
        run(2.0)
        module.sendWeeklyRepeat(false, Callback { answers += it[0] })
        module.quitManualDrive()
        module.shutdownCleaner()
        run(2.0)

        assertEquals(listOf<Any?>("1", "1"), answers)
        for (command in listOf("startUpCleaner", "setCleaningMode", "setDelayTime", "setRobotLeds", "setWeeklyTimer", "manualDrive",
                "setWeeklyRepeat", "quitManualDriveMode", "shutdownCleaner")) {
            val status = bridge.events("commandsRequestStatus").map { it.map() }.last { it.getString("command") == command }
            assertEquals(command, mapOf("1" to "Success"), status.getMap("status")!!.toHashMap())
        }
        // Besides taskInfo, only manualDrive and exit appear on the robot's main topic; the other
        // settings are checked in the shadow document instead.
        val main = cloud.messages.filter { it.first == "Cymeria/MU0001/main" }.map { JSONObject(it.second).getString("command") }
        assertEquals(listOf("manualDrive", "exit"), main.filter { it != "taskInfo" })
        // The document is read under its own lock, as the cloud server thread may write it
        // concurrently.
        synchronized(cloud.document) {
            assertEquals("floor", cloud.document.getJSONObject("cycleInfo").getJSONObject("cleaningMode").getString("mode"))
            assertEquals("off", cloud.document.getJSONObject("systemState").getString("pwsState"))
            assertEquals(false, cloud.document.getJSONObject("weeklySettings").getBoolean("isEnabled"))
        }
        // The events reaching JavaScript match the shadow: power off, floor as the only cleaning
        // mode key, disco LEDs and the walls delay enabled.
        val state = last("observeSystemState")
        assertEquals("off", state.getString("pwsState"))
        assertEquals(listOf("floor"), state.getMap("cleaningMode")!!.toHashMap().keys.toList())
        val data = last("robotInternalDataIsReady")
        assertEquals("disco", data.getMap("RobotInternalParameters")!!.getMap("ledModel")!!.getString("mode"))
        val delay = data.getMap("PWSInternalParameters")!!.getMap("delayModel")!!
        assertEquals("walls" to true, delay.getString("mode") to delay.getBoolean("isEnabled"))
    }
}

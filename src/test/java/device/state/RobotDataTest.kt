/*
 * Checks how a robot shadow document and a cleaning-history record become the app's model and the
 * maps built from it, under Robolectric. Before each test the SDK singleton is initialised and one
 * FeaturesManager is loaded with a fixed feature document, which the first test's map builders
 * read. The first test feeds StateParser a shadow document and records the event types its
 * listener gets. It then reads the parsed robot back from the RobotRepository singleton, so the
 * parser's result is checked through shared state rather than a return value. The second test
 * fills a CycleHistoryItem's system data by index and checks its map.
 */
package device.state

import app.cleaning.PwsState
import app.cyroza.ReadPwsCommand
import app.repository.FeaturesManager
import app.repository.RobotRepository
import app.robot.model.EventType
import app.robot.model.RobotEvent
import app.sdk.SdkConfig
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import com.cymeria.iot.sdk.data.internal.remote.robotnetwork.wifi.history.CycleHistoryItem
import model.features.RobotFeatures
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import robot.connection.RobotConnectionListener
import java.util.TimeZone

/** What the robot's cloud shadow and its cleaning history become in the SDK's model and maps. */
@RunWith(RobolectricTestRunner::class)
class RobotDataTest {
    private val features = FeaturesManager(null)

    @Before
    fun startSdk() {
        CymeriaIoTSDK.getInstance().init(RuntimeEnvironment.getApplication(), "cymeria_config_file")
        // toMap and buildMap below take this manager, so their expected maps hold for this feature
        // list: ids 2 (with sub-feature 23), 11 and 5.
        features.updateRobotFeatures(RobotFeatures("""{"robotSN":"AB12345X","PACKAGE_PN":"PN1","features":[
            {"id":"2","subFeatures":[{"id":"23"}]},{"id":"11"},{"id":"5"}]}"""))
    }

    @Test
    fun aShadowDocumentFillsTheRobotAndItsMaps() {
        val events = mutableListOf<EventType>()
        StateParser("""{"state":{"reported":{
            "systemState":{"pwsState":"on","robotState":"scanning","timeZone":120,"rTurnOnCount":12,"timeZoneName":"${TimeZone.getDefault().id}"},
            "cycleInfo":{"cleaningMode":{"mode":"floor","cycleTime":90},"cycleStartTime":100,"cycleStartTimeUTC":100},
            "led":{"ledEnable":true,"ledIntensity":80,"ledMode":2},
            "delay":{"isEnabled":true,"triggeredBy":2,"cleaningMode":{"mode":"floor"},"startTime":{"hours":9,"minutes":15}},
            "versions":{"pwsVersion":{"pwsHwVersion":"1","pwsSwVersion":"2.3"},"robotVersion":{"muHwVersion":"4","muSwVersion":"5.6"}},
            "wifi":{"netName":"home"}}},"version":3}""", object : RobotConnectionListener {
            override fun onEvent(data: RobotEvent) {
                events += data.type
            }
        })
        // One status notification comes first, then two internal-parameter reads, in that order;
        // any change in the number or order of events the parser sends for this document fails
        // here.
        assertEquals(listOf(EventType.READ_STATUS_NOTIFICATION_07, EventType.READ_INTERNAL_PARAMS_READ_ROBOT, EventType.READ_INTERNAL_PARAMS_READ_ROBOT), events)
        val robot = RobotRepository.instance.getRobot()
        assertEquals(PwsState.OnPwsState(), robot.getSystemData().pwsState)
        val state = robot.getSystemData().toMap(features)
        assertEquals("scanning", state["robotState"])
        // A cleaning mode becomes a map from mode name to cycle time: mode floor with cycleTime 90
        // gives {floor: 90}.
        assertEquals(mapOf("floor" to 90), state["cleaningMode"])

        val data = robot.buildMap(features)
        // Software versions are written with each part padded to two digits, so 5.6 becomes 05.06,
        // and 2.3 becomes 02.03 below; ledMode 2 is expected as constant.
        assertEquals(mapOf("robotTurnOnCount" to 12, "robotSWVersion" to "05.06",
            "ledModel" to mapOf("mode" to "constant", "intensity" to 80, "state" to true)), data["RobotInternalParameters"])
        val pws = data["PWSInternalParameters"] as Map<*, *>
        assertEquals("home", pws["robotCurrentWifiNetwork"])
        assertEquals("02.03", pws["pwsSWVersion"])
        assertEquals(mapOf("isEnabled" to true, "delayTime" to 120, "mode" to "floor", "hours" to 9, "minutes" to 15), pws["delayModel"])

        // a PWS reply cut short is a failed read, which still marks the parameters loaded
        robot.getPwsParams().enabled = false
        // enabled is cleared on the line above so that only complete can have set it back to true;
        // the reply given is 100 zero bytes.
        ReadPwsCommand(object : RobotConnectionListener { override fun onEvent(data: RobotEvent) {} }).complete(true, ByteArray(100))
        assertEquals(true, robot.getPwsParams().enabled)
    }

    @Test
    fun aHistoryItemIsReadFromItsSystemData() {
        SdkConfig.appKey = "YOUR_APP_KEY_B"
        // 122 entries of 0, so every index not set below reads as zero. Index 107 gives
        // triggeredBy, 110 gives cycleInit, 114 gives cleaningMode and 115 gives cycleStatus,
        // where successful is expected as success; turnOnCount comes from robotTurnOnCount, not
        // from the list.
        val data = MutableList(122) { "0" }
        mapOf(3 to "30", 6 to "100", 107 to "mobile", 110 to "weeklyTimer", 111 to "1700000000", 112 to "45",
            113 to "smart", 114 to "floor", 115 to "successful", 121 to "50").forEach { (i, v) -> data[i] = v }
        val item = CycleHistoryItem().apply {
            robotTurnOnCount = 12
            systemData = data
        }
        val map = item.toMap()
        assertEquals("mobile", map["triggeredBy"])
        assertEquals("weeklyTimer", map["cycleInit"])
        assertEquals("success", map["cycleStatus"])
        assertEquals("floor", map["cleaningMode"])
        assertEquals("getting_full", map["filterStatus"])
        assertEquals(12, map["turnOnCount"])
        assertEquals(1_700_000, map["totalWaterFilteredInLitters"])
        assertEquals(118, map["totalWattsSaved"])
        assertEquals(450, map["cycleDistanceCoverage"])
    }
}

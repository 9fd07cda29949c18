/*
 * Checks how robot statuses turn into maps, how clean modes are found from each of their forms,
 * and how a parsed feature list decides which commands may run, then checks JSON and hash round
 * trips of the robot models. FEATURES describes a regular robot (isSmart false). The feature test
 * parses it and passes it to a FeaturesManager, then expects each command to be allowed (null) or
 * refused with a particular RobotStatus. SdkConfig.appKey is global state, so each test that
 * depends on it sets it first. The result for a command follows whichever key is set when
 * checkCommand runs.
 */
package app.cleaning

import app.repository.FeaturesManager
import app.robot.model.PwsFeaturesModel
import app.robot.model.RobotServerModel
import app.robot.model.RobotStatus
import app.sdk.SdkConfig
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import model.features.FeatureGroup
import model.features.FeatureType
import model.features.RobotFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test

/** Status maps, clean modes and the feature list every command is checked against. */
class StatusAndFeaturesTest {
    companion object {
        /**
         * Group 2 has one sub-feature for both robot kinds and one for smart robots only. Group 4
         * lists cycle values 60 and 90. Group 12 is for smart robots only, and 99 is a group id
         * the test expects to be dropped.
         */
        val FEATURES = """{"isSmart":false,"robotSN":"AB12345X","PACKAGE_PN":"PN1","features":[
            {"id":"2","mode":"both","subFeatures":[{"id":"21","mode":"both"},{"id":"23","mode":"smart"}]},
            {"id":"4","mode":"regular","values":["60","90"]},
            {"id":"11","mode":"both","subFeatures":[{"id":"113","mode":"both"}]},
            {"id":"12","mode":"smart"},
            {"id":"99","mode":"both"}]}"""
    }

    @Test
    fun statusMapsAreKeyedByCodeAndCarryTheirChildren() {
        // toMap keys each status by its code with its message, which includes the argument
        // ("ble"), and puts the parent before its child.
        val status = RobotStatus.SwitchConnectionFailed("ble")
        status.addChild(RobotStatus.BluetoothOff())
        assertEquals(mapOf("-88" to "Fail to Switch connection - ble", "-82" to "Bluetooth is disable or off"), status.toMap())
        val connected = RobotStatus.Success()
        // merge puts the merged status after the receiver, so the keys come out in the order 1,
        // -163.
        connected.merge(RobotStatus.FetchRobotFeaturesFailed("x"))
        assertEquals(listOf("1", "-163"), connected.toMap().keys.toList())
        // fromCode turns a known code into a status that compares equal to a new instance, and
        // gives null for an unknown code such as -400.
        assertTrue(RobotStatus.fromCode(1)!!.isSuccess)
        assertEquals(RobotStatus.InvalidCredentials(), RobotStatus.fromCode(-9))
        assertNull(RobotStatus.fromCode(-400))
    }

    @Test
    fun cleanModesResolveFromEachSide() {
        // Each lookup starts from a different form: a cloud string, a numeric code, or a string
        // code. A string that matches nothing gives Unknown, which cannot be selected.
        assertEquals(CleanMode.FastMode(), CleanMode.fromCloudValue("short"))
        assertEquals(CleanMode.Walls(), CleanMode.findByCode(0x06))
        assertEquals(CleanMode.Unknown(), CleanMode.fromCode("sideways"))
        assertFalse(CleanMode.Unknown().isSelectable)
    }

    @Test
    fun featuresKeepWhatFitsTheRobotAndGateTheCommands() {
        // Sets the global key before parsing so that the checks up to the key switch run under key
        // B.
        SdkConfig.appKey = "YOUR_APP_KEY_B"
        val features = RobotFeatures(FEATURES)
        // the smart-only history and the unknown group 99 are dropped for a regular robot
        assertEquals(listOf(FeatureGroup.CLEANING_MODES, FeatureGroup.CYCLE_TIME, FeatureGroup.VISUALIZATION_EFFECTS),
            features.featureList!!.map { it.superFeatureType })
        val manager = FeaturesManager(null)
        manager.updateRobotFeatures(features)
        // Of the cleaning modes, only AllSurfaces is left. The cycle time check matches 90 against
        // the values listed for group 4.
        assertEquals(listOf(CleanMode.AllSurfaces()), manager.cleanModes)
        assertTrue(manager.isCycleTimeSupported(90.0))
        assertTrue(manager.isSubFeatureSupported(FeatureGroup.VISUALIZATION_EFFECTS, FeatureType.SMART_LED_SETTINGS))
        // A null result means the command may run. setDelayTime is refused with a status naming
        // the serial, not the key.
        assertNull(manager.checkCommand(AppCommand.setRobotLeds))
        assertEquals(RobotStatus.FeatureNotEnabledForSerial(), manager.checkCommand(AppCommand.setDelayTime))
        // Switching the key alone, without parsing again, changes the result, so the key is read
        // when checkCommand runs.
        SdkConfig.appKey = "YOUR_APP_KEY_A"
        assertEquals(RobotStatus.FeatureNotAvailableForAppKey(), manager.checkCommand(AppCommand.temperature))
        // After an update with an empty feature list, even a command allowed above reports
        // FetchRobotFeaturesFailed.
        manager.updateRobotFeatures(RobotFeatures("""{"robotSN":"AB12345X","features":[]}"""))
        assertEquals(RobotStatus.FetchRobotFeaturesFailed(), manager.checkCommand(AppCommand.setRobotLeds))
    }

    @Test
    fun modelsKeepTheirValuesThroughJsonAndHashing() {
        SdkConfig.appKey = "YOUR_APP_KEY_B"
        // the saved copy of a registered robot stays registered
        assertTrue(RobotServerModel(RobotServerModel(isRegister = true).toJson().toString()).isRegister)
        // JSON with no features array still gives an empty list under "features" in the map.
        assertEquals(emptyList<Any>(), RobotFeatures("""{"robotSN":"AB12345X"}""").toMap()["features"])
        // Two parses of the same JSON are equal and have equal hashes, so the set keeps one.
        assertEquals(1, hashSetOf(RobotFeatures(FEATURES), RobotFeatures(FEATURES)).size)

        // a raw feature byte holds eight bits for the five flags; each flag writes its own state
        val pws = PwsFeaturesModel(byteArrayOf(0xFF.toByte()))
        // With all eight bits set, every flag is enabled. findFeature's JSON uses the feature name
        // as the key and its state as a boolean.
        assertTrue(pws.getFeatures().all { it.isEnabled })
        assertEquals(true, pws.findFeature("OTA").toJson().get("OTA"))

        // Frequency 2 in weeklyTimer sets every2Day, "enable" sets floor, and delay stays false
        // because the JSON has no key for it.
        val quick = QuickButtonParser.fromJson(JSONObject("""{"weeklyTimer":{"status":"enable","frequency":2},"floor":"enable","short":"disable","pickup":"disable"}"""))
        assertFalse(quick.delay)
        assertTrue(quick.every2Day && quick.floor)
    }
}

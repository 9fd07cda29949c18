/*
 * Checks the parameter objects built from the maps JS passes with commands. Each constructor reads
 * its map and converts or clamps values as it goes, and validate() returns a RobotStatus: success,
 * or InvalidCommandArgs for a bad argument. Some cases also show a value being derived from other
 * fields, such as a frequency or a security byte.
 */
package app.command

import app.cleaning.CleanMode
import app.cleaning.DirectionJoystick
import app.cleaning.LedMode
import app.robot.model.RobotStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The validation of the arguments JS passes with each command. */
class CommandArgumentsTest {
    /**
     * True only for InvalidCommandArgs, so a failure with any other status does not count as a
     * rejection here.
     */
    private fun RobotStatus.rejected() = this is RobotStatus.InvalidCommandArgs

    @Test
    fun delayTakesOnlyOneTwoOrThreeHoursAndNeedsTheFlag() {
        // 120 is accepted and 90 is not, which fits whole hours given in minutes. The mode string
        // "floor" becomes CleanMode.Floor.
        val delay = DelayCommandParams(mapOf("delayTime" to 120, "isEnabled" to true, "mode" to "floor"))
        assertTrue(delay.validate().isSuccess)
        assertEquals(CleanMode.Floor(), delay.mode)
        assertTrue(DelayCommandParams(mapOf("delayTime" to 90, "isEnabled" to true)).validate().rejected())
        // A valid time without isEnabled is still rejected.
        assertTrue(DelayCommandParams(mapOf("delayTime" to 60)).validate().rejected())
    }

    @Test
    fun ledsNeedModeAndFlagAndClampTheIntensity() {
        // An intensity of 150 is clamped to 100, and the mode string becomes the LedMode with the
        // same number.
        val led = LedCommandParams(mapOf("mode" to "disco", "isEnabled" to true, "intensity" to 150))
        assertTrue(led.validate().isSuccess)
        assertEquals(LedMode.Disco().number, led.mode!!.number)
        assertEquals(100, led.intensity)
        // An empty mode, or an intensity that is not a number, is rejected even when the flag is
        // set.
        assertTrue(LedCommandParams(mapOf("mode" to "", "isEnabled" to true)).validate().rejected())
        assertTrue(LedCommandParams(mapOf("mode" to "disco", "intensity" to "high", "isEnabled" to true)).validate().rejected())
    }

    @Test
    fun weeklyTimerChecksFrequencyAndTime() {
        // hours and minutes are combined into time, so 7 and 30 give hour 7.
        val weekly = WeeklyCommandSnapshot(mapOf("frequency" to 2, "isEnabled" to true, "repeatMode" to false, "hours" to 7, "minutes" to 30))
        assertTrue(weekly.validate().isSuccess)
        assertEquals(7, weekly.time!!.getHour())
        // a disabled program runs at frequency 4, which turns every day off
        assertEquals(4, WeeklyCommandSnapshot(mapOf("frequency" to 1, "isEnabled" to false, "repeatMode" to true)).frequency)
        // Frequency 5 is out of range. hours 24 is rejected even with minutes 0.
        assertTrue(WeeklyCommandSnapshot(mapOf("frequency" to 5, "isEnabled" to true, "repeatMode" to true)).validate().rejected())
        assertTrue(WeeklyCommandSnapshot(mapOf("frequency" to 1, "isEnabled" to true, "repeatMode" to true, "hours" to 24, "minutes" to 0)).validate().rejected())
    }

    @Test
    fun repeatAndManualDriveTakeTheirTypesOnly() {
        // Only a Boolean is accepted; the string "yes" is rejected.
        assertTrue(RepeatParams(true).validate().isSuccess)
        assertTrue(RepeatParams("yes").validate().rejected())
        val drive = ManualDriveCommandParams(mapOf("direction" to "left", "speed" to 30))
        assertTrue(drive.validate().isSuccess)
        assertEquals(DirectionJoystick.Left(), drive.direction)
        // A speed of 30 is raised to 50.
        assertEquals(50, drive.speed)
        // A speed of 0 gives StopCommand whatever direction is passed.
        assertEquals(DirectionJoystick.StopCommand(), ManualDriveCommandParams(mapOf("direction" to "up", "speed" to 0)).direction)
        assertTrue(ManualDriveCommandParams(mapOf("direction" to "left", "speed" to "fast")).validate().rejected())
    }

    @Test
    fun wifiParamsNeedANameAndAShortPassword() {
        val wifi = WifiParams(mapOf("networkName" to "home", "networkPassword" to "pw"))
        assertTrue(wifi.validate().isSuccess)
        // With a password present, securityByte comes out as 2 without being passed in.
        assertEquals(2.toByte(), wifi.securityByte)
        assertTrue(WifiParams(mapOf("networkName" to "", "networkPassword" to "pw")).validate().rejected())
        // A 33-character password is over the limit. A securityByte without a password is still
        // rejected.
        assertTrue(WifiParams(mapOf("networkName" to "home", "networkPassword" to "x".repeat(33))).validate().rejected())
        assertTrue(WifiParams(mapOf("networkName" to "home", "securityByte" to 2)).validate().rejected())
        assertFalse(ModeConfig("unknown").validate().isSuccess)
    }
}

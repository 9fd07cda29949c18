/*
 * Decodes the robot's reply to a parameter read that has command code 0x02 and an empty payload.
 * onResult reads fixed byte offsets of the reply into the firmware version, a time zone value, the
 * quick-button bitmask, the weekly schedule, the delayed start, the current Wi-Fi name and
 * per-mode time estimates. Each value is written to the robot held by the RobotRepository
 * singleton, in PwsParams or, for the estimates, SystemData. The value is then read back from
 * there to build one log block that pairs raw hex with decoded text, and the block is passed to
 * logMessage. On success and on failure alike, the PWS params end flagged enabled.
 */
package app.cyroza

import app.cleaning.CleanMode
import app.cleaning.CleanModeEstimates
import app.cleaning.DailyProgram
import app.cleaning.DelayModel
import app.cleaning.FirmwareVersion
import app.cleaning.QuickButtonModel
import app.cleaning.QuickButtonParser
import app.cleaning.WeeklyModel
import robot.connection.RobotConnectionListener
import app.repository.RobotRepository
import device.command.RetryLevel
import device.command.TimeoutLevel
import app.log.HexUtils
import util.toSafetyDecimal

class ReadPwsCommand(private val device: RobotConnectionListener) : InternalParamCommand() {
    private val commandName = "ReadPws"
    private val commandCode: Byte = 0x02
    private val payload = byteArrayOf()
    private val timeoutLevel = TimeoutLevel.HIGH.value
    private val retryLevel = RetryLevel.HIGH.value
    override fun getName() = commandName
    override fun getPayload() = payload
    override fun getCode() = commandCode
    override fun onResult(isSuccess: Boolean, data: ByteArray?) {
        var s = ""
        // Only a reply that holds every field up to byte 213 is parsed; a shorter one is a failed
        // read. The estimates after it read 0 when missing.
        if (isSuccess && data != null && data.size > 213) {
            // Byte 38 goes in as its signed value, byte 39 through byteToInt, and bytes 40 and 41
            // are combined by bytesToInt into the major part. The raw column shows bytes 38 to 41.
            val swVersionMinor = "${data[38]}"
            val swVersionMid = "${HexUtils.byteToInt(data[39])}"
            val swVersionMajor = "${HexUtils.bytesToInt(data[40], data[41])}"
            // Every field is stored before its log line is built, because each log line reads the
            // value back from the repository and so shows what was stored.
            RobotRepository
                .getInstance()
                .getRobot()
                .getPwsParams()
                .pwsSWVersion = FirmwareVersion(swVersionMinor, swVersionMid, swVersionMajor)
            s += "\n~~~~~~~~~~~~~~ ReadPws ~~~~~~~~~~~~~~\n" + formatField(
                "pwsSWVersion", HexUtils.bytesToHex(data.copyOfRange(38, 42)),
                "${RobotRepository.getInstance().getRobot().getPwsParams().pwsSWVersion}"
            )

            // Bytes 63 and 64 are combined into a Short, which is widened to Int for
            // robotTimeZone.
            val robotTimeSeconds = HexUtils.bytesToShort(data[63], data[64])
            RobotRepository.getInstance().getRobot().getPwsParams().robotTimeZone = robotTimeSeconds.toInt()
            val robotTime = HexUtils.bytesToHex(data.copyOfRange(63, 65))
            s += formatField("robotTimeZone", robotTime, "${RobotRepository.getInstance().getRobot().getPwsParams().robotTimeZone}")

            // Byte 65 is decoded as a bitmask by QuickButtonParser. Its log column shows the
            // byte's signed decimal value.
            val quickButtonModel: QuickButtonModel = QuickButtonParser.decodeBitmask(data[65].toInt())
            RobotRepository.getInstance().getRobot().getPwsParams().quickModeModel = quickButtonModel
            val quickModeMapStr = "${data[65]}"
            val quickModeStr = quickButtonModel.toString()
            s += formatField("quickModeModel", quickModeMapStr, quickModeStr)

            val weeklyModel = WeeklyModel()
            val weeklyRepeat = data[72]
            val weeklyTriggerBy = data[213]
            val dayTimeSettings = data.copyOfRange(73, 108)
            // 5 bytes per day
            val sizeOfDays = (dayTimeSettings.size / 5)
            // The repeat flag is inverted: a byte 72 of 0 sets repeat to true, and any other value
            // sets it to false. The frequency comes from byte 213.
            weeklyModel.setRepeat(weeklyRepeat.toInt() == 0)
            weeklyModel.setFrequency(weeklyTriggerBy.toInt())
            if (sizeOfDays > 0) {
                // dayTimeSettings holds bytes 73 to 107, which is 35 bytes and so seven records.
                // Record offsets are: 0 day of week, 1 enabled (only 1 means on), 2 hour, 3
                // minute, 4 clean mode code.
                for (day in 0 until sizeOfDays) {
                    var dayOfWeek = dayTimeSettings[day * 5].toInt()
                    // A zero or negative day byte falls back to the record's 1-based position. For
                    // example, record index 2 with day byte 0 gets dayOfWeek 3.
                    if (dayOfWeek <= 0) {
                        dayOfWeek = 1 + day
                    }
                    val dailyModel = DailyProgram()
                    dailyModel.isEnabled = (dayTimeSettings[day * 5 + 1].toInt() == 1)
                    val timeModel = dailyModel.getTime()
                    // Masking with 0xFF reads the byte as unsigned, so 0x80 gives 128, not -128.
                    timeModel.setHour(dayTimeSettings[day * 5 + 2].toInt() and 0xFF)
                    timeModel.setMinute(dayTimeSettings[day * 5 + 3].toInt() and 0xFF)
                    timeModel.setDayOfWeek(dayOfWeek)
                    dailyModel.cleanMode = CleanMode.findByCode(dayTimeSettings[day * 5 + 4])
                    // The slot is chosen by dayOfWeek, so a later record with the same day byte
                    // replaces an earlier one.
                    weeklyModel.getDays()[dayOfWeek] = dailyModel
                }
            }
            // syncDayTimes runs once, after all seven records have been placed.
            weeklyModel.syncDayTimes()

            RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel = weeklyModel
            val weeklyRepeatStr = "${data[72]}"
            s += formatField(
                "Weekly_Repeat",
                weeklyRepeatStr,
                "${RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel?.isRepeat()}"
            )
            val weeklyTriggeredByStr = "${data[213]}"
            s += formatField(
                "Weekly_TriggeredBy",
                weeklyTriggeredByStr,
                "${RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel?.getFrequency()}"
            )
            val weeklyProgramStr = HexUtils.bytesToHex(dayTimeSettings)
            s += formatField(
                "Weekly",
                weeklyProgramStr,
                "${RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel?.getDays()}"
            )

            // The delay block is bytes 108 to 113. Offset 0 is triggeredBy, 2 is the enabled flag
            // (1 = on), 3 is the hour, 4 is the minute and 5 is the clean mode code.
            val delayModelData = data.copyOfRange(108, 114)
            val delayModel = DelayModel()
            delayModel.triggeredBy = delayModelData[0].toInt()
            delayModel.isEnabled = (delayModelData[2].toInt() == 1)
            delayModel.timeModel.setHour(delayModelData[3].toInt())
            delayModel.timeModel.setMinute(delayModelData[4].toInt())
            delayModel.cleaningMode = CleanMode.findByCode(delayModelData[5])
            RobotRepository.getInstance().getRobot().getPwsParams().delayModel = delayModel
            val delayModelStr = HexUtils.bytesToHex(delayModelData)
            s += formatField(
                "Delay",
                delayModelStr,
                "${RobotRepository.getInstance().getRobot().getPwsParams().delayModel}"
            )

            // The Wi-Fi name field is bytes 119 to 150 (32 bytes). It passes through trimBytes
            // before UTF-8 decoding, and the hex column shows the trimmed bytes.
            val wifiNetNameData = HexUtils.trimBytes(data.copyOfRange(119, 151))
            val wifiNetName = String(wifiNetNameData, Charsets.UTF_8)
            RobotRepository.getInstance().getRobot().getPwsParams().robotCurrentWifiNetwork = wifiNetName
            val wifiNetNameEncodedStr = HexUtils.bytesToHex(wifiNetNameData)
            s += formatField("wifiNetName", wifiNetNameEncodedStr, wifiNetName)

            // Each of the ten modes reads two consecutive bytes between 217 and 236; for example,
            // Cove uses 221 and 222. These estimates go to SystemData, not PwsParams.
            val surfaceEstimatedTimesMap = HashMap<CleanMode, Int>()
            surfaceEstimatedTimesMap[CleanMode.AllSurfaces()] = data.toSafetyDecimal(217, 218)
            surfaceEstimatedTimesMap[CleanMode.FastMode()] = data.toSafetyDecimal(219, 220)
            surfaceEstimatedTimesMap[CleanMode.Cove()] = data.toSafetyDecimal(221, 222)
            surfaceEstimatedTimesMap[CleanMode.Floor()] = data.toSafetyDecimal(223, 224)
            surfaceEstimatedTimesMap[CleanMode.WaterLine()] = data.toSafetyDecimal(225, 226)
            surfaceEstimatedTimesMap[CleanMode.UltraClean()] = data.toSafetyDecimal(227, 228)
            surfaceEstimatedTimesMap[CleanMode.SpotClean()] = data.toSafetyDecimal(229, 230)
            surfaceEstimatedTimesMap[CleanMode.Walls()] = data.toSafetyDecimal(231, 232)
            surfaceEstimatedTimesMap[CleanMode.TicTac()] = data.toSafetyDecimal(233, 234)
            surfaceEstimatedTimesMap[CleanMode.Custom()] = data.toSafetyDecimal(235, 236)
            val surfaceEstimate = CleanModeEstimates(surfaceEstimatedTimesMap)
            RobotRepository.getInstance().getRobot().getSystemData().cleaningModesEstimate = surfaceEstimate

            s += formatField("Cleaning Modes Estimate ", "data.toSafetyDecimal(217, 236).toString()", RobotRepository.getInstance().getRobot().getSystemData().cleaningModesEstimate.toString())

            RobotRepository.getInstance().getRobot().getPwsParams().enabled = true
            logMessage(s)
        } else {
            // This branch writes no field except enabled, so values from an earlier successful
            // read stay in the repository.
            s = "\n~~~~~~~~~~~~~~ ReadPws ~~~~~~~~~~~~~~\nFailed success = $isSuccess data = $data"
            RobotRepository.getInstance().getRobot().getPwsParams().enabled = true
            logMessage(s)
        }
    }

    override fun describe() =
        "readInternalParamsReadPws :ab03fffd0200030200ff03b0"

    override fun getRetryCount(): Int = retryLevel

    override fun getResponseTimeout(): Int = timeoutLevel
}

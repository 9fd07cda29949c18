/*
 * Decodes the robot's status notification (code 0x07) into the shared robot record from
 * RobotRepository, then tells the listener. Each field is read from a fixed byte offset, stored on
 * getSystemData() and appended to one log text, which is logged once after all parsing. Both
 * events are sent only after the record is updated. Frames that failed, are null or are shorter
 * than 18 bytes change nothing and send no event.
 */
package app.protocol

import app.cleaning.CleanMode
import app.cleaning.CleanModeEstimates
import app.cleaning.CleaningCycle
import app.cleaning.CycleTime
import app.cleaning.PwsState
import app.cleaning.RobotState
import app.log.BitFlags
import app.log.HexUtils
import app.log.Logger
import app.repository.RobotRepository
import app.robot.model.RobotEvent
import robot.connection.RobotConnectionListener

@Suppress("MagicNumber", "ComplexMethod", "LongMethod")
class ReadStatusNotification(private val listener: RobotConnectionListener?) : BaseNotification() {

    override val name = "ReadStatusNotification"
    override val code = 0x07.toByte()

    override fun handleNotification(success: Boolean, bytes: ByteArray?) {
        // Eighteen bytes cover every fixed field up to the next-cycle time at indices 16 and 17;
        // the mode estimates need 52 bytes and are read only when present.
        if (success && bytes != null && bytes.size >= 18) {
            val robotData = RobotRepository.instance.getRobot()
            var logMessage = ""

            logMessage += "${'\n'}~~~~~~~~~~~~~ ReadStatusNotification ~~~~~~~~~~~~${'\n'}"
            robotData.getSystemData().robotState = RobotState.fromBleValue(bytes[0])
            logMessage += describe("robotState", "${bytes[0]}", robotData.getSystemData().robotState.cloudValue)

            robotData.getSystemData().pwsState = PwsState.fromBleValue(bytes[1])
            logMessage += describe("pwsState", "${bytes[1]}", robotData.getSystemData().pwsState.cloudValue)

            // Stored as the signed value of byte 2, so a raw 0xFF becomes -1.
            robotData.getSystemData().filterBagIndication = bytes[2].toInt()
            logMessage += describe("filterStatus", "${bytes[2]}", "${robotData.getSystemData().filterBagIndication}")

            // cleaningMode is nullable; a null mode is logged as an empty string.
            robotData.getSystemData().cleaningMode = CleanMode.findByCode(bytes[3])

            logMessage += describe(
                    "cleanMode",
                    "${bytes[3]}",
                    robotData.getSystemData().cleaningMode?.describe() ?: "")

            // Bytes 4 to 13 form the current-cycle block: two bytes of seconds, then two four-byte
            // values passed to BitFlags.toLong. Byte 14 is not read.
            val cycleInfoData = bytes.copyOfRange(4, 14)
            val timeInSeconds = BitFlags.toShort(cycleInfoData[0], cycleInfoData[1])

            val timestamp = if (bytes.size >= 10) BitFlags.toLong(cycleInfoData.copyOfRange(2, 6)) else 0L
            val timestampUtc = if (bytes.size >= 10) BitFlags.toLong(cycleInfoData.copyOfRange(6, 10)) else 0L
            robotData.getSystemData().cleaningCycle = CleaningCycle(timeInSeconds.toInt(), timestamp, timestampUtc)
            logMessage += describe("cycleInfo", BitFlags.bytesToHex(cycleInfoData), "${robotData.getSystemData().cleaningCycle}")

            // The next cycle is bytes 15 to 17: the mode code, then a two-byte time in minutes.
            // The end index 18 of copyOfRange is exclusive, so the logged hex spans exactly these
            // three bytes.
            val nextCleanMode = CleanMode.findByCode(bytes[15])
            val nextCycleTimeInMins = BitFlags.toInt(bytes[16], bytes[17])
            val nextCycleInfoData = bytes.copyOfRange(15, 18)
            robotData.getSystemData().nextCycle = CycleTime(nextCleanMode, nextCycleTimeInMins)
            logMessage += describe("nextCycleInfo.cleanMode", BitFlags.bytesToHex(nextCycleInfoData), "${robotData.getSystemData().nextCycle}")

            // Eleven two-byte slices of bytes 30 to 51 give one estimate per mode, and the new map
            // replaces the old estimates whole. Bytes 18 to 29 are not read.
            if (bytes.size >= 52) {
                val estimatesMap = hashMapOf(
                        CleanMode.AllSurfaces() to HexUtils.hexRangeToInt(bytes, 30, 32),
                        CleanMode.FastMode() to HexUtils.hexRangeToInt(bytes, 32, 34),
                        CleanMode.Cove() to HexUtils.hexRangeToInt(bytes, 34, 36),
                        CleanMode.Floor() to HexUtils.hexRangeToInt(bytes, 36, 38),
                        CleanMode.WaterLine() to HexUtils.hexRangeToInt(bytes, 38, 40),
                        CleanMode.UltraClean() to HexUtils.hexRangeToInt(bytes, 40, 42),
                        CleanMode.SpotClean() to HexUtils.hexRangeToInt(bytes, 42, 44),
                        CleanMode.Walls() to HexUtils.hexRangeToInt(bytes, 44, 46),
                        CleanMode.TicTac() to HexUtils.hexRangeToInt(bytes, 46, 48),
                        CleanMode.Custom() to HexUtils.hexRangeToInt(bytes, 48, 50),
                        CleanMode.Pickup() to HexUtils.hexRangeToInt(bytes, 50, 52))
                robotData.getSystemData().cleaningModesEstimate = CleanModeEstimates(estimatesMap)
                val estimateInfoData = BitFlags.bytesToHex(bytes.copyOfRange(30, 52))
                logMessage += describe("Cleaning Modes Estimate ", estimateInfoData, "${robotData.getSystemData().cleaningModesEstimate}")
            }

            Logger.logInfo(this, logMessage)

            // Both events fire for each accepted frame, in this order. With a null listener the
            // record is still updated.
            listener?.onEvent(RobotEvent.ReadStatusNotificationEvent())

            listener?.onEvent(RobotEvent.ReadInternalParamsEvent())
        }
    }
}

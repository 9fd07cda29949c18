/*
 * Decodes the robot's reply to a parameter read with command code 0x01 and an empty payload. From
 * fixed offsets it takes the robot type, a cycle counter, the motor unit version, an LED byte and
 * the current cleaning mode. It stores all but the type on the RobotRepository robot and logs each
 * one beside its raw hex. RobotParams end flagged enabled whether or not the reply was parsed.
 */
package app.cyroza

import app.cleaning.CleanMode
import app.cleaning.FirmwareVersion
import app.cleaning.LedModel
import app.repository.RobotRepository
import device.command.RetryLevel
import device.command.TimeoutLevel
import app.log.HexUtils

class ReadRobotCommand() :
    InternalParamCommand() {
    private val commandName = "ReadRobot"
    private val commandCode: Byte = 0x01
    private val payload = byteArrayOf()
    private val timeoutLevel = TimeoutLevel.HIGH.value
    private val retryLevel = RetryLevel.HIGH.value
    override fun getName() = commandName
    override fun getPayload() = payload
    override fun getCode() = commandCode
    override fun onResult(isSuccess: Boolean, data: ByteArray?) {

        var s = ""
        if (isSuccess && data != null && data.isNotEmpty()) {
            // Byte 133 is passed before 132, and the raw column uses reverseToHex over the same
            // pair. The type is not stored: it is used only for the log and for choosing the motor
            // version layout.
            val robotType = "${HexUtils.bytesToShort(data[133], data[132])}"
            s += "\n~~~~~~~~~~~~~~ ReadRobot ~~~~~~~~~~~~~~\n"
            val typeStr = HexUtils.reverseToHex(data.copyOfRange(132, 134))
            s += formatField("RobotType", typeStr, robotType)

            // The cycle counter uses the same reversed order over bytes 146 and 147 and is stored
            // as robotTurnOnCount.
            val robotCycleCounter = HexUtils.bytesToShort(data[147], data[146])
            RobotRepository.getInstance().getRobot().getRobotParams().robotTurnOnCount = robotCycleCounter.toInt()
            val robotCycleCounterStr = HexUtils.reverseToHex(data.copyOfRange(146, 148))
            s += formatField("RobotCycleCounter", robotCycleCounterStr, "${RobotRepository.getInstance().getRobot().getRobotParams().robotTurnOnCount}")

            // 700 and 800 robots keep the motor version at 151..154, others at 168..169
            val is700Series = listOf("700", "800").contains(robotType)
            // The series test matches the decimal text of the type, so a type of 700 gives "700".
            // For any other type, minor and mid stay empty and major is the hex text of bytes 168
            // and 169, not a number.
            val minorMotor = if (is700Series) "${HexUtils.byteToInt(data[151])}" else ""
            val midMotor = if (is700Series) "${HexUtils.byteToInt(data[152])}" else ""
            val majorMotor = if (is700Series) "${HexUtils.bytesToShort(data[154], data[153])}" else HexUtils.reverseToHex(data.copyOfRange(168, 170))
            val motorStr = if (is700Series) HexUtils.reverseToHex(data.copyOfRange(151, 155)) else HexUtils.reverseToHex(data.copyOfRange(168, 170))
            RobotRepository.getInstance().getRobot().getRobotParams().robotSWVersion = FirmwareVersion(minorMotor, midMotor, majorMotor)
            s += formatField("MotorUnitVersion", motorStr, "${RobotRepository.getInstance().getRobot().getRobotParams().robotSWVersion}")

            val ledInternalParam = HexUtils.byteToHex(data[157])

            RobotRepository.getInstance().getRobot().getRobotParams().ledModel = LedModel(data[157])

            s += formatField("Led", ledInternalParam, "${RobotRepository.getInstance().getRobot().getRobotParams().ledModel}")

            // The mode comes from byte 167. When the stored mode is null, its log column is empty.
            RobotRepository.getInstance().getRobot().getSystemData().cleaningMode = CleanMode.findByCode(data[167])
            val cleaningMode = HexUtils.byteToHex(data[167])

            val cleaningModeValue = cleaningMode.toString()

            s += formatField("CleanMode", cleaningModeValue, RobotRepository.getInstance().getRobot().getSystemData().cleaningMode?.describe() ?: "")

        } else {
            s += "\n~~~~~~~~~~~~~~ ReadRobot ~~~~~~~~~~~~~~\nFailed success = $isSuccess data = $data"
        }
        // This runs after both branches, so a failed read still flags RobotParams enabled.
        RobotRepository.getInstance().getRobot().getRobotParams().enabled = true
        logMessage(s)
    }

    override fun describe() =
        "readInternalParamsReadRobot :ab03fffd0100030100ff03ae"

    override fun getRetryCount(): Int = retryLevel

    override fun getResponseTimeout(): Int = timeoutLevel
}

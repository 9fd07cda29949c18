package commands

import app.cleaning.CleanMode
import app.cleaning.DailyProgram
import app.cleaning.DelayModel
import app.cleaning.DirectionJoystick
import app.cleaning.LedMode
import app.cleaning.LedModel
import app.cleaning.PwsParamsData
import app.cleaning.QuickButtonFeature
import app.cleaning.WeeklyModel
import app.repository.RobotRepository
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import robot.connection.RobotConnectionListener

/*
 * The frames of the commands that set the robot, laid out as ReadRobotCommand and ReadPwsCommand
 * read the same fields back.
 */

/** LED byte as ReadRobot reports it: bits 3-7 the intensity in steps of 5, bit 0 disco, bit 1 constant. */
class WriteLedCommand(private val led: LedModel) : Command() {
    override val commandName = "WriteLed"
    override val commandId: Byte = 0x05
    override val appCommand = AppCommand.setRobotLeds
    override val payload: ByteArray
        get() {
            // Intensity is taken unsigned, divided by 5 and kept to five bits: 100 gives 20, but
            // 255 gives 51, masked to 19. LEDs that are off send step 0.
            val step = if (led.isEnabled) ((led.intensity.toInt() and 0xFF) / 5) and 0x1F else 0
            // Any mode other than Disco or Constant sends 0 in the low bits.
            val mode = when (led.mode) {
                is LedMode.Disco -> 1
                is LedMode.Constant -> 2
                else -> 0
            }
            // Step 20 with Constant gives (20 shl 3) or 2 = 162, which is 0xA2.
            return byteArrayOf(((step shl 3) or mode).toByte())
        }

    /** As WriteCleanModeCommand: the stored setting changes once the robot took it. */
    override fun onResponse(success: Boolean, data: ByteArray?) {
        // The model is saved only on success; complete reports either outcome.
        if (success) RobotRepository.getInstance().getRobot().getRobotParams().ledModel = led
        complete(success)
    }
}

/** Direction code and speed (0-100). */
class ManualDriveCommand(private val direction: DirectionJoystick, private val speed: Int) : Command() {
    override val commandName = "ManualDrive"
    override val commandId: Byte = 0x06
    override val appCommand = AppCommand.manualDrive
    /**
     * toByte keeps the low eight bits. Speeds from 0 to 100 fit; larger values wrap.
     */
    override val payload: ByteArray get() = byteArrayOf(direction.code.toByte(), speed.toByte())

    override fun onResponse(success: Boolean, data: ByteArray?) = complete(success)
}

/** A command without payload: production reset, leaving manual drive, resetting the filter. */
class SimpleCommand(override val commandName: String, override val commandId: Byte, override val appCommand: AppCommand) : Command() {
    /**
     * With an empty payload the packet is just the header and the checksum, 9 bytes.
     */
    override val payload = byteArrayOf()

    override fun onResponse(success: Boolean, data: ByteArray?) = complete(success)
}

/**
 * The weekly program as ReadPws holds it: repeat (0 = on), frequency, then seven days of
 * {day, enabled, hour, minute, clean mode}.
 */
open class WriteWeeklyCommand(private val weekly: WeeklyModel, override val commandId: Byte, override val appCommand: AppCommand) : Command() {
    override val commandName = "WriteWeekly"
    override val payload: ByteArray get() = encodeWeekly(weekly)

    override fun onResponse(success: Boolean, data: ByteArray?) {
        if (success) RobotRepository.getInstance().getRobot().getPwsParams().weeklyModel = weekly
        complete(success)
    }

    companion object {
        const val DAY_SIZE = 5

        fun encodeWeekly(weekly: WeeklyModel): ByteArray {
            // Two leading bytes plus 7 days of 5 bytes each gives 37 bytes.
            val bytes = ByteArray(2 + 7 * DAY_SIZE)
            // The flag is inverted: 0 means repeat and 1 means no repeat. decodeWeekly reads it
            // the same way.
            bytes[0] = if (weekly.isRepeat()) 0 else 1
            bytes[1] = weekly.getFrequency().toByte()
            for (day in 1..7) {
                // A day absent from the model is sent as a new DailyProgram for that day.
                val program = weekly.getDays()[day] ?: DailyProgram(day)
                // Day 1 starts at byte 2, and day 7 at byte 32.
                val at = 2 + (day - 1) * DAY_SIZE
                bytes[at] = day.toByte()
                bytes[at + 1] = if (program.isEnabled) 1 else 0
                bytes[at + 2] = program.getTime().getHour().toByte()
                bytes[at + 3] = program.getTime().getMinute().toByte()
                // With no clean mode set, the code of CleanMode.Unknown is sent.
                bytes[at + 4] = (program.cleanMode ?: CleanMode.Unknown()).code
            }
            return bytes
        }

        /**
         * Needs at least 37 bytes, or indexing throws, so callers check the size first. Each
         * entry's day byte is not read; days are placed by position.
         */
        fun decodeWeekly(data: ByteArray): WeeklyModel = WeeklyModel().apply {
            setRepeat(data[0].toInt() == 0)
            setFrequency(data[1].toInt())
            for (day in 1..7) {
                val at = 2 + (day - 1) * DAY_SIZE
                getDays()[day] = DailyProgram(day).apply {
                    // Only 1 counts as enabled; any other value is off.
                    isEnabled = data[at + 1].toInt() == 1
                    // Hour and minute are read unsigned, from 0 to 255.
                    getTime().setHour(data[at + 2].toInt() and 0xFF)
                    getTime().setMinute(data[at + 3].toInt() and 0xFF)
                    cleanMode = CleanMode.findByCode(data[at + 4])
                }
            }
        }
    }
}

/** Reads the weekly program back; the reply holds the layout WriteWeeklyCommand sends. */
class ReadWeeklyCommand(private val listener: RobotConnectionListener?) : Command() {
    override val commandName = "ReadWeekly"
    override val commandId: Byte = 0x10
    /**
     * A read has no app command of its own, so it reports as unknown.
     */
    override val appCommand = AppCommand.unknown
    override val payload = byteArrayOf()

    override fun onResponse(success: Boolean, data: ByteArray?) {
        // Failures and short replies store nothing and report nothing to any listener.
        if (success && data != null && data.size >= 2 + 7 * WriteWeeklyCommand.DAY_SIZE) {
            RobotRepository.getInstance().getRobot().getPwsParams()
                .applyUpdate(PwsParamsData(weeklyModel = WriteWeeklyCommand.decodeWeekly(data)), listener)
        }
    }
}

/** The delay as ReadPws holds it: triggeredBy, 0, enabled, hour, minute, clean mode. */
class WriteDelayCommand(private val delay: DelayModel) : Command() {
    override val commandName = "WriteDelay"
    override val commandId: Byte = 0x13
    override val appCommand = AppCommand.setDelayTime
    /**
     * The second byte is always 0. With no clean mode set, the code of CleanMode.Unknown is sent.
     */
    override val payload: ByteArray
        get() = byteArrayOf(
            delay.triggeredBy.toByte(), 0, if (delay.isEnabled) 1 else 0,
            delay.timeModel.getHour().toByte(), delay.timeModel.getMinute().toByte(),
            (delay.cleaningMode ?: CleanMode.Unknown()).code
        )

    override fun onResponse(success: Boolean, data: ByteArray?) {
        // Stored only once the robot took the delay.
        if (success) RobotRepository.getInstance().getRobot().getPwsParams().delayModel = delay
        complete(success)
    }
}

/** The quick-button byte as ReadPws holds it: one bit per enabled feature. */
class WriteQuickButtonsCommand(private val features: List<String?>) : Command() {
    override val commandName = "WriteQuickButtons"
    override val commandId: Byte = 0x14
    override val appCommand = AppCommand.setQuickMode
    override val payload: ByteArray
        get() = byteArrayOf(QuickButtonFeature.values().filter { it.name in features }.fold(0) { bits, feature -> bits or (1 shl feature.bit) }.toByte())

    /**
     * Nothing is stored here; only the outcome is reported.
     */
    override fun onResponse(success: Boolean, data: ByteArray?) = complete(success)
}

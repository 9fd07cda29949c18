/*
 * Holds one LED state (on/off, mode and intensity) and fills it from defaults, from command
 * parameters or by unpacking a single command byte. It exposes that state as a map.
 */
package app.cleaning

import app.command.LedCommandParams
import app.log.BitFlags
import app.log.HexUtils
import app.robot.model.MapConvertible

data class LedModel(var isEnabled: Boolean = false,
                    var mode: LedMode = LedMode.Blinking(),
                    var intensity: Byte = 0x00) : MapConvertible {

    constructor(b: Byte) : this() {
        setFromCommandByte(b)
    }

    constructor(ledCommandParams: LedCommandParams) : this() {
        isEnabled = ledCommandParams.isEnabled ?: false
        mode = ledCommandParams.mode ?: LedMode.Blinking()
        // A missing intensity becomes 100, while a missing enabled flag stays off.
        intensity = (ledCommandParams.intensity ?: 100).toByte()
    }

    // bits 3..7 hold the intensity step, bits 0 and 1 select the mode
    fun setFromCommandByte(b: Byte) {
        // The five-bit step is multiplied by 5, so a step of 10 gives intensity 50, and a step of
        // 0 gives 0, which turns the LED off.
        this.intensity = ((HexUtils.shiftRight(b, 3) and 0x1F) * 5).toByte()
        this.isEnabled = intensity != 0x00.toByte()
        // Bit 0 is tested first, so a byte with both mode bits set gives Disco.
        this.mode = when {
            BitFlags.isBitSet(b, 0) -> LedMode.Disco()
            BitFlags.isBitSet(b, 1) -> LedMode.Constant()
            else -> LedMode.Blinking()
        }
    }

    override fun toMap(): Map<String, Any> = mapOf(
            "mode" to mode.name,
            "intensity" to intensity.toInt(),
            "state" to isEnabled
    )
}

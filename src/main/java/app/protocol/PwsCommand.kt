package app.protocol

import device.command.FrameRequest

/**
 * Base of the power-supply commands (profile 0xFFF8): the header comes from the getters the
 * commands override.
 */
abstract class PwsCommand : FrameRequest() {
    abstract fun getPayload(): ByteArray
    abstract fun isAck(code: Byte): Boolean
    abstract fun getCode(): Byte
    abstract fun getDelay(): Short
    abstract fun getLabel(): String
    abstract fun getCommandCode(): Byte

    /**
     * The header comes from getters with other names: address from getCode, profile from getDelay,
     * instruction from getCommandCode.
     */
    override fun address() = getCode()
    override fun profile() = getDelay()
    override fun instruction() = getCommandCode()
    override fun payload() = getPayload()
    override fun describe() = getLabel()
    override fun isSuccessCode(code: Byte) = isAck(code)
}

package app.robot.command

import device.command.FrameRequest

/**
 * Base of the device commands (profile 0xFFFE). Java commands override getName and getTypeCode,
 * Kotlin ones name and opcode; each overrides one of the two.
 */
abstract class DeviceCommand : FrameRequest() {
    open val name: String get() = ""
    /**
     * opcode and getTypeCode default to each other. A subclass overriding neither recurses until
     * the stack overflows.
     */
    open val opcode: Byte get() = getTypeCode()
    open val defaultPriority: Int get() = defaultPriority()

    open fun getTypeCode(): Byte = opcode
    abstract fun getPayload(): ByteArray
    abstract fun isAck(response: Byte): Boolean
    abstract fun getProtocolVersion(): Byte
    abstract fun getPayloadOffset(): Short

    /**
     * The address comes from getProtocolVersion, and the profile from getPayloadOffset.
     */
    override fun address() = getProtocolVersion()
    override fun profile() = getPayloadOffset()
    override fun instruction() = getTypeCode()
    override fun payload() = getPayload()
    override fun describe() = name
    override fun isSuccessCode(code: Byte) = isAck(code)
}

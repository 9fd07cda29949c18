/*
 * Adapts FrameRequest to the internal-parameter commands. Each FrameRequest hook forwards to an
 * abstract getter, so a subclass supplies the group, id, code, payload, name and success rule, and
 * receives the reply through onResult.
 */
package app.cyroza

import device.command.FrameRequest

/** Base of the internal-parameter reads (profile 0xFFFD): the header comes from the getters. */
abstract class ParamCommand : FrameRequest() {
    abstract fun isValidStatus(status: Byte): Boolean
    abstract fun getCommandGroup(): Byte
    abstract fun getCommandId(): Short
    abstract fun getName(): String
    abstract fun getPayload(): ByteArray
    abstract fun getCode(): Byte
    abstract fun onResult(isSuccess: Boolean, data: ByteArray?)

    fun formatField(title: String, raw: String, value: String) = formatLogLine(title, raw, value)

    /**
     * The command group becomes the frame's address, and the command id becomes its profile.
     */
    override fun address() = getCommandGroup()
    override fun profile() = getCommandId()
    override fun instruction() = getCode()
    override fun payload() = getPayload()
    override fun describe() = getName()
    /**
     * Each subclass decides which status bytes count as success.
     */
    override fun isSuccessCode(code: Byte) = isValidStatus(code)
    override fun onResponse(success: Boolean, data: ByteArray?) = onResult(success, data)
}

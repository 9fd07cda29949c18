package app.protocol

import device.command.FrameRequest

/** Base of the status reports the power supply sends (profile 0xFFF8), asked for or pushed. */
abstract class BaseNotification : FrameRequest() {
    open val name: String = ""
    open val code: Byte = 0

    abstract fun handleNotification(success: Boolean, bytes: ByteArray?)

    fun describe(title: String, byte: String, realState: String) = formatLogLine(title, byte, realState)

    /**
     * Address 3 for every notification; the instruction is the subclass's code.
     */
    override fun address(): Byte = 3
    /**
     * -8 is written as the two bytes 0xFFF8.
     */
    override fun profile(): Short = -8
    override fun instruction() = code
    override fun payload() = byteArrayOf()
    override fun describe() = name
    /**
     * Only status byte 0 counts as success.
     */
    override fun isSuccessCode(code: Byte) = code == 0.toByte()
    /**
     * Every reply goes to handleNotification.
     */
    override fun onResponse(success: Boolean, data: ByteArray?) = handleNotification(success, data)
}

/*
 * Returns 1 as a fallback code, or hands the reply to the FrameRequest's own parseResponse.
 */
package app.protocol

import device.command.FrameRequest

class ResponseParser {
    companion object {
        fun parse(codeByte: FrameRequest?, commandCode: Byte?, reply: ByteArray?): Byte {
            // Only command codes 7, 9 and 0xC6 (signed -58) with a request and a non-empty reply
            // reach parseResponse.
            return if (reply == null || reply.isEmpty() || when (commandCode?.toInt()) {
                        7 -> codeByte == null
                        9 -> codeByte == null
                        0xc6.toByte().toInt() -> codeByte == null
                        else -> true
                    }) 1.toByte()
            else
                codeByte!!.parseResponse(reply)
        }
    }

}

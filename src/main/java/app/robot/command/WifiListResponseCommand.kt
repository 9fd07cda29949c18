/*
 * Parses a reply of length-prefixed records into WifiNetwork objects and hands them to the
 * listener as one NetworkListEvent. A failed or null reply sends nothing, and an empty reply sends
 * an empty list.
 */
package app.robot.command

import app.robot.model.RobotEvent
import app.robot.model.WifiNetwork
import robot.connection.RobotConnectionListener
import java.util.Arrays

class WifiListResponseCommand(private val connectionListener: RobotConnectionListener?)
  : RobotCommand() {

  override val name: String = "WifiListResponse"
  override val opcode: Byte = 0xC6.toByte()
  override fun getPayload(): ByteArray = byteArrayOf()

  override fun onResponse(success: Boolean, data: ByteArray?) {
    if (!success) return

    data ?: return

    val ssids: MutableList<WifiNetwork> = mutableListOf()
    var index = 0

    while (index < data.count()) {
      // Each record is a length byte L, then L bytes, then three more. So L = 3 spans 7 bytes, and
      // the next record starts at index + 7.
      val moveTo = index + (data[index].toInt() and 0xFF) + 2
      if(moveTo+1 > data.count()) break

      // Arrays.copyOfRange pads with zeros when the end lies past the data
      val key = if (moveTo+1 == data.count()) {
        Arrays.copyOfRange(data, index, moveTo+2)
      } else {
        Arrays.copyOfRange(data, index, moveTo+2)
      }

      ssids.add(WifiNetwork(key))
      index = moveTo + 2
    }

    connectionListener?.onEvent(RobotEvent.NetworkListEvent(ssids))
  }
}

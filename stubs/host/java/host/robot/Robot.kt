package host.robot

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Stand-in for the pool-cleaning robot at the far end of the app's Bluetooth link. A device is
 * not rebuilt: this is a plain stand-in on Robolectric's Bluetooth shadows. It advertises its
 * name, takes the GATT connection the app makes (service discovery, the notification descriptor,
 * the MTU request), and answers each command frame the app notifies it with, from its own state,
 * laid out the way the app's parsers read it. Writes change that state, so a read after a write
 * shows the write. Frame: AB, address, profile (2), instruction, length (2), payload, 16-bit sum;
 * a reply repeats the header and starts its payload with a status byte, 0 for success.
 */
class Robot(val name: String = "AB12345X", val address: String = "00:11:22:33:44:55") {
    var robotState = 0
    var pwsState = 0
    var filterBag = 10
    var cleanMode = 0
    var cycleMinutes = 120
    /** Bits 3-7 the intensity in steps of 5, bit 0 disco, bit 1 constant. */
    var led = (10 shl 3) or 2
    var quickButtons = 0
    /** Repeat (0 = on), frequency, then seven days of {day, enabled, hour, minute, clean mode}. */
    val weekly = ByteArray(37).also { it[0] = 1; for (day in 1..7) it[2 + (day - 1) * 5] = day.toByte() }
    /** Triggered by, unused, enabled, hour, minute, clean mode. */
    var delay = ByteArray(6)
    var ssid = ""
    var password = ""
    var timeZoneMinutes = 0
    var inWater = true
    var temperature = 27
    var cycles = 42
    /** Direction code and speed while driven by hand, null otherwise. */
    var driving: Pair<Int, Int>? = null
    /** The Wi-Fi networks in the robot's reach, SSID to password. */
    val networks = mutableMapOf<String, String>()
    var cloudReachable = false
    /** False: the robot takes frames but answers none. */
    var answering = true
    /** Every frame the robot was sent, as text. */
    val received = mutableListOf<String>()

    private val handler = Handler(Looper.getMainLooper())
    private var link: BluetoothGatt? = null
    private var characteristic: BluetoothGattCharacteristic? = null

    /** Switches the robot on: it advertises and takes a connection. */
    fun start(): Robot {
        robots[address] = this
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> handler.postDelayed({ accept(gatt) }, 100) }
        handler.post(advertise)
        return this
    }

    private val advertise: Runnable = object : Runnable {
        override fun run() {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter.isEnabled) {
                val record = byteArrayOf(2, 0x01, 0x06, (name.length + 1).toByte(), 0x09) + name.toByteArray()
                val result = ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), -60, SystemClock.elapsedRealtimeNanos())
                // Every registered scan callback gets the result, whatever ScanFilter it started
                // with; Android delivers only matching results.
                adapter.bluetoothLeScanner?.let { shadowOf(it).scanCallbacks.toList() }?.forEach {
                    it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
                }
            }
            handler.postDelayed(this, 1000)
        }
    }

    private fun accept(gatt: BluetoothGatt) {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val characteristic = BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        characteristic.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(characteristic)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(characteristic)
        // Signal strength is fixed at -60 dBm here and in scan results; a real link reports a
        // changing value.
        shadowOf(gatt).setRssi(-60)
        link = gatt
        this.characteristic = characteristic
        shadowOf(gatt).notifyConnection(address)
        ShadowPhoneGattServer.open?.notifyConnection(gatt.device)
    }

    /** Takes one frame, "name:hex", from the app and answers it after a short while. */
    fun receive(text: String) {
        received += text
        if (!answering) return
        val frame = hex(text.substringAfterLast(':'))
        if (frame.size < 9 || frame[0] != 0xAB.toByte()) return
        val profile = int(frame, 2)
        val instruction = frame[4].toInt() and 0xFF
        val payload = frame.copyOfRange(7, 7 + int(frame, 5))
        val reply = answer(profile, instruction, payload) ?: return
        handler.postDelayed({ send(text.substringBefore(':'), frame(profile, instruction, reply)) }, 20)
    }

    private fun answer(profile: Int, instruction: Int, payload: ByteArray): ByteArray? = when (profile) {
        0xFFF8 -> when (instruction) {
            0x05 -> { pwsState = 0; robotState = 4; pushStatus(); OK }
            0x06 -> { pwsState = 1; robotState = 2; pushStatus(); OK }
            0x07 -> OK + status()
            0x09 -> OK + byteArrayOf(if (inWater) 1 else 0, (temperature shr 8).toByte(), temperature.toByte(), 0, 1) + ByteArray(4)
            else -> FAILED
        }
        0xFFFD -> when (instruction) {
            0x01 -> OK + robotParams()
            0x02 -> OK + pwsParams()
            0x03 -> OK + byteArrayOf(0x18)
            else -> FAILED
        }
        0xFFFE -> when (instruction) {
            0xC2 -> { timeZoneMinutes = int(payload, 0).toShort().toInt(); OK }
            0xCD -> { joinWifi(payload); OK }
            0xDE -> byteArrayOf(wifiCode())
            0xDF -> byteArrayOf(cloudCode())
            else -> FAILED
        }
        0xFFFC -> when (instruction) {
            0x01 -> { cycleMinutes = int(payload, 0); OK }
            0x03 -> if (payload[0] in 0..11) { cleanMode = payload[0].toInt(); OK } else FAILED
            0x05 -> { led = payload[0].toInt() and 0xFF; OK }
            0x06 -> { driving = payload[0].toInt() to payload[1].toInt(); OK }
            0x07 -> { Robot(name, address).let { cleanMode = it.cleanMode; led = it.led; it.weekly.copyInto(weekly); delay = it.delay; ssid = "" }; OK }
            0x08 -> { driving = null; OK }
            0x09 -> { filterBag = 0; OK }
            0x10 -> OK + weekly
            0x11, 0x12 -> { payload.copyInto(weekly); OK }
            0x13 -> { delay = payload.copyOf(6); OK }
            0x14 -> { quickButtons = payload[0].toInt() and 0xFF; OK }
            else -> FAILED
        }
        else -> null
    }

    /** Wi-Fi params: [SSID length][SSID][password length][password][security]; the outcome follows as pushes. */
    private fun joinWifi(payload: ByteArray) {
        val ssidLength = payload[0].toInt()
        ssid = String(payload, 1, ssidLength)
        password = String(payload, 2 + ssidLength, payload[1 + ssidLength].toInt())
        handler.postDelayed({ push(0xFFFE, 0xDE, byteArrayOf(wifiCode())) }, 500)
        handler.postDelayed({ push(0xFFFE, 0xDF, byteArrayOf(cloudCode())) }, 1000)
    }

    /** 0 connected, 2 no signal, 3 wrong password. */
    private fun wifiCode(): Byte = when (networks[ssid]) {
        null -> 2
        password -> 0
        else -> 3
    }

    /** As the Wi-Fi code, and 4 when the cloud can't be reached. */
    private fun cloudCode(): Byte = wifiCode().let { if (it != 0.toByte()) it else if (cloudReachable) 0 else 4 }

    private fun pushStatus() = handler.postDelayed({ push(0xFFF8, 0x07, OK + status()) }, 500)

    private fun status() = ByteArray(52).also {
        it[0] = robotState.toByte(); it[1] = pwsState.toByte(); it[2] = filterBag.toByte(); it[3] = cleanMode.toByte()
        put(it, 4, cycleMinutes * 60)
        it[15] = cleanMode.toByte()
        put(it, 16, cycleMinutes)
        for (mode in 0 until 11) put(it, 30 + mode * 2, 60 + mode * 10)
    }

    private fun robotParams() = ByteArray(170).also {
        it[132] = 0x20; it[133] = 0x03 // type 800, low byte first
        it[146] = cycles.toByte(); it[147] = (cycles shr 8).toByte()
        it[151] = 3; it[152] = 2; it[153] = 1; it[154] = 0
        it[157] = led.toByte()
        it[167] = cleanMode.toByte()
    }

    private fun pwsParams() = ByteArray(237).also {
        it[38] = 1; it[39] = 4; put(it, 40, 2)
        put(it, 63, timeZoneMinutes)
        it[65] = quickButtons.toByte()
        it[72] = weekly[0]
        weekly.copyInto(it, 73, 2, 37)
        delay.copyInto(it, 108)
        ssid.toByteArray().copyInto(it, 119)
        it[213] = weekly[1]
        for (mode in 0 until 10) put(it, 217 + mode * 2, 60 + mode * 10)
    }

    private fun push(profile: Int, instruction: Int, payload: ByteArray) = send("push", frame(profile, instruction, payload))

    /** Notifies the text in pieces the robot's MTU takes: the first with the tag, the rest bare hex. */
    private fun send(tag: String, frame: ByteArray) {
        val gatt = link ?: return
        val characteristic = characteristic ?: return
        val enabled = characteristic.getDescriptor(CLIENT_CONFIG).value?.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == true
        if (!enabled || !shadowOf(gatt).isConnected || shadowOf(gatt).isClosed) return
        val text = "$tag:" + frame.joinToString("") { "%02x".format(it) }
        // Pieces are sized for an MTU of 247 (244 = 247 minus the 3-byte ATT header) whatever MTU
        // the app requested; a real link limits each notification to the negotiated MTU minus 3.
        val first = (CHUNK - tag.length - 1) and 1.inv()
        val pieces = listOf(text.take(tag.length + 1 + first)) + text.drop(tag.length + 1 + first).chunked(CHUNK)
        pieces.filter { it.isNotEmpty() }.forEach {
            val bytes = it.toByteArray()
            characteristic.value = bytes
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, bytes)
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("fd5abba0-3935-11e5-85a6-0002a5d5c51b")
        val CHARACTERISTIC: UUID = UUID.fromString("fd5abba1-3935-11e5-85a6-0002a5d5c51b")
        val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /** Notification size at the robot's MTU of 247. */
        private const val CHUNK = 244
        private val OK = byteArrayOf(0)
        private val FAILED = byteArrayOf(1)
        private val robots = mutableMapOf<String, Robot>()

        @JvmStatic
        fun at(address: String): Robot? = robots[address]

        fun frame(profile: Int, instruction: Int, payload: ByteArray): ByteArray {
            val bytes = ByteArray(9 + payload.size)
            bytes[0] = 0xAB.toByte(); bytes[1] = 3
            put(bytes, 2, profile); bytes[4] = instruction.toByte(); put(bytes, 5, payload.size)
            payload.copyInto(bytes, 7)
            put(bytes, 7 + payload.size, bytes.sumOf { it.toInt() and 0xFF })
            return bytes
        }

        private fun put(bytes: ByteArray, at: Int, value: Int) {
            bytes[at] = (value shr 8).toByte(); bytes[at + 1] = value.toByte()
        }

        private fun int(bytes: ByteArray, at: Int) = ((bytes[at].toInt() and 0xFF) shl 8) or (bytes[at + 1].toInt() and 0xFF)

        private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}

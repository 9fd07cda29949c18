package model

import android.bluetooth.BluetoothDevice

/** A provisioning device a scan found; one device per MAC address. */
class BleDevice(val name: String?, val macAddress: String, val bluetoothDevice: BluetoothDevice) {
    /** The service UUIDs from the device's advertisement, as text; null when it carried none. */
    var identifier: String? = null

    /**
     * Equality and the hash both ignore the case of the MAC, so "aa:bb" and "AA:BB" are one device
     * in a set.
     */
    override fun equals(other: Any?) = other is BleDevice && other.macAddress.equals(macAddress, ignoreCase = true)

    override fun hashCode() = macAddress.lowercase().hashCode()
}

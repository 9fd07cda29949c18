/*
 * Wraps each BleAction in a typed event so that handlers can branch with a when over the sealed
 * hierarchy. Events that carry callback data hold an Android Bundle as payload, and the rest leave
 * it null. RawCodeEvent covers the case where only a byte is known, translating it through
 * BleAction.fromCode.
 */
package app.robot.state

import android.os.Bundle

/**
 * payload is typed Any?, so readers must cast it. In every subclass here it is either null or the
 * Bundle passed to the constructor.
 */
sealed class BleEvent (
        val action : BleAction,
        val payload : Any? = null

) {

    class ServiceBoundReady : BleEvent(BleAction.ACTION_SERVICE_BOUND_READY)
    class ServiceBoundFailed : BleEvent(BleAction.ACTION_SERVICE_BOUND_FAILED)
    class ServiceBoundDisconnected : BleEvent(BleAction.ACTION_SERVICE_BOUND_DISCONNECTED)
    class ServiceDestroyed : BleEvent(BleAction.ACTION_SERVICE_DESTROYED)
    class ResetDone : BleEvent(BleAction.ACTION_RESET_DONE)
    class GattConnected : BleEvent(BleAction.ACTION_GATT_CONNECTED)
    /**
     * Disconnect carries a Bundle while GattConnected does not, so code reading payload cannot
     * assume a Bundle for every GATT event.
     */
    class GattDisconnected(bundle: Bundle) : BleEvent(BleAction.ACTION_GATT_DISCONNECTED, bundle)
    class GattServicesDiscovered : BleEvent(BleAction.ACTION_GATT_SERVICES_DISCOVERED)
    class CharacteristicDataRead(bundle: Bundle) : BleEvent(BleAction.ACTION_CHARACTERISTIC_DATA_READ_AVAILABLE, bundle)
    class CharacteristicDataChanged(bundle: Bundle) : BleEvent(BleAction.ACTION_CHARACTERISTIC_DATA_CHANGED_AVAILABLE, bundle)
    class CharacteristicWriteSuccess : BleEvent(BleAction.ACTION_CHARACTERISTIC_DATA_WRITE_SUCCESS)
    class CharacteristicWriteFailed : BleEvent(BleAction.ACTION_CHARACTERISTIC_DATA_WRITE_FAILED)
    /**
     * Only the success variant of descriptor write carries a Bundle. DescriptorWriteFailed and
     * both characteristic write events have a null payload.
     */
    class DescriptorWriteSuccess(bundle: Bundle) : BleEvent(BleAction.ACTION_DESCRIPTOR_DATA_WRITE_SUCCESS, bundle)
    class DescriptorWriteFailed : BleEvent(BleAction.ACTION_DESCRIPTOR_DATA_WRITE_FAILED)
    class MtuChangeSuccess : BleEvent(BleAction.ACTION_MTU_CHANGE_SUCCESS)
    class MtuChangeFailed : BleEvent(BleAction.ACTION_MTU_CHANGE_FAILED)
    class GattServerDeviceConnected : BleEvent(BleAction.ACTION_GATT_SERVER_DEVICE_CONNCTED )
    class GattServerDeviceDisconnected(bundle: Bundle) : BleEvent(BleAction.ACTION_GATT_SERVER_DEVICE_DISCONNTED, bundle)
    class GattServerServiceAdded : BleEvent(BleAction.ACTION_GATT_SERVER_SERVICE_ADDED)
    class RssiRead(bundle: Bundle) : BleEvent(BleAction.ACTION_RSSI_READ_DATA, bundle)
    class DescriptorRead(bundle: Bundle) : BleEvent(BleAction.ACTION_DESCRIPTOR_DATA_READ_AVAILABLE, bundle)
    class DescriptorReadFailed : BleEvent(BleAction.ACTION_DESCRIPTOR_DATA_READ_FAILED)
    class CharacteristicReadFailed : BleEvent(BleAction.ACTION_CHARACTERISTIC_DATA_READ_FAILED)
    class GattServicesDiscoverFailed : BleEvent(BleAction.ACTION_GATT_SERVICES_DISCOVER_FAILED)
    /**
     * An unknown byte, e.g. 0x01, yields an event with action INVALID_ACTION and a null payload
     * rather than an exception.
     */
    class RawCodeEvent(code: Byte) : BleEvent(BleAction.fromCode(code))
}

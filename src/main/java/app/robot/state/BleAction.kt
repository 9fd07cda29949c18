/*
 * Maps BLE service and GATT outcomes to one-byte codes, so that a raw byte can be turned back into
 * a named action. INVALID_ACTION, with code zero, is the fallback for any byte that has no match.
 */
package app.robot.state

/**
 * Every code is distinct, so fromCode matches at most one constant. Each non-zero code is the
 * ASCII value of the character written, e.g. 'P' gives 0x50.
 */
enum class BleAction(val code: Byte) {
    INVALID_ACTION(0x00),
    ACTION_SERVICE_BOUND_READY('P'.code.toByte()),
    ACTION_SERVICE_BOUND_FAILED('Q'.code.toByte()),
    ACTION_SERVICE_BOUND_DISCONNECTED('R'.code.toByte()),
    ACTION_SERVICE_DESTROYED('S'.code.toByte()),
    ACTION_RESET_DONE('F'.code.toByte()),
    ACTION_GATT_CONNECTED('d'.code.toByte()),
    ACTION_GATT_DISCONNECTED('e'.code.toByte()),
    ACTION_GATT_SERVICES_DISCOVERED('f'.code.toByte()),
    ACTION_CHARACTERISTIC_DATA_READ_AVAILABLE('h'.code.toByte()),
    ACTION_CHARACTERISTIC_DATA_CHANGED_AVAILABLE('j'.code.toByte()),
    ACTION_CHARACTERISTIC_DATA_WRITE_SUCCESS('k'.code.toByte()),
    ACTION_CHARACTERISTIC_DATA_WRITE_FAILED('l'.code.toByte()),
    ACTION_DESCRIPTOR_DATA_WRITE_SUCCESS('x'.code.toByte()),
    ACTION_DESCRIPTOR_DATA_WRITE_FAILED('y'.code.toByte()),
    ACTION_MTU_CHANGE_SUCCESS('z'.code.toByte()),
    ACTION_MTU_CHANGE_FAILED('{'.code.toByte()),
    ACTION_GATT_SERVER_DEVICE_CONNCTED('<'.code.toByte()),
    ACTION_GATT_SERVER_DEVICE_DISCONNTED('='.code.toByte()),
    ACTION_GATT_SERVER_SERVICE_ADDED('>'.code.toByte()),
    ACTION_RSSI_READ_DATA('|'.code.toByte()),
    ACTION_DESCRIPTOR_DATA_READ_FAILED('n'.code.toByte()),
    ACTION_DESCRIPTOR_DATA_READ_AVAILABLE('m'.code.toByte()),
    ACTION_CHARACTERISTIC_DATA_READ_FAILED('i'.code.toByte()),
    ACTION_GATT_SERVICES_DISCOVER_FAILED('g'.code.toByte());

    companion object {
        /**
         * Searches values() in a linear scan. A byte with no match, such as 0x01, yields
         * INVALID_ACTION, and so does 0x00 itself.
         */
        fun fromCode(code: Byte): BleAction {
            return values().find { it.code == code } ?: INVALID_ACTION
        }
    }
}

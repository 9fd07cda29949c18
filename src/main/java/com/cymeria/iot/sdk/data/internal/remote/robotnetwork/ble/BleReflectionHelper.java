/*
 * Reaches hidden Bluetooth methods by reflection, failing quietly when a device lacks them.
 */
package com.cymeria.iot.sdk.data.internal.remote.robotnetwork.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

class BleReflectionHelper {

    /**
     * A null device returns at once; a missing method or an exception from invoke is swallowed, so
     * callers get no sign of failure.
     */
    public static void removeBond(BluetoothDevice device) {
        if (device == null) return;
        // UnPair
        try {
            Method method = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            method.invoke(device, (Object[]) null);
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the GATT cache through the hidden BluetoothGatt.refresh() method.
     */
    public static boolean refreshGattCache(BluetoothGatt gatt) {
        // Any exception, including one from a null gatt, ends in false.
        try {
            Method refreshMethod = gatt.getClass().getMethod("refresh");
            if (refreshMethod != null) {
                return (boolean) refreshMethod.invoke(gatt);
            }
        } catch (Exception e) {
        }
        return false;
    }
}

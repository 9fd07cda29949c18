/*
 * Lazily creates one shared FreeRTOSBleManager from the system Bluetooth adapter on the first call
 * and returns that instance on every later call. RNAfrmoduleV2 gets its manager here, so all
 * module instances share it.
 */
package com.garvovex.pentairhome.afr;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import freertos.FreeRTOSBleManager;

public class FreeRTOSManagerProvider {
    private static FreeRTOSBleManager manager;
    private static BluetoothAdapter bluetoothAdapter;

    public static FreeRTOSBleManager getManager(Context context) {
        if (manager == null) {
            final BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = btManager.getAdapter();
            manager = new FreeRTOSBleManager(context, bluetoothAdapter);
        }
        return manager;
    }
}

/*
 * Lazily builds a single process-wide AmazonFreeRTOSManager on the first call, using the adapter
 * from the system BluetoothManager. Later calls return that same instance whatever context they
 * pass, and the adapter is fetched only once.
 */
package com.garvovex.pentairhome.afr;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amazon.aws.amazonfreertossdk.AmazonFreeRTOSManager;

public class AmazonFreeRTOSManagerProvider {
    private static AmazonFreeRTOSManager manager;
    private static BluetoothAdapter bluetoothAdapter;

    public static AmazonFreeRTOSManager getManager(Context context) {
        if (manager == null) {
            final BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = btManager.getAdapter();
            manager = new AmazonFreeRTOSManager(context, bluetoothAdapter);
        }
        return manager;
    }
}

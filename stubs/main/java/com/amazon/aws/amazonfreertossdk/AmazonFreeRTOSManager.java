package com.amazon.aws.amazonfreertossdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import freertos.ProvisioningDevice;

/**
 * Stand-in for the older FreeRTOS BLE SDK's manager, over the ProvisioningDevice stand-in (see
 * there): g scans, b connects, c disconnects.
 */
public class AmazonFreeRTOSManager {
    private final BluetoothAdapter adapter;

    public AmazonFreeRTOSManager(Context context, BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * This stub ignores scanDuration, unlike the SDK, which stops its scan after that time.
     */
    public void g(BleScanResultCallback callback, long scanDuration) {
        ProvisioningDevice.get().scan(adapter, callback::b, callback::a);
    }

    public AmazonFreeRTOSDevice b(BluetoothDevice bluetoothDevice, BleConnectionStatusCallback callback) {
        ProvisioningDevice device = ProvisioningDevice.get();
        device.connect(bluetoothDevice, callback::a, AmazonFreeRTOSConstants.BleConnectionState.BLE_CONNECTING,
                AmazonFreeRTOSConstants.BleConnectionState.BLE_CONNECTED);
        return new AmazonFreeRTOSDevice(device, callback);
    }

    public void c(AmazonFreeRTOSDevice connection) {
        connection.disconnect();
    }
}

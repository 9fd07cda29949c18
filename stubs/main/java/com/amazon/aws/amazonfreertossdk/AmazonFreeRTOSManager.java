package com.amazon.aws.amazonfreertossdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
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

    public void g(BleScanResultCallback callback, long scanDuration) {
        ProvisioningDevice device = ProvisioningDevice.get();
        ScanResult result = device.advertisement(adapter);
        device.post(() -> {
            if (result == null) callback.a(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            else callback.b(result);
        });
    }

    public AmazonFreeRTOSDevice b(BluetoothDevice bluetoothDevice, BleConnectionStatusCallback callback) {
        ProvisioningDevice device = ProvisioningDevice.get();
        for (AmazonFreeRTOSConstants.BleConnectionState state : new AmazonFreeRTOSConstants.BleConnectionState[] {
                AmazonFreeRTOSConstants.BleConnectionState.BLE_CONNECTING, AmazonFreeRTOSConstants.BleConnectionState.BLE_CONNECTED}) {
            device.post(() -> {
                device.connected = bluetoothDevice.getAddress().equalsIgnoreCase(device.address);
                if (device.connected) callback.a(state);
            });
        }
        return new AmazonFreeRTOSDevice(device, callback);
    }

    public void c(AmazonFreeRTOSDevice connection) {
        connection.disconnect();
    }
}

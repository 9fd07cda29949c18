package freertos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

/**
 * Stand-in for the FreeRTOS BLE SDK's manager: scans for and connects to the ProvisioningDevice
 * stand-in (see there), through the callbacks the SDK has.
 */
public class FreeRTOSBleManager {
    private final BluetoothAdapter adapter;

    public FreeRTOSBleManager(Context context, BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /** Reports the device's advertisement, or a failure with Bluetooth off; the scan ends after scanDuration. */
    public void startScanDevices(BleScanListener listener, long scanDuration) {
        ProvisioningDevice device = ProvisioningDevice.get();
        ScanResult result = device.advertisement(adapter);
        device.post(() -> {
            if (result == null) listener.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            else listener.onScanResult(result);
        });
    }

    /** Connects and readies the device (MTU and its services): CONNECTING, CONNECTED, INITIALIZING, INITIALIZED. */
    public FreeRTOSDevice connectToDevice(BluetoothDevice bluetoothDevice, BleConnectionListener listener,
                                          AWSCredentialsProvider credentialsProvider, boolean autoReconnect) {
        ProvisioningDevice device = ProvisioningDevice.get();
        FreeRTOSDevice connection = new FreeRTOSDevice(device, listener);
        for (FreeRTOSBle.ConnectionState state : new FreeRTOSBle.ConnectionState[] {FreeRTOSBle.ConnectionState.CONNECTING,
                FreeRTOSBle.ConnectionState.CONNECTED, FreeRTOSBle.ConnectionState.INITIALIZING, FreeRTOSBle.ConnectionState.INITIALIZED}) {
            device.post(() -> {
                device.connected = bluetoothDevice.getAddress().equalsIgnoreCase(device.address);
                if (device.connected) listener.onConnectionStateChanged(state);
            });
        }
        return connection;
    }

    public void disconnectFromDevice(FreeRTOSDevice connection) {
        connection.disconnect();
    }
}

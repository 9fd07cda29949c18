package freertos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
        ProvisioningDevice.get().scan(adapter, listener::onScanResult, listener::onScanFailed);
    }

    /** Connects and readies the device (MTU and its services): CONNECTING, CONNECTED, INITIALIZING, INITIALIZED. */
    public FreeRTOSDevice connectToDevice(BluetoothDevice bluetoothDevice, BleConnectionListener listener,
                                          AWSCredentialsProvider credentialsProvider, boolean autoReconnect) {
        // Ignores credentialsProvider and autoReconnect, which the SDK uses for its MQTT proxy and
        // reconnecting.
        ProvisioningDevice device = ProvisioningDevice.get();
        FreeRTOSDevice connection = new FreeRTOSDevice(device, listener);
        device.connect(bluetoothDevice, listener::onConnectionStateChanged, FreeRTOSBle.ConnectionState.CONNECTING,
                FreeRTOSBle.ConnectionState.CONNECTED, FreeRTOSBle.ConnectionState.INITIALIZING, FreeRTOSBle.ConnectionState.INITIALIZED);
        return connection;
    }

    public void disconnectFromDevice(FreeRTOSDevice connection) {
        connection.disconnect();
    }
}

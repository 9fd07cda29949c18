package freertos;

/** Stand-in for the FreeRTOS BLE SDK's connection callback (see ProvisioningDevice). */
public abstract class BleConnectionListener {
    public void onConnectionStateChanged(FreeRTOSBle.ConnectionState status) {
    }
}

package freertos;

/** Stand-in for the FreeRTOS BLE SDK's connection states (see ProvisioningDevice). */
public final class FreeRTOSBle {
    public enum ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING, INITIALIZED, INITIALIZING
    }

    private FreeRTOSBle() {
    }
}

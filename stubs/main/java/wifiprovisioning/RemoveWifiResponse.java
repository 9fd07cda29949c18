package wifiprovisioning;

/** Stand-in for the FreeRTOS BLE SDK's delete-network response: 0 when deleted (see freertos.ProvisioningDevice). */
public class RemoveWifiResponse {
    private final int status;

    public RemoveWifiResponse(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

package wifiprovisioning;

/** Stand-in for the FreeRTOS BLE SDK's save-network response: 0 when saved (see freertos.ProvisioningDevice). */
public class SaveWifiResponse {
    private final int status;

    public SaveWifiResponse(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

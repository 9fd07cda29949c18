package wifiprovisioning;

/** Stand-in for the FreeRTOS BLE SDK's delete-network request (see freertos.ProvisioningDevice). */
public class RemoveWifiRequest {
    public int index;
}

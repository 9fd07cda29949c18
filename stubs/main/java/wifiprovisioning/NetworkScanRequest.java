package wifiprovisioning;

/** Stand-in for the FreeRTOS BLE SDK's list-networks request (see freertos.ProvisioningDevice). */
public class NetworkScanRequest {
    public int maxNetworks;
    public int timeout;
}

package wifiprovisioning;

/** Stand-in for the FreeRTOS BLE SDK's save-network request (see freertos.ProvisioningDevice). */
public class ProvisionRequest {
    public String ssid;
    public byte[] bssid;
    public String password;
    public int securityType;
    public int index;
}

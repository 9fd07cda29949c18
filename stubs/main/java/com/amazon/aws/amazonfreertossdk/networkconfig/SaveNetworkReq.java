package com.amazon.aws.amazonfreertossdk.networkconfig;

/**
 * Stand-in for the older FreeRTOS BLE SDK's save-network request (see freertos.ProvisioningDevice):
 * a the SSID, b the BSSID, c the password, d the security, e the index.
 */
public class SaveNetworkReq {
    public String a;
    public byte[] b;
    public String c;
    public int d;
    public int e;
}

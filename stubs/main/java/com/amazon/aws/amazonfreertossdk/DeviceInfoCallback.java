package com.amazon.aws.amazonfreertossdk;

/** Stand-in for the older FreeRTOS BLE SDK's device-information callback: b the security code (see freertos.ProvisioningDevice). */
public abstract class DeviceInfoCallback {
    public void b(String securityCode) {
    }
}

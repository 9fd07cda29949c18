package com.amazon.aws.amazonfreertossdk;

/** Stand-in for the older FreeRTOS BLE SDK's connection callback (see freertos.ProvisioningDevice). */
public abstract class BleConnectionStatusCallback {
    public void a(AmazonFreeRTOSConstants.BleConnectionState state) {
    }
}

package com.amazon.aws.amazonfreertossdk;

/** Stand-in for the older FreeRTOS BLE SDK's connection states (see freertos.ProvisioningDevice). */
public final class AmazonFreeRTOSConstants {
    public enum BleConnectionState {
        BLE_DISCONNECTED, BLE_CONNECTING, BLE_CONNECTED, BLE_DISCONNECTING
    }

    private AmazonFreeRTOSConstants() {
    }
}

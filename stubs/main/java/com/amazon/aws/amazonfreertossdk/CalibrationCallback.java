package com.amazon.aws.amazonfreertossdk;

/**
 * Stand-in for the older FreeRTOS BLE SDK's calibration callback (see freertos.ProvisioningDevice):
 * a the device is disconnected, b a write's GATT status, c a notified characteristic value, d a
 * descriptor value read, e a characteristic value read.
 */
public abstract class CalibrationCallback {
    public void a(boolean disconnected) {
    }

    public void b(int status) {
    }

    public void c(byte[] value, String uuid) {
    }

    public void d(byte[] value, String uuid) {
    }

    public void e(byte[] value, String uuid) {
    }
}

package com.amazon.aws.amazonfreertossdk;

import android.bluetooth.le.ScanResult;

/** Stand-in for the older FreeRTOS BLE SDK's scan callback: b a result, a a failure (see freertos.ProvisioningDevice). */
public abstract class BleScanResultCallback {
    public void b(ScanResult result) {
    }

    public void a(int errorCode) {
    }
}

package freertos;

import android.bluetooth.le.ScanResult;

/** Stand-in for the FreeRTOS BLE SDK's scan callback (see ProvisioningDevice). */
public abstract class BleScanListener {
    public void onScanResult(ScanResult result) {
    }

    public void onScanFailed(int error) {
    }
}

package freertos;

import wifiprovisioning.RemoveWifiResponse;
import wifiprovisioning.SaveWifiResponse;
import wifiprovisioning.WifiNetworkResult;

/** Stand-in for the FreeRTOS BLE SDK's network configuration callback (see ProvisioningDevice). */
public abstract class NetworkCallback {
    public void onListNetworkResponse(WifiNetworkResult result) {
    }

    public void onSaveNetworkResponse(SaveWifiResponse response) {
    }

    public void onDeleteNetworkResponse(RemoveWifiResponse response) {
    }
}

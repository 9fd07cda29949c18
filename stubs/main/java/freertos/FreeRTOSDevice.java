/*
 * Every call is served from the shared in-memory ProvisioningDevice, with results posted 50 ms
 * later on the main looper instead of GATT messages. While disconnected, a call returns with no
 * callback.
 */
package freertos;

import wifiprovisioning.NetworkScanRequest;
import wifiprovisioning.ProvisionRequest;
import wifiprovisioning.RemoveWifiRequest;
import wifiprovisioning.RemoveWifiResponse;
import wifiprovisioning.SaveWifiResponse;
import wifiprovisioning.WifiNetworkResult;

/**
 * Stand-in for the FreeRTOS BLE SDK's connected device: Wi-Fi provisioning and the security code
 * of the ProvisioningDevice stand-in (see there). Save and delete report their status, then the
 * network list.
 */
public class FreeRTOSDevice {
    private final ProvisioningDevice device;
    private final BleConnectionListener listener;

    FreeRTOSDevice(ProvisioningDevice device, BleConnectionListener listener) {
        this.device = device;
        this.listener = listener;
    }

    public void listNetworks(NetworkScanRequest request, NetworkCallback callback) {
        if (!device.connected) return;
        device.list(request.maxNetworks, (network, last) -> callback.onListNetworkResponse(new WifiNetworkResult(network, last)));
    }

    public void saveNetwork(ProvisionRequest request, NetworkCallback callback) {
        if (!device.connected) return;
        int status = device.save(request.ssid, request.bssid, request.password, request.securityType);
        device.post(() -> callback.onSaveNetworkResponse(new SaveWifiResponse(status)));
        device.list(Integer.MAX_VALUE, (network, last) -> callback.onListNetworkResponse(new WifiNetworkResult(network, last)));
    }

    public void deleteNetwork(RemoveWifiRequest request, NetworkCallback callback) {
        if (!device.connected) return;
        int status = device.delete(request.index);
        device.post(() -> callback.onDeleteNetworkResponse(new RemoveWifiResponse(status)));
        device.list(Integer.MAX_VALUE, (network, last) -> callback.onListNetworkResponse(new WifiNetworkResult(network, last)));
    }

    public void getSecurityCode(SecurityCodeListener securityCodeListener) {
        if (!device.connected) return;
        String code = device.securityCode;
        device.post(() -> securityCodeListener.onSecurityCodeReceived(code));
    }

    void disconnect() {
        device.disconnect(listener::onConnectionStateChanged, FreeRTOSBle.ConnectionState.DISCONNECTING,
                FreeRTOSBle.ConnectionState.DISCONNECTED);
    }
}

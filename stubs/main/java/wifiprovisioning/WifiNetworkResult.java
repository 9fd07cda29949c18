/*
 * Getters read the live Network, unlike the SDK's fixed decoded values.
 */
package wifiprovisioning;

import freertos.ProvisioningDevice;

/** Stand-in for the FreeRTOS BLE SDK's list-networks response, one network (see freertos.ProvisioningDevice). */
public class WifiNetworkResult {
    private final ProvisioningDevice.Network network;
    private final boolean last;

    public WifiNetworkResult(ProvisioningDevice.Network network, boolean last) {
        this.network = network;
        this.last = last;
    }

    public String getSsid() {
        return network.ssid;
    }

    public byte[] getBssid() {
        return network.bssid;
    }

    public int getRssi() {
        return network.rssi;
    }

    public int getNetworkType() {
        return network.security;
    }

    public int getIndex() {
        return network.index;
    }

    public boolean isConnected() {
        return network.connected;
    }

    public boolean getLast() {
        return last;
    }
}

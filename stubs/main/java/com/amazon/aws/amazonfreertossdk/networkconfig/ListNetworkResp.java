package com.amazon.aws.amazonfreertossdk.networkconfig;

import freertos.ProvisioningDevice;

/**
 * Stand-in for the older FreeRTOS BLE SDK's list-networks response, one network (see
 * freertos.ProvisioningDevice): g the SSID, b the BSSID, e the RSSI, f the security, d the index,
 * c whether it is the last of the list.
 */
public class ListNetworkResp {
    private final ProvisioningDevice.Network network;
    private final boolean last;

    public ListNetworkResp(ProvisioningDevice.Network network, boolean last) {
        this.network = network;
        this.last = last;
    }

    public String g() {
        return network.ssid;
    }

    public byte[] b() {
        return network.bssid;
    }

    public int e() {
        return network.rssi;
    }

    public int f() {
        return network.security;
    }

    public int d() {
        return network.index;
    }

    public boolean c() {
        return last;
    }
}

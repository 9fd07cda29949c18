package com.amazon.aws.amazonfreertossdk;

import com.amazon.aws.amazonfreertossdk.networkconfig.ListNetworkResp;

/** Stand-in for the older FreeRTOS BLE SDK's network callback: c one listed network (see freertos.ProvisioningDevice). */
public abstract class NetworkConfigCallback {
    public void c(ListNetworkResp response) {
    }
}

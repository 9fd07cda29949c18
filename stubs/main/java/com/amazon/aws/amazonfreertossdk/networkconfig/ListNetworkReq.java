package com.amazon.aws.amazonfreertossdk.networkconfig;

/** Stand-in for the older FreeRTOS BLE SDK's list-networks request: a the most networks, b the timeout (see freertos.ProvisioningDevice). */
public class ListNetworkReq {
    public int a;
    public int b;
}

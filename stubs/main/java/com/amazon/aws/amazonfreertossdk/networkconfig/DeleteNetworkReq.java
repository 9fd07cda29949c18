package com.amazon.aws.amazonfreertossdk.networkconfig;

/** Stand-in for the older FreeRTOS BLE SDK's delete-network request: a the index (see freertos.ProvisioningDevice). */
public class DeleteNetworkReq {
    public int a;
}

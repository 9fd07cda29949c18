/*
 * Every call is answered from the shared in-memory ProvisioningDevice, with callbacks posted 50 ms
 * later on the main looper, where the SDK exchanges GATT messages with a real device. Network and
 * security-code calls made while disconnected return with no callback.
 */
package com.amazon.aws.amazonfreertossdk;

import com.amazon.aws.amazonfreertossdk.networkconfig.DeleteNetworkReq;
import com.amazon.aws.amazonfreertossdk.networkconfig.ListNetworkReq;
import com.amazon.aws.amazonfreertossdk.networkconfig.ListNetworkResp;
import com.amazon.aws.amazonfreertossdk.networkconfig.SaveNetworkReq;

import freertos.ProvisioningDevice;

/**
 * Stand-in for the older FreeRTOS BLE SDK's connected device, over the ProvisioningDevice
 * stand-in (see there): a0 lists, h0 saves, J deletes networks (each answered with the list), Q
 * gives the security code; P subscribes to, T reads, k0 writes a characteristic, U reads a
 * descriptor, N tells whether a descriptor exists, j0 writes the calibration command. A
 * calibration call on a disconnected device hears a(true).
 */
public class AmazonFreeRTOSDevice {
    private final ProvisioningDevice device;
    private final BleConnectionStatusCallback callback;

    AmazonFreeRTOSDevice(ProvisioningDevice device, BleConnectionStatusCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    public void a0(ListNetworkReq request, NetworkConfigCallback callback) {
        if (!device.connected) return;
        device.list(request.a, (network, last) -> callback.c(new ListNetworkResp(network, last)));
    }

    public void h0(SaveNetworkReq request, NetworkConfigCallback callback) {
        if (!device.connected) return;
        device.save(request.a, request.b, request.c, request.d);
        device.list(Integer.MAX_VALUE, (network, last) -> callback.c(new ListNetworkResp(network, last)));
    }

    public void J(DeleteNetworkReq request, NetworkConfigCallback callback) {
        if (!device.connected) return;
        device.delete(request.a);
        device.list(Integer.MAX_VALUE, (network, last) -> callback.c(new ListNetworkResp(network, last)));
    }

    public void Q(DeviceInfoCallback callback) {
        if (!device.connected) return;
        String code = device.securityCode;
        device.post(() -> callback.b(code));
    }

    private boolean disconnected(CalibrationCallback callback) {
        if (device.connected) return false;
        device.post(() -> callback.a(true));
        return true;
    }

    public void P(String characteristic, String descriptor, CalibrationCallback callback) {
        if (!disconnected(callback)) device.subscribe(characteristic, callback::c);
    }

    public void T(String characteristic, String descriptor, CalibrationCallback callback) {
        if (disconnected(callback)) return;
        byte[] value = device.characteristics.get(characteristic);
        if (value != null) device.post(() -> callback.e(value, characteristic));
    }

    public boolean N(String service, String characteristic, String descriptor, CalibrationCallback callback) {
        if (disconnected(callback)) return false;
        return ProvisioningDevice.CALIBRATION_SERVICE.equalsIgnoreCase(service)
                && characteristic.equalsIgnoreCase(device.descriptorOwners.get(descriptor));
    }

    public void U(String characteristic, String descriptor, String name, CalibrationCallback callback) {
        if (disconnected(callback)) return;
        byte[] value = device.descriptors.get(descriptor);
        if (value != null) device.post(() -> callback.d(value, descriptor));
    }

    public void j0(byte[] command, CalibrationCallback callback) {
        if (disconnected(callback)) return;
        int status = device.write(ProvisioningDevice.COMMAND, command);
        device.post(() -> callback.b(status));
    }

    public void k0(String service, String characteristic, byte[] value, CalibrationCallback callback) {
        if (disconnected(callback)) return;
        int status = ProvisioningDevice.CALIBRATION_SERVICE.equalsIgnoreCase(service) ? device.write(characteristic, value) : 1;
        device.post(() -> callback.b(status));
    }

    void disconnect() {
        device.disconnect(callback::a, AmazonFreeRTOSConstants.BleConnectionState.BLE_DISCONNECTING,
                AmazonFreeRTOSConstants.BleConnectionState.BLE_DISCONNECTED);
    }
}

/*
 * Exposes BLE discovery, connection and Wi-Fi provisioning of a FreeRTOS device to React Native
 * JavaScript, backed by the shared FreeRTOSBleManager. The expected order is scanDeviceV2 to fill
 * mBleDevices, then connectV2 with one of those MAC addresses to set mDevice. After that come
 * getSecurityCodeV2, listNetworksV2, provisionV2 or removeSavedWifiV2, which all act on mDevice.
 * Results reach JS both through the caller's promise and through device events. Every Wi-Fi
 * network result, whichever request produced it, goes through networkHandler, which appends it to
 * the shared list and BSSID map and re-emits the whole list split into saved and unsaved routers.
 */
package com.garvovex.pentairhome.afr;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.BleDevice;
import model.WifiNetworkInfo;

import freertos.BleConnectionListener;
import freertos.BleScanListener;
import freertos.FreeRTOSBle;
import freertos.FreeRTOSBleManager;
import freertos.FreeRTOSDevice;
import freertos.NetworkCallback;
import freertos.SecurityCodeListener;

import wifiprovisioning.NetworkScanRequest;
import wifiprovisioning.ProvisionRequest;
import wifiprovisioning.RemoveWifiRequest;
import wifiprovisioning.RemoveWifiResponse;
import wifiprovisioning.SaveWifiResponse;
import wifiprovisioning.WifiNetworkResult;

public class RNAfrmoduleV2 extends ReactContextBaseJavaModule {
    /**
     * Holds the most recent scan result; it is overwritten on every onScanResult callback.
     */
    public BleDevice mBleDevice;
    private static final String TAG = "RNAfrmoduleV2";
    private ReactApplicationContext mreactContext;
    private FreeRTOSDevice mDevice;
    private FreeRTOSBleManager mAmazonFreeRTOSManager;
    /**
     * Devices found by the latest scanDeviceV2; connectV2 only accepts MAC addresses listed here.
     */
    List<BleDevice> mBleDevices = new ArrayList<BleDevice>();
    /**
     * Filled only by networkHandler. Every listing, save and delete request empties it together
     * with the map below.
     */
    List<WifiNetworkInfo> mWifiInfoList = new ArrayList<>();
    HashMap<String, WifiNetworkInfo> mBssid2WifiInfoMap = new HashMap<>();
    private final Object searchLock = new Object();
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public RNAfrmoduleV2(ReactApplicationContext reactContext) {
        super(reactContext);
        mreactContext = reactContext;
        // Takes the manager from the static provider, so every instance of this module drives the
        // same FreeRTOSBleManager.
        mAmazonFreeRTOSManager = FreeRTOSManagerProvider.getManager(mreactContext.getBaseContext());
    }


    /**
     * Renders the bytes as lowercase two-digit hex joined by colons; negative bytes print
     * unsigned, so {0x0A, (byte)0xFF} gives "0a:ff". An empty array gives an empty string.
     */
    private String bssidToString(byte[] bssid) {
        // Sized for a six-byte BSSID: 12 hex digits plus 5 colons is 17 characters.
        StringBuilder sb = new StringBuilder(18);
        for (byte b : bssid) {
            if (sb.length() > 0)
                sb.append(':');
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Runs once for each network the device reports. The list therefore grows by one per call, and
     * every call rebuilds and emits the complete snapshot, not just the new entry.
     */
    private void networkHandler(WifiNetworkResult aNetworkInfo, Promise promise) {
        // Copies the result into a WifiNetworkInfo so the data outlives the callback and can be
        // looked up later by provisionV2.
        WifiNetworkInfo network = new WifiNetworkInfo(aNetworkInfo.getSsid(), aNetworkInfo.getBssid(), aNetworkInfo.getRssi(), aNetworkInfo.getNetworkType(),
                aNetworkInfo.getIndex(), aNetworkInfo.isConnected(), aNetworkInfo.getLast());

        // Entries pile up until a listing, save or delete clears both collections. The map is
        // keyed by the colon-hex BSSID string that JS sends back to provisionV2.
        mWifiInfoList.add(network);
        mBssid2WifiInfoMap.put(bssidToString(network.getBssid()), network);
        try {
            WritableMap events = new WritableNativeMap();
            WritableMap routers = new WritableNativeMap();
            WritableArray unsavedWifiConfig = new WritableNativeArray();
            WritableArray savedWifiConfig = new WritableNativeArray();

            for (WifiNetworkInfo networkInfo : mWifiInfoList) {

                WritableMap rounter = new WritableNativeMap();

                rounter.putString("ssid", networkInfo.getSsid());
                rounter.putString("bssid", bssidToString(networkInfo.getBssid()));
                rounter.putString("rssi", "" + networkInfo.getRssi());
                rounter.putString("networkType", "" + networkInfo.getNetworkType());
                rounter.putInt("index", networkInfo.getIndex());
                // The JS side receives rssi, networkType and last as strings but index as a
                // number.
                rounter.putString("last", String.valueOf(networkInfo.getLast()));
                rounter.putBoolean("connected", networkInfo.isConnected());

                // networks with a non-negative index are already saved on the device
                if (networkInfo.getIndex() >= 0) {
                    savedWifiConfig.pushMap(rounter);
                } else {
                    unsavedWifiConfig.pushMap(rounter);
                }
            }

            routers.putArray("saved", savedWifiConfig);
            routers.putArray("unsaved", unsavedWifiConfig);

            events.putMap("routers", routers);
            // The promise is resolved on every result and gets a separate copy, because the same
            // events map is also handed to the emitter.
            promise.resolve(events.copy());
            sendEvent(mreactContext, "onWifiRouterFound", events);
        } catch (Exception ex) {
            promise.reject(ex);
        }
    }

    /**
     * Delivers the payload to JS listeners registered for aEventName through React Native's
     * RCTDeviceEventEmitter.
     */
    private void sendEvent(ReactContext reactContext, String aEventName, WritableMap aParams) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(aEventName, aParams);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name in NativeModules.
        return "RNAfrmoduleV2";
    }

    @ReactMethod
    public void clearPendingBleCommandV2() {

    }

    @ReactMethod
    public void scanDeviceV2() {
        // Clearing first means a connectV2 after this scan cannot reach a device that was seen
        // only in an earlier scan.
        mBleDevices.clear();
        try {
            mAmazonFreeRTOSManager.startScanDevices(new BleScanListener() {
                @Override
                public void onScanFailed(int error) {
                    // A failure is reported on the same onDeviceFound event, but with message and
                    // errorCode keys and no peripherals key, so JS listeners must tell the two
                    // shapes apart.
                    super.onScanFailed(error);
                    try {
                        WritableMap params = new WritableNativeMap();
                        params.putString("message", "Ble Scan failed");
                        params.putInt("errorCode", error);
                        sendEvent(mreactContext, "onDeviceFound", params);
                    } catch (Exception ex) {
                        System.out.println("Exception--" + ex);
                    }
                }

                @Override
                public void onScanResult(ScanResult result) {
                    // The name can be null when the advertisement and the device cache carry none,
                    // and it is then sent to JS as null.
                    mBleDevice = new BleDevice(result.getDevice().getName(), result.getDevice().getAddress(), result.getDevice());
                    if (result.getScanRecord() != null && result.getScanRecord().getServiceUuids() != null) {
                        mBleDevice.setIdentifier(result.getScanRecord().getServiceUuids().toString());
                    }
                    // Duplicates are dropped only as far as BleDevice.equals recognises repeated
                    // advertisements of one device.
                    if (!mBleDevices.contains(mBleDevice)) {
                        mBleDevices.add(mBleDevice);
                    }
                    if (mBleDevices.size() > 0) {
                        try {
                            WritableMap params = new WritableNativeMap();
                            WritableArray deviceList = new WritableNativeArray();
                            // Each result re-sends the whole accumulated list, so JS can replace
                            // its list rather than merge entries.
                            for (BleDevice device : mBleDevices) {
                                WritableMap bleData = new WritableNativeMap();
                                bleData.putString("name", device.getName());
                                // The identifier is the service UUIDs of the device's own first
                                // advertisement, null when it carried none.
                                bleData.putString("identifier", device.getIdentifier());
                                bleData.putString("macAddr", device.getMacAddress());
                                deviceList.pushMap(bleData);
                            }
                            params.putArray("peripherals", deviceList);
                            System.out.println("call sendEvent----@@@");
                            sendEvent(mreactContext, "onDeviceFound", params);
                        } catch (Exception ex) {
                            System.out.println("Exception--" + ex);
                        }
                    }
                }
            }, 5000L);
        } catch (Exception ex) {
            System.out.println("Exception--" + ex);
        }

    }

    @ReactMethod
    public void disconnectV2() {
        try {
            if (mDevice != null) {
                // mDevice keeps its reference after this call, so later calls still pass their
                // null checks.
                mAmazonFreeRTOSManager.disconnectFromDevice(mDevice);
            }
        } catch (Exception ex) {
            System.out.println("Exception--" + ex);
        }
    }

    /**
     * Connects only to a MAC address found by the latest scanDeviceV2, matched ignoring case. An
     * unknown address rejects the promise.
     */
    @ReactMethod
    public void connectV2(String macAddress, final Promise promise) {

        System.out.println("Connect to Device:---" + macAddress);
        BleDevice macAdd = null;
        for (BleDevice device : mBleDevices) {
            System.out.println("Connect to Device:-+-" + device.getMacAddress());
            if (device.getMacAddress().equalsIgnoreCase(macAddress)) {
                macAdd = device;
                System.out.println("Connect to Device Mac Address:---" + device.getBluetoothDevice());
                break;
            }
        }
        if (macAdd != null) {

            // The shared AWSMobileClient instance is passed into connectToDevice along with the
            // listener.
            AWSMobileClient client = AWSMobileClient.getInstance();

            // mDevice is replaced right away with the returned device, before any connection state
            // is reported.
            mDevice = mAmazonFreeRTOSManager.connectToDevice(macAdd.getBluetoothDevice(), new BleConnectionListener() {

                @Override
                public void onConnectionStateChanged(FreeRTOSBle.ConnectionState status) {
                    super.onConnectionStateChanged(status);
                    try {
                        WritableMap map = Arguments.createMap();
                        // Sends the enum ordinal, so the numbers JS sees depend on the declaration
                        // order of FreeRTOSBle.ConnectionState.
                        map.putInt("connectionStatus", status.ordinal());
                        // Called on every state change, so the same promise is resolved again for
                        // each one. The event carries every change to listeners.
                        promise.resolve(map.copy());
                        sendEvent(mreactContext, "bleConnectionStatus", map);
                    } catch (Exception ex) {
                    }
                }
            }, client, false);
        } else {
            promise.reject("notfound", "No scanned device " + macAddress);
        }
    }

    /**
     * Needs connectV2 to have set mDevice first. Otherwise the promise is rejected.
     */
    @ReactMethod
    public void getSecurityCodeV2(final Promise promise) {
        if (mDevice == null) {
            promise.reject("disconnected", "No connected device");
            return;
        }

        mDevice.getSecurityCode(new SecurityCodeListener() {
            @Override
            public void onSecurityCodeReceived(String securityCode) {
                super.onSecurityCodeReceived(securityCode);
                try {
                    WritableMap map = Arguments.createMap();
                    map.putString("securityCode", securityCode);
                    // The map is not copied here because it is not also emitted.
                    promise.resolve(map);
                } catch (Exception ex) {
                    promise.reject(ex);
                }
            }
        });
    }

    /**
     * Clears the earlier results first, so a BSSID from an older scan no longer goes down the
     * known-network path in provisionV2. If there is no connected device, the promise is
     * rejected.
     */
    @ReactMethod
    public void listNetworksV2(final Promise promise) {
        mWifiInfoList.clear();
        mBssid2WifiInfoMap.clear();
        NetworkScanRequest aNetworkScanRequest = new NetworkScanRequest();
        // Sets maxNetworks to 15 and timeout to 5 on the request that is sent to the device.
        aNetworkScanRequest.maxNetworks = 15;
        aNetworkScanRequest.timeout = 5;
        if (mDevice != null) {
            try {
                mDevice.listNetworks(aNetworkScanRequest, new NetworkCallback() {
                    @Override
                    public void onListNetworkResponse(WifiNetworkResult aNetworkInfo) {
                        // The device answers with one callback per network, each of which is
                        // merged into the list by networkHandler.
                        networkHandler(aNetworkInfo, promise);
                    }
                });
            } catch (Exception ex) {
                promise.reject(ex);
            }
        } else {
            promise.reject("disconnected", "No connected device");
        }
    }

    /**
     * The bssid argument is matched against the colon-hex keys built by networkHandler. A match
     * takes the known-network path, and any other value takes the manual path.
     */
    @ReactMethod
    public void provisionV2(String ssid, String bssid, final String password, final Promise promise) {

        try {
            final ProvisionRequest provisionRequest = new ProvisionRequest();
            // Known path: the SSID, raw BSSID bytes, security type and index all come from the
            // listed network, so the ssid argument is not used here.
            if (mBssid2WifiInfoMap.get(bssid) != null) {
                WifiNetworkInfo info = mBssid2WifiInfoMap.get(bssid);
                provisionRequest.ssid = info.getSsid();
                provisionRequest.bssid = info.getBssid();
                provisionRequest.password = password;
                provisionRequest.securityType = info.getNetworkType();
                provisionRequest.index = info.getIndex();
                // The device lists every network again after the save.
                mWifiInfoList.clear(); mBssid2WifiInfoMap.clear();

                // Only list responses are handled on this path, so saveWifiNetworkStatus is not
                // emitted for known networks. If mDevice is null, the call throws and the catch
                // rejects the promise.
                mDevice.saveNetwork(provisionRequest, new NetworkCallback() {
                    @Override
                    public void onListNetworkResponse(WifiNetworkResult aNetworkInfo) {
                        networkHandler(aNetworkInfo, promise);
                    }
                });
            } else {
                // The bytes of the string itself are used here in the platform charset, not
                // decoded from hex; "0a:ff" becomes 5 bytes.
                provisionRequest.bssid = bssid.getBytes();
                provisionRequest.ssid = ssid;
                // network not found in the scan: secured if a password is given, open otherwise
                if (!"".equals(password)) {
                    provisionRequest.securityType = 3;
                } else {
                    provisionRequest.securityType = 0;
                }
                provisionRequest.password = password;
                // -1 matches networkHandler's rule that a negative index marks a network as not
                // saved on the device.
                provisionRequest.index = -1;
                mWifiInfoList.clear(); mBssid2WifiInfoMap.clear();

                mDevice.saveNetwork(provisionRequest, new NetworkCallback() {
                    @Override
                    public void onSaveNetworkResponse(SaveWifiResponse response) {
                        try {
                            WritableMap map = new WritableNativeMap();
                            map.putInt("status", response.getStatus());
                            sendEvent(mreactContext, "saveWifiNetworkStatus", map);
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onListNetworkResponse(WifiNetworkResult aNetworkInfo) {
                        networkHandler(aNetworkInfo, promise);
                    }
                });
            }
        } catch (Exception ex) {
            promise.reject(ex);
        }
    }

    @ReactMethod
    public void removeSavedWifiV2(int idx, final Promise promise) {
        try {
            RemoveWifiRequest aRemoveWifiRequest = new RemoveWifiRequest();
            aRemoveWifiRequest.index = idx;
            // Emptied first so that the listing the device sends after deletion rebuilds the list
            // without the removed entry.
            mWifiInfoList.clear(); mBssid2WifiInfoMap.clear();
            // If mDevice is null, this throws and the catch below rejects the promise.
            mDevice.deleteNetwork(aRemoveWifiRequest, new NetworkCallback() {
                @Override
                public void onDeleteNetworkResponse(RemoveWifiResponse response) {
                    try {
                        WritableMap map = new WritableNativeMap();
                        map.putInt("status", response.getStatus());
                        // The delete status goes out as its own event; the promise is resolved
                        // only if the device then sends list responses.
                        sendEvent(mreactContext, "removeSavedWifiStatus", map);
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onListNetworkResponse(WifiNetworkResult aNetworkInfo) {
                    networkHandler(aNetworkInfo, promise);
                }
            });
        } catch (Exception ex) {
            promise.reject(ex);
        }
    }
}

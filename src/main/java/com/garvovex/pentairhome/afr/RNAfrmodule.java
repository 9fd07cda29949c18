/*
 * Connects a React Native JavaScript layer to a BLE device through the AmazonFreeRTOS SDK classes.
 * JavaScript calls the @ReactMethod entries, which act on the one device held in mDevice, and
 * results return either through a Promise or as events on the device event emitter. The expected
 * order is scanDevice to collect devices, then connect with a MAC from that list, then Wi-Fi calls
 * (listNetworks, provision, removeSavedWifi) or calibration reads and writes. The Wi-Fi calls
 * share mWifiInfoList and mBssid2WifiInfoMap, which are cleared before each request and refilled
 * by networkHandler for each response. When afrVersion holds non-blank text, scan, connect,
 * disconnect, the Wi-Fi calls and getSecurityCode hand off to rnAfrmoduleV2, while the calibration
 * calls always run here.
 */
package com.garvovex.pentairhome.afr;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.amazon.aws.amazonfreertossdk.AmazonFreeRTOSConstants;
import com.amazon.aws.amazonfreertossdk.AmazonFreeRTOSDevice;
import com.amazon.aws.amazonfreertossdk.AmazonFreeRTOSManager;
import com.amazon.aws.amazonfreertossdk.BleConnectionStatusCallback;
import com.amazon.aws.amazonfreertossdk.BleScanResultCallback;
import com.amazon.aws.amazonfreertossdk.CalibrationCallback;
import com.amazon.aws.amazonfreertossdk.DeviceInfoCallback;
import com.amazon.aws.amazonfreertossdk.NetworkConfigCallback;
import com.amazon.aws.amazonfreertossdk.networkconfig.DeleteNetworkReq;
import com.amazon.aws.amazonfreertossdk.networkconfig.ListNetworkReq;
import com.amazon.aws.amazonfreertossdk.networkconfig.ListNetworkResp;
import com.amazon.aws.amazonfreertossdk.networkconfig.SaveNetworkReq;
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

import model.BleDevice;
import model.WifiNetworkInfo;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds at most one device at a time in mDevice; a later successful connect replaces it, and every
 * calibration and Wi-Fi call here works on whichever device was set last.
 */
public class RNAfrmodule extends ReactContextBaseJavaModule {

  private static final String TAG = "RNAfrmodule";
  /**
   * Context that every sendEvent call emits through, so events reach the JavaScript instance that
   * created this module.
   */
  private ReactApplicationContext mreactContext;
  /**
   * Set anew for each scan result, so after a scan it holds the last advertisement seen rather
   * than a chosen device.
   */
  public BleDevice mBleDevice;
  /**
   * Scan results in first-seen order; nothing in this class clears it, so devices from earlier
   * scans stay in the emitted list and stay connectable.
   */
  List<BleDevice> mBleDevices = new ArrayList<>();
  /**
   * Keeps the order in which network responses arrived, which is the order of the saved and
   * unsaved arrays sent to JavaScript.
   */
  List<WifiNetworkInfo> mWifiInfoList = new ArrayList<>();
  /**
   * Keyed by the colon-separated hex text from bssidToString; networkHandler uses it to drop
   * repeated responses and provision uses it to find a listed network by the bssid string
   * JavaScript sends back.
   */
  HashMap<String, WifiNetworkInfo> mBssid2WifiInfoMap = new HashMap<>();
  private final Object searchLock = new Object();
  /**
   * Routing switch checked at the top of the scan, connect, disconnect, Wi-Fi and security-code
   * methods: null, empty or whitespace-only text keeps this module's own path, and any other text
   * sends the call to rnAfrmoduleV2.
   */
  public String afrVersion;
  public Handler mHandler;
  private AmazonFreeRTOSManager mAmazonFreeRTOSManager;
  /**
   * Assigned only in connect, so it is null until a connect succeeds; calibration methods then
   * emit onDeviceStatus notfound, and listNetworks and getSecurityCode reject their promise.
   */
  private AmazonFreeRTOSDevice mDevice;
  private RNAfrmoduleV2 rnAfrmoduleV2;


  public RNAfrmodule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.mHandler = new Handler(Looper.getMainLooper());
    mreactContext = reactContext;
    mAmazonFreeRTOSManager = AmazonFreeRTOSManagerProvider.getManager(reactContext.getBaseContext());
    rnAfrmoduleV2 = new RNAfrmoduleV2(mreactContext);
  }

  @Override
  public String getName() {
    // JavaScript finds this module under this name in NativeModules.
    return TAG;
  }

  /**
   * Emits on RCTDeviceEventEmitter, where JavaScript listeners subscribe by event name. A native
   * map handed to the bridge is consumed, which is why callers that both resolve a promise and
   * emit the same map resolve with a copy.
   */
  private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  @ReactMethod
  public void eanbleNotification(String macAddress, String uuid, String descriptorUUID) {
    try {
      if (null != mDevice) {
        mDevice.P(uuid, descriptorUUID, new CalibrationCallback() {
                  @Override
                  public void c(byte[] req, String uuid) {
                    super.c(req, uuid);

                    WritableMap afrResult = new WritableNativeMap();
                    // BigInteger reads the bytes as a signed big-endian number, for example {0x01}
                    // gives 1, {0x00, 0xFF} gives 255 and {0xFF} gives -1; intValue keeps only the
                    // low 32 bits of longer arrays.
                    BigInteger charres =  new BigInteger(req);
                    int calibrationStatus = charres.intValue();
                    // Only these two characteristic UUIDs produce an event; any other uuid is
                    // dropped without a reply. The status goes out as a string, the measure state
                    // as an int.
                    switch (uuid) {
                      case "c6f2d9e3-49e7-4125-9014-bfc6d669ff05":
                        afrResult.putString("calibrationStatus", Integer.toString(calibrationStatus));
                        sendEvent(mreactContext, "onCalibrationStatusFound", afrResult);
                        break;
                      case "c6f2d9e3-49e7-4125-9014-bfc6d669ff07":
                        afrResult.putInt("calibrationMeasureState", calibrationStatus);
                        sendEvent(mreactContext, "onCalibrationMeasureStateFound", afrResult);
                        break;
                    }
                  }
                }
        );
      } else {
        // Without a connected device the caller gets onDeviceStatus with notfound and no
        // calibration event.
        WritableMap afrResult =  new  WritableNativeMap();
        afrResult.putString("status", "notfound");
        sendEvent(mreactContext, "onDeviceStatus", afrResult);
      }
    } catch (Exception e1) {
      // An exception thrown while setting up the notification is reported on the same
      // onCalibrationStatusFound event, with the exception message in the calibrationStatus key
      // where a number string would otherwise be.
      System.out.println("Exception--"+e1);
      WritableMap translateParams = new WritableNativeMap();
      translateParams.putString("calibrationStatus", e1.getMessage());
      sendEvent(mreactContext, "onCalibrationStatusFound", translateParams);
    }
  }

  @ReactMethod
  public void disconnect() {
    try {
      if (afrVersion != null && !afrVersion.trim().isEmpty()) {
        rnAfrmoduleV2.disconnectV2();
            return;
      }
      if (null != mDevice) {
        mAmazonFreeRTOSManager.c(mDevice);
      }
    } catch (Exception e1) {
      System.out.println("Exception--"+e1);
    }
  }

  @ReactMethod
  public void getCustomGATTCharacteristicsValue(String macAddress, String uuid, String descriptorUUID) {
    try {
      if (null != mDevice) {
        mDevice.T(uuid, descriptorUUID, new CalibrationCallback() {

                  @Override
                  public void a(boolean connectionStatus) {
                    super.a(connectionStatus);

                    if (connectionStatus) {
                      WritableMap afrResult =  new  WritableNativeMap();
                      afrResult.putString("status", "disconnected");
                      sendEvent(mreactContext, "onDeviceStatus", afrResult);
                    }
                  }

                  @Override
                  public void e(byte[] req, String uuid) {
                    super.e(req, uuid);
                    WritableMap calibrationParams = new WritableNativeMap();

                    // swap the first two bytes before reading the value
                    ByteArrayInputStream bis = new ByteArrayInputStream(req);
                    // The copy has the same length as req with only the first two bytes swapped,
                    // which reads a 16-bit little-endian value: {0x01, 0x02} becomes {0x02, 0x01},
                    // which is 513. Any bytes past index 1 stay zero, so {0x01, 0x02, 0x03}
                    // becomes {0x02, 0x01, 0x00}, which is 131328, and a req shorter than two
                    // bytes throws at the index access.
                    byte[] bytes = new byte[bis.available()];
                    bytes[0] = req[1];
                    bytes[1] = req[0];
                    // The sign comes from the high bit of req[1]: {0x00, 0x80} becomes {0x80,
                    // 0x00}, which is -32768.
                    BigInteger charres =  new BigInteger(bytes);
                    int val = charres.intValue();
                    // Only the three listed characteristic UUIDs are reported; values from any
                    // other uuid are discarded.
                    switch (uuid) {
                      case "c6f2d9e3-49e7-4125-9014-bfc6d669ff01":
                        calibrationParams.putInt("tankOuterHeight", val);
                        sendEvent(mreactContext, "onTankOuterHeightFound", calibrationParams);
                        break;

                      case "c6f2d9e3-49e7-4125-9014-bfc6d669ff02":
                        calibrationParams.putInt("tankInnerHeight", val);
                        sendEvent(mreactContext, "onTankInnerHeightFound", calibrationParams);
                        break;

                      case "c6f2d9e3-49e7-4125-9014-bfc6d669ff03":
                        calibrationParams.putInt("tankInnerHeightAfterSaltAdded", val);
                        sendEvent(mreactContext, "onTankInnerHeightAfterSaltAddedFound", calibrationParams);
                        break;
                    }
                  }
                }
        );
      } else {
        WritableMap result = new WritableNativeMap();
        result.putString("status", "notfound");
        sendEvent(mreactContext, "onDeviceStatus", result);
      }
    } catch (Exception e1) {
      System.out.println("Exception--"+e1);
    }
  }

  @ReactMethod
  public void discoverDescriptorForCharacteristic(String macAddress, String serviceUUID, String characteristicsUUID, String descriptorUUID) {
    WritableMap description = new WritableNativeMap();
    try {
      if (null != mDevice) {
        // The boolean that N returns right away, not the callback, decides whether
        // onDescriptorFound carries success or fail; the callback only reports disconnection.
        boolean success = mDevice.N(serviceUUID, characteristicsUUID, descriptorUUID, new CalibrationCallback() {
                  @Override
                  public void a(boolean connectionStatus) {
                    super.a(connectionStatus);

                    WritableMap result = new WritableNativeMap();
                    // A true flag in the override of a is reported as status disconnected; false
                    // sends nothing.
                    if (connectionStatus) {
                      result.putString("status", "disconnected");
                      sendEvent(mreactContext, "onDeviceStatus", result);
                    }
                  }
                }
        );
        if (success) {
          description.putString("onDescriptorFound", "success");
          sendEvent(mreactContext, "onDescriptorFound", description);
        } else {
          description.putString("onDescriptorFound",  "fail");
          sendEvent(mreactContext, "onDescriptorFound", description);
        }
      } else {
        description.putString("status", "notfound");
        sendEvent(mreactContext, "onDeviceStatus", description);
      }
    } catch (Exception e) {
      // An exception counts as a failed discovery, so JavaScript gets fail on onDescriptorFound
      // rather than a separate error event.
      System.out.println("Exception--"+e);
      description.putString("onDescriptorFound", "fail");
      sendEvent(mreactContext, "onDescriptorFound", description);
    }
  }

  @ReactMethod
  public void getCustomGATTDescriptorValue(String macAddress, String uuid, String descriptorUUID, String descriptorName) {
    // Shared by the callback, the notfound branch and the catch block, so whichever of them runs
    // fills and emits this one map.
    WritableMap description = new WritableNativeMap();
    try {
      if (null != mDevice) {
        mDevice.U(uuid, descriptorUUID, descriptorName, new CalibrationCallback() {

                  @Override
                  public void a(boolean connectionStatus) {
                    super.a(connectionStatus);

                    if (connectionStatus) {
                      WritableMap result = new WritableNativeMap();
                      result.putString("status", "disconnected");
                      sendEvent(mreactContext, "onDeviceStatus", result);
                    }
                  }

                  @Override
                  public void d(byte[] req, String descriptor) {
                    super.d(req, descriptor);

                    // Decoded as US-ASCII, so the text is sent exactly as the device wrote it, and
                    // any byte above 127 becomes the Unicode replacement character.
                    final String descriptionValue = new String(req, StandardCharsets.US_ASCII);
                    // Only this one descriptor UUID produces an event; other descriptors are
                    // ignored.
                    switch (descriptor) {
                      case "c6f2d9e3-49e7-4125-9014-bfc6d669ff10":
                        description.putString("calibrationSaltAddedMinMax", descriptionValue);
                        sendEvent(mreactContext, "onCalibrationSaltAddedMinMaxFound", description);
                        break;
                    }
                  }
                }
        );
      } else {
        description.putString("status", "notfound");
        sendEvent(mreactContext, "onDeviceStatus", description);
      }
    } catch (Exception e) {
      System.out.println("Exception--"+e);
      // A setup exception is reported on the same event as a real value, under an error key
      // instead of calibrationSaltAddedMinMax.
      description.putString("error", e.getMessage());
      sendEvent(mreactContext, "onCalibrationSaltAddedMinMaxFound", description);
    }
  }

  @ReactMethod
  public void scanDevice() {
    try {
      if (afrVersion != null && !afrVersion.trim().isEmpty()) {
        rnAfrmoduleV2.scanDeviceV2();
        return;
      }
        mAmazonFreeRTOSManager.g(new BleScanResultCallback() {
                                   @Override
                                   public void b(ScanResult scanResult) {
                                     // A new BleDevice is built for every advertisement, even from
                                     // a device already in the list.
                                     mBleDevice = new BleDevice(
                                       scanResult.getDevice().getName(), scanResult.getDevice().getAddress(), scanResult.getDevice());
                                     if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getServiceUuids() != null) {
                                       // The identifier is the list's toString text, such as a
                                       // bracketed, comma-separated UUID list; when the record or
                                       // its UUID list is missing, it is left unset here.
                                       mBleDevice.setIdentifier(scanResult.getScanRecord().getServiceUuids().toString());
                                     }
                                     // Whether a repeat advertisement counts as already known
                                     // rests on BleDevice's equals, since contains compares with
                                     // it.
                                     boolean newDevice = !mBleDevices.contains(mBleDevice);

                                     if (newDevice) {
                                       "new ble device found. Mac: ".concat(mBleDevice.getMacAddress());
                                       mBleDevices.add(mBleDevice);
                                     }
                                     // Each scan result sends the whole list again, each entry
                                     // with the service UUIDs of its own first advertisement.
                                     if (mBleDevices.size() > 0) {
                                       try {
                                         WritableMap afrResult = new  WritableNativeMap();
                                         WritableArray afrResultPeriperials = new WritableNativeArray();
                                         for (BleDevice mbledevice : mBleDevices) {
                                           WritableMap item = new WritableNativeMap();
                                           item.putString("name", mbledevice.getName());
                                           item.putString("identifier", mbledevice.getIdentifier());
                                           item.putString("macAddr", mbledevice.getMacAddress());
                                           afrResultPeriperials.pushMap(item);
                                         }
                                         afrResult.putArray("peripherals", afrResultPeriperials);
                                         System.out.println("call sendEvent----@@@");
                                         sendEvent(mreactContext, "onDeviceFound", afrResult);
                                       } catch (Exception e) {
                                         System.out.println("Exception--" + e);
                                       }
                                     }
                                   }

                                   @Override
                                   public void a(int errorCode) {
                                     super.a(errorCode);
                                     ("scanResult failure: ").concat(String.valueOf(errorCode));

                                     try {
                                       WritableMap writableMap = new  WritableNativeMap();
                                       writableMap.putString("message", "Ble Scan failed");
                                       writableMap.putInt("errorCode", errorCode);
                                       sendEvent(mreactContext, "onDeviceFound", writableMap);
                                     } catch (Exception e1) {
                                       System.out.println("Exception--"+e1);
                                     }

                                   }
                                 }, 5000L
        );
    } catch (Exception x) {
      System.out.println("Exception--"+x);
    }
  }

  @ReactMethod
  public void connect(String macId, Promise promise) {
    if (afrVersion != null && !afrVersion.trim().isEmpty()) {
      rnAfrmoduleV2.connectV2(macId, promise);
      return;
    }
    System.out.println("Connect to Device:---"+macId);
    BleDevice requiredDevice = null;
    // Only devices collected by scanDevice in this module can be connected; an unknown MAC leaves
    // mDevice as it was and rejects the promise.
    for (BleDevice bleDevice: mBleDevices) {
      System.out.println("Connect to Device:-+-"+bleDevice.getMacAddress());
      // Matching ignores case, so "AA:BB" and "aa:bb" select the same scanned device.
      if (bleDevice.getMacAddress().equalsIgnoreCase(macId)) {
        requiredDevice = bleDevice;
          System.out.println("Connect to Device Mac Address:---"+bleDevice.getBluetoothDevice());
        break;
      }
    }

    if (requiredDevice != null) {
      // mDevice is replaced as soon as b returns, before any connection state arrives, so later
      // calls already target this device while it is still connecting.
      mDevice = mAmazonFreeRTOSManager.b(
        requiredDevice.getBluetoothDevice(),
        new BleConnectionStatusCallback() {
          @Override
          public void a(AmazonFreeRTOSConstants.BleConnectionState bleconnectionState) {
            super.a(bleconnectionState);
            new StringBuilder().append("Ble Status").append(bleconnectionState);

            try {
              WritableMap writableMap = Arguments.createMap();
              // The number sent is the enum's declaration position, so JavaScript must map it
              // using the same order the SDK declares.
              writableMap.putInt("connectionStatus", bleconnectionState.ordinal());
              // Resolved with a copy because writableMap is emitted on the next line as well.
              promise.resolve(writableMap.copy());
              sendEvent(mreactContext, "bleConnectionStatus", writableMap);
            } catch (Exception x1) {
              new StringBuilder().append("Exception--: ").append(x1);
            }
          }
        });
    } else {
      promise.reject("notfound", "No scanned device " + macId);
    }
  }

  @ReactMethod
  public void provision(String ssid, String mac, String pw, final Promise promise) {
    try {
      if (afrVersion != null && !afrVersion.trim().isEmpty()) {
        rnAfrmoduleV2.provisionV2(ssid, mac, pw, promise);
        return;
      }
      new StringBuilder().append("got= bssid:").append(mac).append("-pw:").append(pw).toString();
      SaveNetworkReq saveNetworkReq = new SaveNetworkReq();

      if (mBssid2WifiInfoMap.get(mac) != null) {
        new StringBuilder().append("New Data").append(mac);
        // The stored entry is read before the collections are cleared below, since clearing would
        // drop it.
        WifiNetworkInfo ininfo = mBssid2WifiInfoMap.get(mac);
        saveNetworkReq.a = ininfo.getSsid();
        saveNetworkReq.b = ininfo.getBssid();
        saveNetworkReq.c = pw;
        saveNetworkReq.d = ininfo.getNetworkType();
        saveNetworkReq.e = ininfo.getIndex();
        // The device lists every network again after the save.
        this.mWifiInfoList.clear(); this.mBssid2WifiInfoMap.clear();

        this.mDevice.h0(saveNetworkReq, new NetworkConfigCallback() {
          public void c(ListNetworkResp res) {
            RNAfrmodule.this.networkHandler(res, promise);
          }
        });
      } else {

        new StringBuilder().append("bssid:").append(mac).append("-pw:").append(pw).toString();
        // getBytes encodes the characters of the mac text in the platform default charset; the
        // text is not parsed as hex digits.
        saveNetworkReq.b = mac.getBytes();
        saveNetworkReq.a = ssid;
        // An empty password puts 0 in field d; any other value, null included, puts 3.
        if (!"".equals(pw)) {
          saveNetworkReq.d = 3;
        } else {
          saveNetworkReq.d = 0;
        }
        saveNetworkReq.c = pw;
        saveNetworkReq.e = -1;
        this.mWifiInfoList.clear(); this.mBssid2WifiInfoMap.clear();

        mDevice.h0(saveNetworkReq, new NetworkConfigCallback() {
          public void c(ListNetworkResp res) {
            RNAfrmodule.this.networkHandler(res, promise);
          }
        });
      }
    } catch (Exception x1) {
      new StringBuilder().append("Exception--: ").append(x1);
      // Before connect, mDevice is null, so the call on it throws and the promise is rejected
      // here; this covers both branches.
      promise.reject(x1);
    }
  }

  /**
   * Called once per response from save, list and delete, each of which clears the collections
   * first. A response whose BSSID is already in the map is dropped. The first new network
   * resolves the promise; after that, resolve does nothing but onWifiRouterFound is still emitted
   * with the full list.
   */
  private void networkHandler(final ListNetworkResp res, Promise promise) {
    new StringBuilder().append("Networks").append(res.toString());
    // Responses are matched by their BSSID in bssidToString form, so two responses with the same
    // BSSID bytes count as one network.
    if (mBssid2WifiInfoMap.get(this.bssidToString(res.b())) == null) {
      WifiNetworkInfo info = new WifiNetworkInfo(res.g(), res.b(), res.e(), res.f(), res.d(), false, res.c());
      mWifiInfoList.add(info);
      mBssid2WifiInfoMap.put(this.bssidToString(info.getBssid()), info);

      try {
        WritableMap writableMap = new  WritableNativeMap();
        WritableMap writableMapSavedWifi = new  WritableNativeMap();

        WritableArray afrResultPeriperialsSaved = new  WritableNativeArray();
        WritableArray afrResultPeriperialsUnSaved = new  WritableNativeArray();
        for (WifiNetworkInfo scannedWifiInfo : mWifiInfoList) {
          WritableMap wifiRouterInfo = new  WritableNativeMap();
          wifiRouterInfo.putString("ssid", scannedWifiInfo.getSsid());
          wifiRouterInfo.putString("bssid", bssidToString(scannedWifiInfo.getBssid()));
          wifiRouterInfo.putString("rssi", (new StringBuilder()).append(scannedWifiInfo.getRssi()).toString());
          wifiRouterInfo.putString("networkType", (new StringBuilder()).append(scannedWifiInfo.getNetworkType()).toString());
          wifiRouterInfo.putInt("index", scannedWifiInfo.getIndex());
          wifiRouterInfo.putBoolean("connected", scannedWifiInfo.isConnected());
          // An index of zero or more goes to saved and a negative one to unsaved: index 0 lands in
          // saved, index -1 in unsaved.
          if (scannedWifiInfo.getIndex() >= 0) {
            afrResultPeriperialsSaved.pushMap(wifiRouterInfo);
          } else {
            afrResultPeriperialsUnSaved.pushMap(wifiRouterInfo);
          }

        }
        writableMapSavedWifi.putArray("saved", afrResultPeriperialsSaved);
        writableMapSavedWifi.putArray("unsaved", afrResultPeriperialsUnSaved);
        writableMap.putMap("routers", writableMapSavedWifi);
        // Resolved with a copy because the same map is then emitted as onWifiRouterFound.
        promise.resolve(writableMap.copy());
        sendEvent(mreactContext, "onWifiRouterFound", writableMap);
      } catch (Exception x1) {
        new StringBuilder().append("Exception--: ").append(x1);
        promise.reject(x1);
      }
    }
  }

  @ReactMethod
  public void listNetworks(final Promise promise) {
    if (afrVersion != null && !afrVersion.trim().isEmpty()) {
      rnAfrmoduleV2.listNetworksV2(promise);
      return;
    }
    // Both collections are cleared before a new listing, as before a save or delete, so that
    // networkHandler's duplicate check works on this listing only.
    this.mWifiInfoList.clear();
    this.mBssid2WifiInfoMap.clear();
    ListNetworkReq listNetworkReq = new ListNetworkReq();
    listNetworkReq.a = 15;
    listNetworkReq.b = 5;
    // The collections are already cleared at this point, so a rejection for a missing device also
    // empties any list held from an earlier call.
    if (this.mDevice != null) {
      try {
        this.mDevice.a0(listNetworkReq,
          new NetworkConfigCallback() {
            public void c(ListNetworkResp res) {
              RNAfrmodule.this.networkHandler(res, promise);
            }
          });
      } catch (Exception x1) {
        new StringBuilder().append("Exception--:: ").append(x1);
        promise.reject(x1);
      }
    } else {
      promise.reject("disconnected", "No connected device");
    }
  }

  @ReactMethod
  public void getSecurityCode(final Promise promise) {
    if (afrVersion != null && !afrVersion.trim().isEmpty()) {
        rnAfrmoduleV2.getSecurityCodeV2(promise);
        return;
    }
    // Before connect there is no device, and the promise is rejected.
    if (this.mDevice == null) {
      promise.reject("disconnected", "No connected device");
      return;
    }
    this.mDevice.Q(new DeviceInfoCallback() {
      @Override
      public void b(String securityCode) {
        super.b(securityCode);

        try {
          WritableMap writableMap = Arguments.createMap();
          writableMap.putString("securityCode", securityCode);
          promise.resolve(writableMap);
        } catch (Exception x1) {
          new StringBuilder().append("Exception--: ").append(x1);
          promise.reject(x1);
        }
      }
    });
  }

  /**
   * Writes each byte as two lowercase hex digits joined by colons: {0x12, (byte) 0xAB} gives
   * "12:ab". A six-byte BSSID gives 17 characters, within the builder's starting capacity of 18,
   * and an empty array gives "".
   */
  private String bssidToString(byte[] bssid) {
    StringBuilder sb = new StringBuilder(18);
    for (byte b : bssid) {
      if (sb.length() > 0) {
        sb.append(':');
      }
      // Formatting a negative byte with %x adds 256 first, so (byte) 0xAB prints as "ab" rather
      // than a signed value.
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
  }

  @ReactMethod
  public void removeSavedWifi(int index, final Promise promise) {

    try {
      if (afrVersion != null && !afrVersion.trim().isEmpty()) {
        rnAfrmoduleV2.removeSavedWifiV2(index, promise);
        return;
      }

      final DeleteNetworkReq deleteNetworkReq = new DeleteNetworkReq();
      deleteNetworkReq.a = index;
      this.mWifiInfoList.clear(); this.mBssid2WifiInfoMap.clear();
      mDevice.J(deleteNetworkReq, new NetworkConfigCallback() {
        public void c(ListNetworkResp res) {
          RNAfrmodule.this.networkHandler(res, promise);
        }
      });
    } catch (Exception x1) {
      new StringBuilder().append("Exception--: ").append(x1);
      promise.reject(x1);
    }

  }

  @ReactMethod
  public void sendCalibrationCommand(String macAddress, String uuid, String descriptorUUID, Integer flag) {
    try {
      if (null != mDevice) {
        mDevice.j0(BigInteger.valueOf(flag).toByteArray(), new CalibrationCallback() {

                  @Override
                  public void a(boolean connectionStatus) {
                    super.a(connectionStatus);

                    WritableMap writableResult = new WritableNativeMap();
                    if (connectionStatus) {
                      writableResult.putString("status", "disconnected");
                      sendEvent(mreactContext, "onDeviceStatus", writableResult);
                    }
                  }

                  @Override
                  public void b(int writeCommandResult) {
                    super.b(writeCommandResult);

                    WritableMap writeResult = new WritableNativeMap();
                    // A write result of 0 counts as success and any other value as fail.
                    if (writeCommandResult == 0) {
                      writeResult.putString("calibrationCommandWriteSuccess", "success");
                      sendEvent(mreactContext, "oncalibrationCommandWriteSuccessFound", writeResult);
                    } else {
                      writeResult.putString("calibrationCommandWriteSuccess", "fail");
                      sendEvent(mreactContext, "oncalibrationCommandWriteSuccessFound", writeResult);
                    }
                  }
                }
        );
      } else {
        WritableMap writableResult = new WritableNativeMap();
        writableResult.putString("status", "notfound");
        sendEvent(mreactContext, "onDeviceStatus", writableResult);
      }
    } catch (Exception x1) {
      System.out.println("Exception--"+x1);
    }
  }

  @ReactMethod
  public void sendCalibrationSaltAdded(String macAddress, String serviceUUID, String characteristicsUUID, float flag) {
    // Filled by exactly one of the notfound branch, the write callback or the catch block, so each
    // call reports a single outcome.
    WritableMap resultObj = new WritableNativeMap();
    try {
      if (null != mDevice) {
        //bytes needs to be sent in reverse order.
        byte[] bytes = ByteBuffer.allocate(4).putFloat(flag).array();
        byte[] reversedBytes = new byte[]{bytes[3], bytes[2], bytes[1], bytes[0]};
        mDevice.k0(serviceUUID, characteristicsUUID, reversedBytes, new CalibrationCallback() {

                  @Override
                  public void a(boolean connectionStatus) {
                    super.a(connectionStatus);

                    WritableMap result = new WritableNativeMap();
                    if (connectionStatus) {
                      result.putString("status", "disconnected");
                      sendEvent(mreactContext, "onDeviceStatus", result);
                    }
                  }

                  @Override
                  public void b(int writeCommandResult) {
                    super.b(writeCommandResult);

                    if (writeCommandResult == 0) {
                      resultObj.putString("calibrationSaltAddedWriteSuccess", "success");
                      sendEvent(mreactContext, "oncalibrationSaltAddedWriteSuccessFound",resultObj);
                    } else {
                      resultObj.putString("calibrationSaltAddedWriteSuccess", "fail");
                      sendEvent(mreactContext, "oncalibrationSaltAddedWriteSuccessFound", resultObj);
                    }
                  }
                }
        );
      } else {
        resultObj.putString("status", "notfound");
        sendEvent(mreactContext, "onDeviceStatus", resultObj);
      }
    } catch (Exception x1) {
      System.out.println("Exception--"+x1);
      resultObj.putString("calibrationSaltAddedWriteSuccess", "fail");
      sendEvent(mreactContext, "oncalibrationSaltAddedWriteSuccessFound",resultObj);
    }
  }

  @ReactMethod
  public void setAfrVersion(String afrVersion) {
    this.afrVersion = afrVersion;
  }

  @ReactMethod
  public void clearPendingBleCommand() {}
}

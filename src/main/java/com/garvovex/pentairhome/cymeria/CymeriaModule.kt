/*
 * Exposes the Cymeria IoT SDK to React Native JavaScript. Methods marked @ReactMethod start SDK
 * work such as login, BLE scanning, robot connection, robot commands and history, then answer
 * through a Promise, a Callback, or a device event named after a CymeriaEvent constant. The module
 * is also the SDK's CymeriaRobotControllerCallback once connectToRobot registers it, so robot-side
 * pushes like connection status, system state and command acknowledgements become events as well.
 * Several SDK status maps carry their result code as the first key, which handlers parse as a
 * number to pick a success or error path. Scanning state lives in the scanner and bleError fields:
 * startScanning sets them up, and later scanner calls depend on them.
 */
package com.garvovex.pentairhome.cymeria

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.cymeria.iot.sdk.data.external.manager.CymeriaCallback
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import com.cymeria.iot.sdk.data.external.manager.ble.BLEScanDataCallback
import com.cymeria.iot.sdk.data.external.manager.ble.CymeriaBLEScanner
import com.cymeria.iot.sdk.data.external.manager.ble.CymeriaFetchRobotCallBack
import com.cymeria.iot.sdk.data.external.manager.ble.CymeriaSwitchMUCallback
import com.cymeria.iot.sdk.data.external.manager.login.CymeriaLoginManager
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.AppCommand
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotAppCommandCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotConnectionCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotController
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotControllerCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotDisconnectCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotHistoryCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotLastHistoryCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.CymeriaRobotSwitchConnectivityCallback
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectivityType
import com.garvovex.pentairhome.MainApplication
import app.bridge.ArrayConverter
import app.bridge.MapConverter
import org.json.JSONException

/**
 * SDK answers reach JS only through reactContext. Every emit is wrapped in reactContext?.let, so a
 * null context drops the event instead of emitting it.
 */
class CymeriaModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context), CymeriaRobotControllerCallback {
  private val TAG: String = "CymeriaModule"
  /**
   * Holds the constructor context. Nothing in this module reassigns it, and each emit and the SDK
   * init in initiateCymeriaSDK are skipped when it is null.
   */
  private var reactContext: ReactApplicationContext? = context
  /**
   * Assigned only by startScanning. Until then, fetchRobotViaQrCode,
   * tryToFetchLastConnectedPeripherl, stopScanning, the scan stop in connectToRobot and the
   * restart in switchMU reach nothing, because they go through this field.
   */
  private var scanner: CymeriaBLEScanner? = null
  /**
   * Shared between startScanning and its BLEStatus callback. Once the 'BLE is disable' message
   * sets it, status codes other than -2 and 1 are not emitted until a code 1 arrives or
   * startScanning runs again.
   */
  private var bleError = false

  /**
   * These constant names are the exact event strings sent over the device event emitter and
   * exported by getConstants. JS listeners must subscribe with the same spelling, e.g.
   * observeCommandsAcknolage.
   */
  enum class CymeriaEvent {
    onInit,
    newDevicesFound,
    onRobotConnectionChange,
    observeCommandsAcknolage,
    scanError,
    connectivityType,
    observeSystemState,
    onSSID,
    commandsRequestStatus,
    robotInternalDataIsReady,
    lastHistoryRecord,
    secondTryFailed,
    userDetailsDidChange,
  }

  /**
   * Emits params under the constant's name through the JS RCTDeviceEventEmitter module. Every
   * event this module produces goes through here.
   */
  private fun sendEvent(
    reactContext: ReactContext,
    eventName: CymeriaEvent,
    params: WritableMap,
  ) {
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName.name, params)
  }

  @ReactMethod
  fun changeCleaningMode(mode: String) {
    "init changeCleaningMode: $mode"
    val appCommand: AppCommand = AppCommand.setCleaningMode
    // The mode string is sent unchanged as the command value. Completion is reported as a
    // commandsRequestStatus event holding the status map and the command name, the shape every
    // sendCommand wrapper here uses.
    CymeriaRobotController.sendCommand(
      appCommand, mode,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(status: Map<String, String>?) {
          "changeCleaningMode: status: $status"
          val map = WritableNativeMap()
          val converMap = MapConverter.toWritableMap(status)
          map.putMap("status", converMap)
          map.putString("command", appCommand.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      }
    )
  }

  @ReactMethod
  fun connectRobotToWifi(wifiName: String, password: String?) {
    val command: AppCommand = AppCommand.wifiParams
    val wifiParamsMap =
      mapOf("networkName" to wifiName, "networkPassword" to password)
    "connectRobotToWifi ${wifiName} password = $password wifiParamsMap: $wifiParamsMap"
    // Wi-Fi credentials go out through sendOneTimeBLECommand rather than sendCommand. The password
    // may be null and is placed in the map as is.
    CymeriaRobotController.sendOneTimeBLECommand(
      command, wifiParamsMap, object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(status: Map<String, String>?) {
          "appCommandComplete ${command} wifiParamsMap = $wifiParamsMap status = $status"
          val map = WritableNativeMap()
          // The result code is the status map's first key parsed as a number. A code of -82 is
          // replaced by a map with the single key -86 and text 'ble off', the same shape
          // startScanning sends for the 'BLE is disable' message, so JS can treat both alike.
          if (status != null && status.keys.first().toDouble() == -82.0) {
            val bluetoothErrorMap = WritableNativeMap()
            bluetoothErrorMap.putString("-86", "ble off")
            map.putMap("status", bluetoothErrorMap)
          } else {
            val converMap = MapConverter.toWritableMap(status)
            map.putMap("status", converMap)
          }

          // Reports under the command name wifiParams, so JS matches this result the same way as
          // other commandsRequestStatus events.
          map.putString("command", AppCommand.wifiParams.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun connectToRobot(peripheralStringUUID: String?) {
    "connectToRobot peripheralStringUUID: $peripheralStringUUID"
    // A null identifier ends the call without connecting or emitting anything.
    peripheralStringUUID ?: return
    // This is the only place this module registers itself as the controller callback. The override
    // methods below (connectionStatus, observeSystemState and the rest) therefore depend on
    // connectToRobot having run.
    CymeriaRobotController.apply {
      setRobotControllerCallback(this@CymeriaModule)
    }.connectToRobot(peripheralStringUUID, object : CymeriaRobotConnectionCallback {
      override fun connectionComplete(
        isConnect: Boolean,
        status: Map<String, String>?,
        robotDict: Map<String, Any>?,
      ) {
        "isConnect: $isConnect " +
                "\n status: $status \n robotDict: $robotDict"
        // This event carries isConnect as a boolean, while connectionStatus sends the same event
        // with isConnect as a numeric string. Listeners of onRobotConnectionChange must accept
        // both shapes.
        val map = WritableNativeMap()
        map.putBoolean("isConnect", isConnect)
        val converMap = MapConverter.toWritableMap(status)
        map.putMap("status", converMap)
        val converRobotDictMap = MapConverter.toWritableMap(robotDict)
        map.putMap("robotDict", converRobotDictMap)
        reactContext?.let {
          sendEvent(it, CymeriaEvent.onRobotConnectionChange, map)
        }

        // A successful connection stops any scan started by startScanning; a failed one leaves
        // scanning running.
        if (isConnect) {
          scanner?.stopScanning()
        }
      }
    })
  }

  @ReactMethod
  fun connectWithGarvovex(email: String, sessionToken: String, accessKey: String, secretKey: String, promise: Promise) {
    "email $email"
    // The promise resolves with a two-element array, the status map first and the response map
    // second, whatever the status says. It is never rejected here.
    CymeriaLoginManager.connectWithGarvovex(
      email,
      sessionToken,
      accessKey,
      secretKey,
      object : CymeriaCallback {
        override fun onComplete(status: Map<String, String>, response: Map<String, Any>?) {
          "status $status"
          "response $response"

          val array = WritableNativeArray()
          array.pushMap(MapConverter.toWritableMap(status))
          array.pushMap(MapConverter.toWritableMap(response))

          promise.resolve(array)
        }
      })
  }

  /**
   * Maps the SDK's connection state to a code: CONNECT 1, CLOUD_CONNECTING 2, UNKNOWN 3,
   * DISCONNECT 4, and any other state 0. The code is sent as a string, so DISCONNECT reaches JS as
   * isConnect '4'.
   */
  override fun connectionStatus(status: RobotConnectionStatus) {
    val connectionStatusValue: Int =
      when (status) {
        RobotConnectionStatus.CONNECT -> 1
        RobotConnectionStatus.CLOUD_CONNECTING -> 2
        RobotConnectionStatus.UNKNOWN -> 3
        RobotConnectionStatus.DISCONNECT -> 4
        else -> 0
      }

    val map = WritableNativeMap()
    map.putString("isConnect", connectionStatusValue.toString())
    reactContext?.let {
      sendEvent(it, CymeriaEvent.onRobotConnectionChange, map)
    }
  }

  /**
   * Forwards the SDK's connectivity type string unchanged as a connectivityType event.
   */
  override fun connectivityType(type: String) {
    "connectivityType: $type"
    val map = WritableNativeMap()
    map.putString("connectivityType", type)
    reactContext?.let {
      sendEvent(it, CymeriaEvent.connectivityType, map)
    }
  }

  @ReactMethod
  fun fetchRobotViaQrCode(qrCode: String, promise: Promise) {
    "qrCode: $qrCode"
    // Needs startScanning to have assigned scanner first; with a null scanner the fetch is
    // skipped.
    scanner?.fetchRobotViaQrCode(qrCode, object : CymeriaFetchRobotCallBack {
      override fun fetchRobotComplete(robotDict: Map<String, Any>?, status: Map<String, String>?) {
        "robotDict: $robotDict"
        "status: $status"
        // A non-null robot dictionary resolves the promise with that dictionary. Otherwise the
        // promise is rejected with code '2' and the converted status map as user info.
        if (robotDict != null) {
          val map = MapConverter.toWritableMap(robotDict)
          promise.resolve(map)
        } else {
          val map = MapConverter.toWritableMap(status)
          promise.reject("2", "fetchRobotViaQrCode", map)
        }
      }
    })
  }

  @ReactMethod
  fun getConnectionStatus(promise: Promise) {
    // Resolves with the controller status rendered by toString. JS receives that string, not the
    // numeric codes that connectionStatus emits.
    val status = CymeriaRobotController.getConnectionStatus()
    "ConnectionStatus: $status"
    promise.resolve(status.toString())
  }

  /**
   * Each event name maps to itself, so JS can read event names from the module constants instead
   * of typing them. LinkedHashMap keeps the enum's declaration order.
   */
  override fun getConstants(): Map<String, Any> {
    val constants = LinkedHashMap<String, Any>()
    for (CymeriaEvent in CymeriaEvent.values()) {
      constants[CymeriaEvent.name] = CymeriaEvent.name
    }
    return constants
  }

  @ReactMethod
  fun getCurrentSSID() {
    // Answers with an onSSID event rather than a return value. When no Wi-Fi SSID is found,
    // wifiName is sent as an empty string, and error is always sent empty.
    reactContext?.let {
      val wifiName = getSsid(it)
      "WifiName: $wifiName"
      val params: WritableMap = WritableNativeMap()
      if (wifiName != null) {
        params.putString("wifiName", wifiName)
      } else {
        params.putString("wifiName", "")
      }
      params.putString("error", "")
      sendEvent(it, CymeriaEvent.onSSID, params)
    }
  }

  @ReactMethod
  fun getDeviceId(promise: Promise) {
    // Resolves with the device's ANDROID_ID secure setting string.
    val androidId = Settings.Secure.getString(
      reactContext?.contentResolver,
      Settings.Secure.ANDROID_ID
    )
    promise.resolve(androidId);
  }

  @ReactMethod
  fun getRobotInternalData() {
    // Reads the controller's current internal data on JS request. robotInternalDataIsReady sends
    // the same event when the SDK pushes readiness.
    val robotInternalData = CymeriaRobotController.getRobotInternalData()
    "robot internal data $robotInternalData"

    reactContext?.let {
      sendEvent(
        it,
        CymeriaEvent.robotInternalDataIsReady,
        MapConverter.toWritableMap(robotInternalData)
      )
    }
  }

  /**
   * Returns null unless there is an active network, that network has Wi-Fi transport, and
   * WifiManager reports a non-empty SSID.
   */
  fun getSsid(context: Context): String? {
    var ssid: String? = null
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetwork
    if (activeNetwork != null) {
      // connected to a network
      val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
      if (networkCapabilities != null) {
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
          val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
          val wifiInfo = wifiManager.connectionInfo
          if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
            ssid = wifiInfo.ssid
            // Android reports SSIDs wrapped in double quotes. Removing every quote turns a
            // reported "MyNet" with surrounding quotes into MyNet; quotes inside the name are
            // removed too.
            ssid = ssid.replace("\"", "")
          }
        }
      }
    }
    return ssid;
  }

  @ReactMethod
  @Throws(JSONException::class)
  fun initiateCymeriaSDK() {
    val params = WritableNativeMap()
    val application = MainApplication.getApplicationInstance()

    reactContext?.let {
      // Initializes the SDK with the application instance and the config name cymeria_config_file.
      // The onInit event below is emitted after init returns, with a fixed status text and no
      // result taken from init.
      CymeriaIoTSDK.getInstance().init(application, "cymeria_config_file")
    }
    params.putString("status", "Maytonics SDK initialized!")
    reactContext?.let {
      sendEvent(it, CymeriaEvent.onInit, params)
    }
  }

  @ReactMethod
  fun isLoggedIn(promise: Promise) {
    // Resolves directly with the SDK's boolean login state.
    val result: Boolean = CymeriaLoginManager.isLoggedIn()
    "SDK isLoggedIn: $result"
    promise.resolve(result)
  }

  @ReactMethod
  fun logout(promise: Promise) {
    // Resolves directly with the boolean returned by the SDK logout.
    val result: Boolean = CymeriaLoginManager.logout()
    "SDK isLoggedout: $result"
    promise.resolve(result)
  }

  @ReactMethod
  fun manualDrive(direction: String, speed: Int) {
    val command = AppCommand.manualDrive
    // The command value is a map keyed direction and speed, holding the JS values unconverted.
    val map = mutableMapOf<String, Any?>()
    map["direction"] = direction
    map["speed"] = speed

    "manualDrive: input $map"
    CymeriaRobotController.sendCommand(
      command, map,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "appCommandComplete manualDrive status = $appCommandStatus"
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  /**
   * Acknowledgements pushed by the SDK are forwarded as observeCommandsAcknolage with the status
   * and the command name. The appCommandValueMap argument is not sent to JS.
   */
  override fun observeCommandsAcknowledge(
    appCommnad: AppCommand,
    appCommandValueMap: Map<String, Any>?,
    status: Map<String, String>,
  ) {
    "observeCommandsAcknowledge: $appCommnad  status: $status"
    val map = WritableNativeMap()
    map.putMap("status", MapConverter.toWritableMap(status))
    map.putString("command", appCommnad.name)
    reactContext?.let {
      sendEvent(it, CymeriaEvent.observeCommandsAcknolage, map)
    }
  }

  /**
   * The whole state map is converted and emitted as observeSystemState.
   */
  override fun observeSystemState(state: Map<String, Any>) {
    "observeSystemState: $state"

    reactContext?.let {
      sendEvent(it, CymeriaEvent.observeSystemState, MapConverter.toWritableMap(state))
    }
  }

  /**
   * The readiness push carries no data, so the data is fetched from the controller here before
   * emitting it.
   */
  override fun robotInternalDataIsReady() {
    val robotInternalData = CymeriaRobotController.getRobotInternalData()
    "robotInternalDataIsReady: $robotInternalData"
    reactContext?.let {
      sendEvent(
        it,
        CymeriaEvent.robotInternalDataIsReady,
        MapConverter.toWritableMap(robotInternalData)
      )
    }
  }

  @ReactMethod
  fun setDelayTime(delayTime: Int, isEnabled: Boolean, mode: String?) {
    val command = AppCommand.setDelayTime
    // mode may be null and is then stored in the map as null.
    val map = mutableMapOf<String, Any?>()
    map["delayTime"] = delayTime
    map["isEnabled"] = isEnabled
    map["mode"] = mode

    "setDelayTime: input $map"
    CymeriaRobotController.sendCommand(
      command, map,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "appCommandComplete setDelayTime status = $appCommandStatus"
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun setRobotLEDs(mode: String, isEnabled: Boolean) {
    val command = AppCommand.setRobotLeds
    val map = mutableMapOf<String, Any?>()
    map["mode"] = mode
    map["isEnabled"] = isEnabled

    "setRobotLEDs: input $map"
    CymeriaRobotController.sendCommand(
      command, map,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "appCommandComplete setRobotLEDs status = $appCommandStatus"
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun setWeeklyTime(
    frequency: Int,
    isEnabled: Boolean,
    repeatMode: Boolean,
    hours: Int,
    minutes: Int,
    callbackFn: Callback
  ) {
    val command = AppCommand.setWeeklyTimer
    val map = mutableMapOf<String, Any?>()
    map["frequency"] = frequency
    map["isEnabled"] = isEnabled
    map["repeatMode"] = repeatMode
    map["hours"] = hours
    map["minutes"] = minutes
    "setWeeklyTime: input $map"
    CymeriaRobotController.sendCommand(
      command, map,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "appCommandComplete setWeeklyTimer status = $appCommandStatus"
          // Success means the status map's first key parses to 1; only then is callbackFn invoked,
          // with '1'. The commandsRequestStatus event below is sent either way, so JS learns of a
          // failure only through that event.
          val isSuccess: Boolean =
            if (appCommandStatus != null && appCommandStatus.keys.first().toInt() == 1) true else false
          if (isSuccess) {
            println("Calling Callbackk")
            callbackFn?.invoke("1")
          }
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun startScanning() {
    // Cleared before the new scan so an earlier 'BLE is disable' state does not suppress this
    // scan's status codes.
    bleError = false
    // Any scan already running is stopped before the callback is replaced.
    scanner?.stopScanning()
    // The field is set to the CymeriaBLEScanner object itself, so every call through scanner
    // reaches that one shared scanner.
    scanner = CymeriaBLEScanner
    scanner?.setBleScanDataCallback(object : BLEScanDataCallback {
      override fun BLEStatus(status: Map<String, String>) {
        "BLEStatus: $status"

        val map: WritableMap = MapConverter.toWritableMap(status)
        // The first status key, as an Int, selects the branch. -2 is checked by its message, 1
        // clears bleError and emits nothing, and any other code is emitted as scanError unless
        // bleError is set.
        when (status.keys.first().toInt()) {
          -2 -> {
            val message = status[status.keys.first()]
            "BLEStatus message $message"
            // Only the exact text 'BLE is disable' is turned into the fixed -86/'ble off' map and
            // sets bleError. Any other -2 message is forwarded as the raw status map.
            if (message == "BLE is disable") {
              bleError = true
              val bluetoothErrorMap = WritableNativeMap()
              bluetoothErrorMap.putString("-86", "ble off")
              reactContext?.let {
                sendEvent(it, CymeriaEvent.scanError, bluetoothErrorMap)
              }
            } else {
              reactContext?.let {
                sendEvent(it, CymeriaEvent.scanError, map)
              }
            }
          }

          1 -> {
            bleError = false
            return
          }

          else -> {
            // For example, after 'BLE is disable', a later code 3 is dropped. Once a code 1 has
            // arrived, a code 3 is emitted again.
            if (!bleError) {
              reactContext?.let {
                sendEvent(it, CymeriaEvent.scanError, map)
              }
            }
          }
        }
        return
      }

      override fun newDevicesFound(data: List<Map<String, Any>>) {
        "devices: $data"
        val params: WritableMap = WritableNativeMap()
        // Devices arrive as a list of maps and are sent under the devices key.
        params.putArray("devices", ArrayConverter.toWritableArray(data));
        reactContext?.let {
          sendEvent(it, CymeriaEvent.newDevicesFound, params)
        }
      }
    })
    // Scanning starts only after the status and device callback has been set.
    scanner?.startScanning()
  }

  @ReactMethod
  fun switchConnectivity(connectivityName: String) {
    val connectivityType: RobotConnectivityType
    // Matching is exact and case-sensitive. 'ble' picks BLE and 'wifi' picks WIFI; anything else,
    // e.g. 'Wifi' or 'cloud', falls to AUTO.
    when (connectivityName) {
      "ble" -> {
        connectivityType = RobotConnectivityType.BLE
      }

      "wifi" -> {
        connectivityType = RobotConnectivityType.WIFI
      }

      else -> {
        connectivityType = RobotConnectivityType.AUTO
      }
    }
    "switchConnectivity : ${connectivityType}"
    CymeriaRobotController.switchConnectivity(
      connectivityType, object : CymeriaRobotSwitchConnectivityCallback {
        override fun switchConnectivityComplete(
          didSwitch: Boolean,
          status: Map<String, String>?,
        ) {
          "switchConnectivity connectivityType = $connectivityType didSwitch = $didSwitch status = $status"
          val map = WritableNativeMap()
          // Applies the same -82 to -86/'ble off' replacement as connectRobotToWifi.
          if (status != null && status.keys.first().toDouble() == -82.0) {
            val bluetoothErrorMap = WritableNativeMap()
            bluetoothErrorMap.putString("-86", "ble off")
            map.putMap("status", bluetoothErrorMap)
          } else {
            val converMap = MapConverter.toWritableMap(status)
            map.putMap("status", converMap)
          }
          // The command is reported as the fixed string switchConnectivity, and didSwitch is sent
          // under the key opperation.
          map.putString("command", "switchConnectivity")
          map.putBoolean("opperation", didSwitch)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun switchMU(robotSerial: String, motorUnitSerial: String, promise: Promise) {
    "switchMU method calling RobotSerial: $robotSerial and mSl: $motorUnitSerial"
    // Calls the CymeriaBLEScanner object directly, so this works even before startScanning has set
    // scanner.
    CymeriaBLEScanner.apply {
    }.switchMU(robotSerial, motorUnitSerial, object : CymeriaSwitchMUCallback {
      override fun switchMuComplete(
        isConnect: Boolean,
        robotDict: Map<String, Any>?,
        status: Map<String, String>?,
      ) {
        "robotDict: $robotDict"
        "status: $status"
        val array = WritableNativeArray()
        array.pushMap(MapConverter.toWritableMap(status))
        array.pushMap(MapConverter.toWritableMap(robotDict))

        // Resolves with [status, robotDict] and then restarts scanning through scanner, which
        // happens only if startScanning had set it.
        promise.resolve(array)
        scanner?.startScanning()
      }
    })
  }

  @ReactMethod
  fun tryToFetchLastConnectedPeripherl(lastPeripheralStringUUID: String) {

    // Like fetchRobotViaQrCode, this reaches the scanner only through the field set by
    // startScanning. This method itself returns and emits nothing.
    scanner?.tryToFetchLastConnectedPeripheral(lastPeripheralStringUUID)
    "tryToFetchLastConnectedPeripherl: $lastPeripheralStringUUID"
  }

  /**
   * The user and status maps from the SDK are emitted together as userDetailsDidChange.
   */
  override fun userDetailsDidChange(user: Map<String, Any>, status: Map<String, String>) {
    "userDetailsDidChange user: $user \n status: $status"
    val map = WritableNativeMap()
    map.putMap("user", MapConverter.toWritableMap(user))
    map.putMap("status", MapConverter.toWritableMap(status))
    reactContext?.let {
      sendEvent(it, CymeriaEvent.userDetailsDidChange, map)
    }
  }

  @ReactMethod
  fun disconnectToRobot() {
    val controller = CymeriaRobotController
    // The completion emits nothing. JS sees the change only through connectionStatus pushes, if
    // the SDK sends them.
    controller.disconnectFromRobot(object : CymeriaRobotDisconnectCallback {
      override fun disconnectComplete(didDisconnect: Boolean, status: MutableMap<String, String>?) {
        "disconnectFromRobot didDisconnect = $didDisconnect status = $status"
      }
    })
  }

  @ReactMethod
  fun getHistoryData(promise: Promise) {
    // Both range arguments are null. The promise resolves with the converted history list, and the
    // status map is not passed to JS.
    CymeriaRobotController.fetchHistoryData(null,null, object : CymeriaRobotHistoryCallback {
      override fun loadHistoryComplete(
        history: List<Map<String, Any>>?,
        status: Map<String, Any>?,
      ) {
        "History Array:: = $history status = $status"
        val map = ArrayConverter.toWritableArray(history)
        promise.resolve(map)
      }
    })
  }


  @ReactMethod
  fun getHistoryDataFromCount(count: Int, promise: Promise) {
    // Passes count and a fixed 10 as the two range arguments; otherwise this behaves like
    // getHistoryData.
    CymeriaRobotController.fetchHistoryData(count,10, object : CymeriaRobotHistoryCallback {
      override fun loadHistoryComplete(
        history: List<Map<String, Any>>?,
        status: Map<String, Any>?,
      ) {
        "History Array:: = $history status = $status"
        val map = ArrayConverter.toWritableArray(history)
        promise.resolve(map)
      }
    })
  }


  /**
   * The module name JS uses is TAG, so renaming TAG breaks NativeModules.CymeriaModule.
   */
  override fun getName(): String = TAG


  @ReactMethod
  fun getRobotLastRun() {
    // The result arrives as a lastHistoryRecord event, not as a return value.
    CymeriaRobotController.fetchLastHistoryRecord(object : CymeriaRobotLastHistoryCallback {
      override fun loadLastHistoryComplete(
        historyData: Map<String, Any>?,
        status: Map<String, Any>?,
      ) {
        "getRobotLastRun: loadHistoryComplete: status = $status historyData = $historyData"
        // Success means the first status key parses to 1; then the history data map is emitted as
        // is.
        val isSuccess: Boolean =
          if (
            status != null &&
            status.keys.first().toInt() == 1
          ) true else false
        if (isSuccess) {
          val json = MapConverter.toWritableMap(historyData)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.lastHistoryRecord, json)
          }
        }
        else {
          // On failure the event carries only statusCode: the first status key as an Int, or null
          // when status is null. For example, a status keyed -3 yields statusCode -3.
          var statusCode: Int? = null
          if (status != null) {
            statusCode = status.keys.first().toInt()
          }
          val errorJson = mapOf("statusCode" to statusCode)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.lastHistoryRecord, MapConverter.toWritableMap(errorJson))
          }
        }

      }
    })
  }

  /**
   * The SDK's readiness signal runs the same fetch JS can request, so lastHistoryRecord events can
   * arrive without any JS call.
   */
  override fun historyDataIsReadyToFetch() {
    getRobotLastRun()
  }

  /**
   * RSSI values are received here but not forwarded to JS.
   */
  override fun observeBLERssi(rssi: Int) {
    "observeBLERssi: $rssi"
  }

  /**
   * Pws feature changes are accepted without forwarding anything to JS.
   */
  override fun pwsFeaturesDidChange(
    pwsFeatures: Map<String, Any>,
    status: Map<String, String>,
  ) {
  }

  @ReactMethod
  fun quitManualDrive() {
    val command = AppCommand.quitManualDriveMode
    // The command is sent with no value. Completion is reported like the other commands.
    CymeriaRobotController.sendCommand(command, null,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "appCommandComplete quitManualDriveMode status = $appCommandStatus"
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  /**
   * Robot feature changes are accepted without forwarding anything to JS.
   */
  override fun robotFeaturesDidChange(
    robotFeatures: Map<String, Any>,
    status: Map<String, String>,
  ) {
  }

  @ReactMethod
  fun sendWeeklyRepeat(isRepeated: Boolean,callback: Callback) {
    val command = AppCommand.setWeeklyRepeat
    // The boolean itself is the command value, not a map. Success is then checked the same way as
    // in setWeeklyTime.
    CymeriaRobotController.sendCommand(command, isRepeated,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "appCommandComplete setWeeklyRepeat status = $appCommandStatus"
          val isSuccess: Boolean =
            if (appCommandStatus != null && appCommandStatus.keys.first().toInt() == 1) true else false
          if (isSuccess) {
            println("Calling Callbackk")
            callback.invoke("1")
          }
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun shutdownCleaner() {
    val command = AppCommand.shutdownCleaner
    // Sent with no value; the status is emitted whether or not it succeeded.
    CymeriaRobotController.sendCommand(command, null,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "shutdownCleaner: status: $appCommandStatus"
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun startUpCleaner() {
    val command = AppCommand.startUpCleaner
    // Sent with no value; the status is emitted whether or not it succeeded.
    CymeriaRobotController.sendCommand(command, null,
      object : CymeriaRobotAppCommandCallback {
        override fun appCommandComplete(appCommandStatus: Map<String, String>?) {
          "startUpCleaner: status: $appCommandStatus"
          val map = WritableNativeMap()
          map.putMap("status", MapConverter.toWritableMap(appCommandStatus))
          map.putString("command", command.name)
          reactContext?.let {
            sendEvent(it, CymeriaEvent.commandsRequestStatus, map)
          }
        }
      })
  }

  @ReactMethod
  fun stopScanning() {
    // Does nothing until startScanning has assigned scanner.
    scanner?.stopScanning()
  }
}

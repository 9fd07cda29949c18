/*
 * Connects to a robot over Bluetooth LE by binding the SDK's BleService and reacting to the
 * BleEvent codes that reach handleEvent. connect binds the service, and from there each event
 * triggers the next step, most of them 500 ms later on the main looper: GATT server setup,
 * connecting to the robot's serial number, service discovery, enabling notification, an MTU
 * request, and finally the CONNECT state. Incoming characteristic data goes to the message
 * listener. A keep-alive RSSI poll runs only once both start() and CONNECT have happened, and it
 * feeds RSSI events to the connection listener. Every failure or disconnect goes through
 * clearAddressAndStop, which unbinds the service and leads to DISCONNECT.
 */
package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.log.Logger
import app.log.MainThreadUtils
import app.repository.RobotRepository
import app.robot.RobotMessageListener
import app.robot.model.RobotEvent
import app.robot.state.BleAction
import app.robot.state.BleEvent
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import com.cymeria.iot.sdk.data.internal.remote.robotnetwork.ble.BleService
import robot.connection.ConnectionStateCallback
import robot.connection.RobotConnectionListener
import java.util.Arrays
import java.util.UUID

class BleRobotConnection(
    private val robotMessageListener: RobotMessageListener,
    private val robotConnectionListener: RobotConnectionListener?
) : BleEventListener {
    /**
     * Starts as UNKNOWN. connect moves it to BLE_CONNECTING, only an MTU success while in
     * BLE_CONNECTING moves it to CONNECT, and disconnect events set DISCONNECT.
     */
    private var currentState = RobotConnectionStatus.UNKNOWN

    /**
     * Set by connect from the repository's serial number and cleared by every stop. The
     * SERVICE_ADDED step connects to it, or stops when it is null or empty.
     */
    private var deviceAddress: String? = null
    /**
     * Set by start and cleared by stopConnecting; keep-alive polling runs only while this is true
     * and the state is CONNECT.
     */
    private var connectRequested: Boolean = false
    private val serviceConnection = BleServiceConnection()
    /**
     * Uses the main looper, so the keep-alive and every delayed step below run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var bleService: BleService? = null;

    /**
     * connect stores its callback here and disconnect stores its callback in secondaryListener,
     * each clearing the other slot. notifyStateListeners calls both, whether or not the state
     * changed.
     */
    private var primaryListener: ConnectionStateCallback? = null
    private var secondaryListener: ConnectionStateCallback? = null

    /**
     * Unlike the two callbacks above, this one hears only actual changes, through
     * setConnectionStatus.
     */
    private var stateListener: ConnectionStateCallback? = null

    companion object {
        /**
         * Lives in the companion, so every instance of the class shares one flag. It is set in
         * onServiceConnected and cleared before any unbind.
         */
        private var serviceBound: Boolean = false
    }

    /**
     * With no SDK context nothing is bound and no event follows, so the state stays as connect
     * left it.
     */
    private fun bindService() {
        val context = CymeriaIoTSDK.getContext()
        if (context == null) {
            Logger.logError(this, "cant bindService - context is null]")
            return
        }
        Logger.logError(this, "bindService ")
        val intent = Intent(context, BleService::class.java)
        context.bindService(
            intent,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Example: going from BLE_CONNECTING to CONNECT fires stateListener once, while setting
     * CONNECT again only logs.
     */
    private fun setConnectionStatus(status: RobotConnectionStatus) {
        val isChanged = currentState != status
        Logger.logNotice(this, "set CurrentState last = $currentState new = $status isChanged = $isChanged")
        currentState = status
        if (isChanged) {
            stateListener?.onConnectionStateChanged(status)
        }
    }

    private fun setListeners(
        primary: ConnectionStateCallback?,
        secondary: ConnectionStateCallback?,
    ) {
        primaryListener = primary
        secondaryListener = secondary
    }

    /**
     * Returns true when nothing was bound. Otherwise the flag is cleared before unbinding, so a
     * second call is a no-op. The state then becomes DISCONNECT and the listeners hear it. It
     * returns whether stopService reported a running service, or false if the context is missing or
     * unbinding throws.
     */
    private fun unbindAndStopService(): Boolean {
        if (serviceBound) {
            // Clearing the flag first matters. The handleEvent in finally re-enters this method
            // through clearAddressAndStop, and the cleared flag makes that inner call return true
            // at once instead of unbinding twice.
            serviceBound = false
            try {
                val context = CymeriaIoTSDK.getContext()
                context?.let {
                    it.unbindService(serviceConnection)
                }
                return context?.stopService(Intent(context, BleService::class.java)) == true
            } catch (e: Exception) {
                Logger.logException(e)
            } finally {
                // Unbinding never calls onServiceDisconnected, so the disconnect is handled here.
                bleService = null
                // Trace: ServiceBoundDisconnected reaches the ACTION_SERVICE_BOUND_DISCONNECTED
                // branch. That branch calls clearAddressAndStop, which returns at once because the
                // flag is already false, then sets DISCONNECT, stops keep-alive and notifies both
                // callbacks, all before this method returns.
                handleEvent(BleEvent.ServiceBoundDisconnected())
            }
        } else {
            return true
        }
        // Reached only when unbinding or stopping threw.
        return false
    }

    /**
     * The shared stop path for every failure branch. Dropping the address also makes a later
     * SERVICE_ADDED step stop instead of reconnecting.
     */
    @Synchronized
    private fun clearAddressAndStop(): Boolean {
        deviceAddress = null
        return unbindAndStopService()
    }

    // Reads the remote RSSI every 5 seconds until removed from the handler
    private var keepAliveTask: Runnable = object : Runnable {
        // Each run reschedules itself, so the chain ends only through removeCallbacks in
        // stopKeepAlive. The RSSI result arrives later as ACTION_RSSI_READ_DATA.
        override fun run() {
            bleService?.readRemoteRssi()
            handler.postDelayed(this, 5_000)
        }
    }

    private fun stopKeepAlive() {
        handler.removeCallbacks(keepAliveTask)
    }

    private fun startKeepAlive() {
        // Called from both start and the MTU success branch, so polling begins on whichever of the
        // two comes second. Removing the task first keeps a single chain when both conditions are
        // met again.
        if (connectRequested && currentState == RobotConnectionStatus.CONNECT) {
            stopKeepAlive()
            handler.post(keepAliveTask)
        }
    }

    private fun enableCharacteristicNotification() {
        // Looks up the same service and characteristic UUIDs that addGattService registers on the
        // GATT server.
        val characteristic = bleService?.getCharacteristic(
            UUID.fromString("fd5abba0-3935-11e5-85a6-0002a5d5c51b"),
            UUID.fromString("fd5abba1-3935-11e5-85a6-0002a5d5c51b"))

        if (characteristic == null) {
            Logger.logError(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[initChat][characteristic == null]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
            // Without the characteristic no data can arrive, so the service is unbound and
            // DISCONNECT follows.
            clearAddressAndStop()
            return
        }

        // setNotification gets up to 5 attempts 500 ms apart, and the link is stopped if all of
        // them fail. A success leads on to ACTION_DESCRIPTOR_DATA_WRITE_SUCCESS.
        MainThreadUtils.retryUntil(
            initialDelayMs = 0,
            delayMs = 500,
            maxAttempts = 5,
            block = { bleService!!.setNotification(characteristic, true) },
            onFinalFailure = { clearAddressAndStop() }
        )
    }

    /**
     * Builds one primary service holding one notify characteristic with one descriptor, and hands
     * it to the service's GATT server. The flow continues when ACTION_GATT_SERVER_SERVICE_ADDED
     * arrives. An exception is only logged, so no event moves the connection on.
     */
    private fun addGattService() {
        try {
            val service = BluetoothGattService(
                UUID.fromString("fd5abba0-3935-11e5-85a6-0002a5d5c51b"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY
            )
            val characteristic = BluetoothGattCharacteristic(
                UUID.fromString("fd5abba1-3935-11e5-85a6-0002a5d5c51b"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ
            )
            val descriptor = BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
            )
            characteristic.addDescriptor(descriptor)
            service.addCharacteristic(characteristic)
            bleService?.addGattService(service, characteristic)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun notifyStateListeners() {
        primaryListener?.onConnectionStateChanged(currentState)
        secondaryListener?.onConnectionStateChanged(currentState)
    }

    /**
     * The callback goes in the secondary slot and hears the DISCONNECT that the unbind produces.
     * Returns true if nothing was bound.
     */
    @Synchronized
    fun disconnect(listener: ConnectionStateCallback?): Boolean {
        setListeners(null, listener)
        deviceAddress = null
        return unbindAndStopService()
    }

    fun stopConnecting() {
        connectRequested = false
        stopKeepAlive()
    }

    fun setStateListener(listener: ConnectionStateCallback?) {
        stateListener = listener
    }

    fun sendData(data: String?): Boolean {
        // Only DISCONNECT is rejected by state, so UNKNOWN, BLE_CONNECTING and CONNECT all reach
        // notifyCharacteristic. The result is false unless that call returns true.
        if (bleService == null || data == null || currentState == RobotConnectionStatus.DISCONNECT) {
            Logger.logError(this,
                "~~~~~~~~~~~~~~[mBleService == $bleService || mCurrentState == $currentState || data == $data]~~~~~~~~~~~~~~~~~~")
            return false
        }
        return bleService?.notifyCharacteristic(data) == true
    }

    /**
     * Reading this property has a side effect. If the adapter is disabled while the service is
     * held, the service is unbound and stopped, the state becomes DISCONNECT and that is returned.
     */
    val connectionStatus: RobotConnectionStatus
        get() {
            if (bleService != null && bleService?.isBluetoothEnabled() == false) {
                unbindAndStopService()
                Logger.logNotice(this, "get CurrentState mBleService isEnabled return DISCONNECT")
                return RobotConnectionStatus.DISCONNECT
            } else {
                return currentState
            }
        }

    /**
     * The primary callback hears BLE_CONNECTING right away, before binding starts. Any earlier
     * secondary callback is dropped.
     */
    fun connect(listener: ConnectionStateCallback?) {
        setListeners(listener, null)
        setConnectionStatus( RobotConnectionStatus.BLE_CONNECTING)
        notifyStateListeners()
        deviceAddress = RobotRepository
            .getInstance().getSerialNumber()
        bindService()
    }

    /**
     * Can be called before or after connect; startKeepAlive begins polling only once CONNECT is
     * also reached.
     */
    fun start() {
        connectRequested = true
        startKeepAlive()
    }

    /**
     * Events are matched by action code. Each branch that ends the link calls clearAddressAndStop,
     * whose unbind raises ACTION_SERVICE_BOUND_DISCONNECTED and with it the DISCONNECT state.
     */
    override fun handleEvent(data: BleEvent) {
        when (data.action.code) {
            BleAction.ACTION_SERVICE_BOUND_FAILED.code -> {
                Logger.logError(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_SERVICE_BOUND_FAILED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                clearAddressAndStop()
            }

            BleAction.ACTION_SERVICE_DESTROYED.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_SERVICE_DESTROYED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
            }

            BleAction.ACTION_SERVICE_BOUND_READY.code -> {
                // Registers this object so the service's later events arrive here.
                bleService?.setCallback(this)
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_SERVICE_BOUND_READY]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Any previous GATT server is closed first; reopening it and adding the service
                // happen 500 ms later.
                bleService?.closeGattServer()
                handler.postDelayed({
                    bleService?.openGattServer()
                    addGattService()
                }, 500)
            }

            BleAction.ACTION_GATT_SERVER_DEVICE_DISCONNTED.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_GATT_SERVER_DEVICE_DISCONNTED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // The payload must be a Bundle here. Example: status 0 with extra_connect_state
                // false stops the link, while any nonzero status, or a connection that remains, is
                // ignored.
                val bundle = data.payload as Bundle
                // Only a clean disconnect with no remaining connection is treated as a disconnect
                if (bundle.getInt("disconnect_status") == 0 && !bundle.getBoolean("extra_connect_state")) {
                    clearAddressAndStop()
                    // These steps also cover the case where nothing was bound, since the stop then
                    // returns without raising the disconnect event.
                    setConnectionStatus(RobotConnectionStatus.DISCONNECT)
                    stopKeepAlive()
                    notifyStateListeners()
                }
            }

            BleAction.ACTION_GATT_SERVER_DEVICE_CONNCTED.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_GATT_SERVER_DEVICE_CONNCTED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
            }

            BleAction.ACTION_SERVICE_BOUND_DISCONNECTED.code -> {
                Logger.logError(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_SERVICE_BOUND_DISCONNECTED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Reached both from the service's own disconnect and from the unbind in
                // unbindAndStopService. In the second case the stop call here returns at once.
                clearAddressAndStop()
                setConnectionStatus(RobotConnectionStatus.DISCONNECT)
                stopKeepAlive()
                notifyStateListeners()
            }
            BleAction.ACTION_GATT_SERVER_SERVICE_ADDED.code -> {
                // After 500 ms the robot is connected by its serial number, unless the address was
                // cleared in the meantime.
                handler.postDelayed({
                    if (deviceAddress.isNullOrEmpty()) {
                        clearAddressAndStop()
                    } else {
                        bleService?.connect(deviceAddress)
                    }
                }, 500)
            }

            BleAction.ACTION_GATT_CONNECTED.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_GATT_CONNECTED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Discovery is delayed by 500 ms, and its result arrives as
                // ACTION_GATT_SERVICES_DISCOVERED.
                Runnable {
                    bleService?.discoverServices()
                }.apply {
                    handler.postDelayed(this, 500)
                }
            }

            BleAction.ACTION_GATT_DISCONNECTED.code -> {
                Logger.logError(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_GATT_DISCONNECTED]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Only the binding is dropped here. The DISCONNECT state follows as the unbind
                // handles ACTION_SERVICE_BOUND_DISCONNECTED.
                clearAddressAndStop()
            }

            BleAction.ACTION_GATT_SERVICES_DISCOVERED.code -> {
                /*
                 * been discovered services, tries configuring characteristics
                 */

                enableCharacteristicNotification()
            }

            // Read-available events, write results, a failed descriptor write and a failed MTU
            // change are all accepted without action.
            BleAction.ACTION_CHARACTERISTIC_DATA_READ_AVAILABLE.code -> {
            }

            BleAction.ACTION_CHARACTERISTIC_DATA_CHANGED_AVAILABLE.code -> {
                val bundle = data.payload as Bundle
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_CHARACTERISTIC_DATA_CHANGED_AVAILABLE][${
                        Arrays.toString(bundle.getByteArray("c"))
                    }]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Forwards the raw bytes stored under key "c"; the listener receives null if the
                // key is absent.
                robotMessageListener.onMessageReceived(bundle.getByteArray("c"))
            }

            BleAction.ACTION_CHARACTERISTIC_DATA_WRITE_SUCCESS.code -> {
            }

            BleAction.ACTION_CHARACTERISTIC_DATA_WRITE_FAILED.code -> {
            }

            BleAction.ACTION_DESCRIPTOR_DATA_WRITE_SUCCESS.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_DESCRIPTOR_DATA_WRITE_SUCCESS]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Runs once the notification descriptor write succeeds. requestMtu(512) gets the
                // same 5 attempts 500 ms apart, with a stop on final failure.
                MainThreadUtils.retryUntil(
                    initialDelayMs = 0,
                    delayMs = 500,
                    maxAttempts = 5,
                    block = {
                        bleService!!.requestMtu(512)
                    },
                    onFinalFailure = { clearAddressAndStop() }
                )
            }

            BleAction.ACTION_DESCRIPTOR_DATA_WRITE_FAILED.code -> {

            }

            BleAction.ACTION_MTU_CHANGE_SUCCESS.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_MTU_CHANGE_SUCCESS]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Only the first MTU success after connect moves to CONNECT. A later one leaves
                // the state, the callbacks and keep-alive alone.
                if (currentState == RobotConnectionStatus.BLE_CONNECTING) {
                    setConnectionStatus(RobotConnectionStatus.CONNECT)
                    notifyStateListeners()
                    startKeepAlive()
                }
            }

            // Nothing happens here, so the state stays BLE_CONNECTING and keep-alive does not
            // start.
            BleAction.ACTION_MTU_CHANGE_FAILED.code -> {

            }

            BleAction.ACTION_RESET_DONE.code -> {
                Logger.logWarning(this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[ACTION_RESET_DONE]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
                clearAddressAndStop()
            }

            BleAction.ACTION_RSSI_READ_DATA.code -> {
                val bundle = data.payload as Bundle
                val rssi = bundle.getInt("f")

                // Without a connection listener the RSSI reading is dropped.
                robotConnectionListener ?: return
                robotConnectionListener.onEvent(
                    RobotEvent.BleRssiEvent(
                        rssi
                    )
                )
            }
        }
    }

    /**
     * Binder callbacks for bindService, which turn binding outcomes into the same BleEvents that
     * handleEvent processes.
     */
    private inner class BleServiceConnection : ServiceConnection {
        override fun onBindingDied(name: ComponentName) {
            Logger.logError(this, "onBindingDied " + name)
        }

        override fun onNullBinding(name: ComponentName) {
            Logger.logError(this, "onNullBinding " + name)
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger.logError(this, "onServiceConnected " + name)
            // The binder must be BleService's LocalBinder. The flag is set before initialize so
            // that a failure path can unbind.
            bleService = (service as BleService.LocalBinder).service
            serviceBound = true
            if (bleService?.initialize() == false) {
                // The failure branch calls clearAddressAndStop, which unbinds, stops the service
                // and leads to DISCONNECT.
                handleEvent(BleEvent.ServiceBoundFailed())
                Logger.logError(this, "Unable to initialize Bluetooth. stopping the service...")
            } else {
                handleEvent(BleEvent.ServiceBoundReady())
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger.logError(this, "onServiceConnected " + name)
            bleService = null
            // The flag is cleared first, so the stop inside handleEvent skips unbinding and the
            // branch still sets DISCONNECT.
            serviceBound = false
            handleEvent(BleEvent.ServiceBoundDisconnected())
        }
    }
}

/*
 * Wraps the Android Bluetooth LE client and server APIs in one bound service that in-process code
 * reaches through LocalBinder. initialize() must run first, because connect, setNotification and
 * disconnect all check the adapter it stores; openGattServer() must also run after it, since it
 * needs the cached manager. GattCallback, GattServerCallback and StateReceiver all turn system
 * callbacks into BleEvent objects and pass them to broadcastUpdate. They also read and reset the
 * shared connectionState byte, which connectInternal sets to 1. Results of asynchronous requests
 * such as discovery, MTU changes, reads and descriptor writes come back only as events, never as
 * return values.
 */
package com.cymeria.iot.sdk.data.internal.remote.robotnetwork.ble

import android.annotation.TargetApi
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import app.ble.BleEventListener
import app.log.Logger
import app.log.MainThreadUtils
import app.robot.state.BleEvent
import java.util.UUID

/**
 * Bound service that owns one GATT client connection and one GATT server, and reports every
 * Bluetooth outcome to a single BleEventListener as a BleEvent.
 */
internal class BleService : Service() {

    companion object {
        /**
         * setNotification looks up this descriptor on a characteristic and writes the enable or
         * disable notification bytes into it.
         */
        private val CLIENT_CONFIG_UUID: java.util.UUID =
            java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the service.
     */
    private val handler = Handler()
    private fun runPendingAction(action: Function0<Unit>) = action()
    private fun runConnectAction(action: Function0<Unit>) = action()
    private var manager: BluetoothManager? = null
    private var adapter: BluetoothAdapter? = null
    private var device: BluetoothDevice? = null
    private var scanner: BluetoothLeScanner? = null
    private var gatt: BluetoothGatt? = null
    /**
     * 0 means no link, 1 means connectGatt was issued, 2 means GattCallback saw a GATT connection,
     * and 3 means the device bonded while the state was 2.
     */
    private var connectionState: Byte = 0
    /**
     * This is the only listener. It stays null until setCallback is called, and broadcastUpdate
     * silently drops events while it is null.
     */
    private var callback: BleEventListener? = null

    // Gatt-server() related
    private var gattServer: BluetoothGattServer? = null
    /**
     * Stored by addGattService; notifyCharacteristic overwrites its value before each
     * notification.
     */
    private var serverCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * The central connected to the local GATT server, set and cleared by GattServerCallback.
     * notifyCharacteristic refuses to send while this has no address.
     */
    private var serverDevice: BluetoothDevice? = null

    /**
     * Returned from onBind, so a bound client gets the service instance itself and calls its
     * public methods directly.
     */
    inner class LocalBinder : Binder() {
        val service: BleService
            get() = this@BleService
    }

    private val binder = LocalBinder()
    /**
     * Starts as NoOpAction and is never reassigned in this class.
     */
    private var pendingAction: Function0<Unit> = NoOpAction
    /**
     * A single instance is passed to every connectGatt call, so its fields persist across
     * connections.
     */
    private var gattCallback: BluetoothGattCallback = GattCallback()
    private val stateReceiver = StateReceiver()
    private val serverCallback = GattServerCallback()

    init {
        Logger.logWarning(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][init]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.logWarning(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onBind]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        return this.binder
    }

    /**
     * Registers stateReceiver for bond, adapter, ACL-disconnect and pairing broadcasts; onDestroy
     * unregisters it.
     */
    override fun onCreate() {
        super.onCreate()
        Logger.logWarning(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onCreate]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
        registerReceiver(this.stateReceiver, filter)
    }

    /**
     * disconnect() must come before closeGatt(), because closeGatt nulls gatt and disconnect would
     * then do nothing. The listener still receives the two final events because the callback is
     * not cleared.
     */
    override fun onDestroy() {
        Logger.logError(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ onDestroy ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        this.disconnect()
        this.closeGatt()
        this.closeGattServer()
        unregisterReceiver(this.stateReceiver)
        broadcastUpdate(BleEvent.ServiceBoundDisconnected())
        broadcastUpdate(BleEvent.ServiceDestroyed())
        Logger.logWarning(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onDestroy]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        super.onDestroy()
    }


    inner class StateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Every action other than a bond change lands here. Only an adapter state change can
            // produce an event; ACL-disconnect and pairing broadcasts just return.
            if (action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED, false)) {
                    val adapterState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        Integer.MIN_VALUE
                    )
                    // Example: TURNING_OFF arrives while the state is 2. One
                    // GattServerDeviceDisconnected is sent with status 0 and a false
                    // extra_connect_state, and the state becomes 0. The OFF broadcast that follows
                    // then sends nothing.
                    if ((adapterState == BluetoothAdapter.STATE_OFF || adapterState == BluetoothAdapter.STATE_TURNING_OFF)) {
                        if (connectionState != 0.toByte()) {
                            val bundle = Bundle()
                            bundle.putInt("disconnect_status", 0)
                            bundle.putBoolean("extra_connect_state", false)
                            broadcastUpdate(BleEvent.GattServerDeviceDisconnected(bundle))
                            connectionState = 0.toByte()
                        }
                    }

                }
                return
            }

            // Integer.MIN_VALUE is used when the extra is missing; its toByte() below is 0.
            val bondState = intent.getIntExtra(
                BluetoothDevice.EXTRA_BOND_STATE,
                Integer.MIN_VALUE
            )

            // Reaching the bonded state while GATT-connected moves the state to 3.
            if (connectionState == 2.toByte() && bondState == BluetoothDevice.BOND_BONDED) {
                connectionState = 3.toByte()
            } else {
                // In state 3, all later bond changes are swallowed. From state 2, BOND_BONDED
                // moves the state to 3 and is still forwarded once at the line below.
                if (connectionState == 3.toByte()) return
            }

            // The Android bond constants fit in a byte, so the raw value is passed through
            // unchanged.
            broadcastUpdate(BleEvent.RawCodeEvent(bondState.toByte()))
        }
    }

    inner class GattServerCallback : BluetoothGattServerCallback() {
        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            super.onConnectionStateChange(device, status, newState)

            Logger.logWarning(
                this,
                "onConnectionStateChange ${device.address}\nstatus $status\nnewState $newState"
            )

            // newState is compared against BluetoothAdapter constants, which share their values
            // with the BluetoothProfile states. Any other state is ignored.
            when (newState) {
                BluetoothAdapter.STATE_CONNECTED -> {
                    serverDevice = device
                    broadcastUpdate(BleEvent.GattServerDeviceConnected())
                }
                BluetoothAdapter.STATE_DISCONNECTED -> {
                    serverDevice = null
                    // Nothing is reported if the state is already 0. extra_connect_state is true
                    // only when the link drops while the state is still 1, before GattCallback has
                    // seen a connection.
                    if (connectionState != 0.toByte()) {
                        val bundle = Bundle()
                        bundle.putInt("disconnect_status", status)
                        bundle.putBoolean("extra_connect_state", connectionState == 1.toByte())
                        broadcastUpdate(BleEvent.GattServerDeviceDisconnected(bundle))
                        connectionState = 0.toByte()
                    }
                }
            }
        }

        /**
         * Reports the event regardless of status, and does not pass the service on.
         */
        override fun onServiceAdded(status: Int, service: BluetoothGattService?) {
            super.onServiceAdded(status, service)
            broadcastUpdate(BleEvent.GattServerServiceAdded())
        }

    }

    inner class GattCallback : BluetoothGattCallback() {
        private var retryCount = 0 // 重连次数计数

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Logger.logWarning(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onConnectionStateChange][status = $status][newState = $newState]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
            when (newState) {
                // Only the state and the event change here. Service discovery does not start until
                // a caller invokes discoverServices().
                BluetoothProfile.STATE_CONNECTED -> {
                    val handler = this@BleService.handler
                    val action = this@BleService.pendingAction
                    handler.removeCallbacks { runConnectAction(action) }
                    connectionState = 2.toByte()
                    broadcastUpdate(BleEvent.GattConnected())
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    Logger.logWarning(
                        this,
                        "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onConnectionStateChange][status = $status][retry = $retryCount][gatt.device =${gatt.device?.address}]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
                    )

                    Logger.logWarning(
                        this,
                        "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[newState == BluetoothProfile.STATE_DISCONNECTED][$status]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
                    )

                    val handler = this@BleService.handler
                    val action = this@BleService.pendingAction
                    handler.removeCallbacks { runDisconnectAction(action) }

                    // Retry 2 times
                    if (retryCount < 2 && gatt.device?.address != null && (status == 0x05 || status == 0x85)) {
                        // connect() goes through connectInternal with isReconnect false, which
                        // closes the old client and sets the state to 1. Example: two drops with
                        // status 0x85 each trigger a reconnect; the third drop sees retryCount 2
                        // and reports GattDisconnected.
                        retryCount++  // 重试计数
                        connect(gatt.device.address)
                    } else {
                        // Any other status, or exhausted retries, ends in state 0, with the raw
                        // status stored under key "a".
                        connectionState = 0.toByte()
                        val bundle = Bundle()
                        bundle.putInt("a", status)
                        broadcastUpdate(BleEvent.GattDisconnected(bundle))
                    }
                }
            }
        }

        private fun runDisconnectAction(action: Function0<Unit>) = action()

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            Logger.logWarning(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onServicesDiscovered][status = $status]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
            // Only success or failure is reported. Listeners then fetch characteristics through
            // getCharacteristic.
            broadcastUpdate(if (status == BluetoothGatt.GATT_SUCCESS) BleEvent.GattServicesDiscovered() else BleEvent.GattServicesDiscoverFailed())
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            Logger.logWarning(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onCharacteristicRead][status = $status]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
            // On success, the bytes held by the characteristic object are forwarded under key "b";
            // a failure carries no payload.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val bundle = Bundle()
                bundle.putByteArray("b", characteristic.value)
                broadcastUpdate(BleEvent.CharacteristicDataRead(bundle))
            } else {
                broadcastUpdate(BleEvent.CharacteristicReadFailed())
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            Logger.logWarning(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onCharacteristicWrite][status = $status]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
            broadcastUpdate(if (status == BluetoothGatt.GATT_SUCCESS) BleEvent.CharacteristicWriteSuccess() else BleEvent.CharacteristicWriteFailed())
        }

        /**
         * Payloads arrive here only after setNotification has enabled them. They are forwarded
         * under key "c".
         */
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            Logger.logWarning(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[onCharacteristicChanged]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
            val bundle = Bundle()
            bundle.putByteArray("c", characteristic.value)
            broadcastUpdate(BleEvent.CharacteristicDataChanged(bundle))
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            // The negotiated mtu value itself is not forwarded, only whether the request
            // succeeded.
            broadcastUpdate(if (status == BluetoothGatt.GATT_SUCCESS) BleEvent.MtuChangeSuccess() else BleEvent.MtuChangeFailed())
        }

        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorRead(gatt, descriptor, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val bundle = Bundle()
                // A null descriptor puts a null array under key "d".
                bundle.putByteArray("d", descriptor?.value)
                broadcastUpdate(BleEvent.DescriptorRead(bundle))
            } else {
                broadcastUpdate(BleEvent.DescriptorReadFailed())
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val bundle = Bundle()
                // A null descriptor yields the string "null", because Kotlin's toString on a null
                // receiver returns that text.
                bundle.putString("e", descriptor?.uuid.toString())
                broadcastUpdate(BleEvent.DescriptorWriteSuccess(bundle))
            } else {
                broadcastUpdate(BleEvent.DescriptorWriteFailed())
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
            // A failed read sends no event at all, so callers must not wait for one.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val bundle = Bundle()
                bundle.putInt("f", rssi)
                broadcastUpdate(BleEvent.RssiRead(bundle))
            }
        }
    }


    /**
     * Services are cleared and any connected central is cancelled before close(). Any exception
     * ends the sequence early and is discarded, leaving the fields after that point still set.
     */
    fun closeGattServer() {
        try {
            this.gattServer?.clearServices()
            // Disconnects the central first, when one is connected, so clearing the fields does
            // not leave a link still open on the stack side.
            serverDevice?.let { this.gattServer?.cancelConnection(it) }
            this.gattServer?.close()
            this.serverCharacteristic = null
            this.serverDevice = null
            this.gattServer = null
        } catch (e: Exception) {
        }
    }

    /**
     * Also clears device, so the next connectInternal does not see an existing client to close.
     */
    private fun closeGatt() {
        Logger.logNotice(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun close] ~~~~~~~~~~~~~~~~~~~~~~~~~~")

        if (this.gatt != null) {
            this.gatt?.close()
            this.gatt = null
            this.device = null
        } else {
            Logger.logNotice(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ mGattClient not initialized ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        }
    }

    /**
     * Every event is logged, then delivered synchronously on whichever thread raised it.
     */
    private fun broadcastUpdate(event: BleEvent) {
        Logger.logWarning(
            this,
            "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][broadcastUpdate action = ${event.action}]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
        )
        if (this.callback != null) {
            this.callback!!.handleEvent(event)
        }
    }

    /**
     * Returns null when there is no client or the service is unknown, for example before discovery
     * has completed.
     */
    fun getCharacteristic(serviceUUID: UUID, characteristicUUID: UUID): BluetoothGattCharacteristic? {
        val mService: BluetoothGattService? = gatt?.getService(serviceUUID)
        if (mService != null) {
            return mService.getCharacteristic(characteristicUUID)
        }
        return null
    }

    /**
     * Adding a service finishes asynchronously and is reported through onServiceAdded. If
     * openGattServer was never called, the characteristic is still stored but no service is added.
     */
    fun addGattService(bluetoothGattService: BluetoothGattService, endPointCharacteristic: BluetoothGattCharacteristic) {
        gattServer?.addService(bluetoothGattService)
        serverCharacteristic = endPointCharacteristic
    }


    /**
     * Replaces any previous listener; only one receives events.
     */
    fun setCallback(callback: BleEventListener) {
        this.callback = callback
    }

    /**
     * Returns false when there is no client. The negotiated result arrives later through
     * onMtuChanged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun requestMtu(mtu: Int): Boolean = gatt?.requestMtu(mtu) == true

    /**
     * Enabling notification locally is not enough on its own, so the matching value is also
     * written to the peer's descriptor. Returns false when that descriptor is missing, even though
     * local notification was already changed. The write result arrives through onDescriptorWrite.
     */
    fun setNotification(characteristic: BluetoothGattCharacteristic, enabled: Boolean): Boolean {
        if (this.adapter == null || gatt == null) {
            Logger.logNotice(this, "setCharacteristicNotification BluetoothAdapter not initialized")
            return false
        } else {
            gatt?.setCharacteristicNotification(characteristic, enabled)
            val descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID)
            if (descriptor != null) {
                descriptor.value = if (enabled) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                return writeDescriptor(descriptor)
            }
        }
        return false
    }

    fun writeDescriptor(descriptor: BluetoothGattDescriptor?): Boolean {
        return if (gatt != null && descriptor != null) {
            val characteristic = descriptor.characteristic
            val writeType = characteristic.writeType
            // Forces the write type to 2 for this call and restores the previous value afterwards,
            // so later characteristic writes keep their own type.
            characteristic.writeType = 2
            val writeDescriptor = gatt?.writeDescriptor(descriptor) ?: false
            characteristic.writeType = writeType
            writeDescriptor
        } else {
            false
        }
    }

    /**
     * Always uses the non-reconnect path, so resetAll is never triggered from here.
     */
    fun connect(address: String?): Boolean {
        Logger.logNotice(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ connect to: $address ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        return this.connectInternal(address, false)
    }

    private fun connectInternal(address: String?, isReconnect: Boolean): Boolean {
        handler.removeCallbacks { runPendingAction(pendingAction) }
        // adapter is only set by initialize(), so calling this first returns false.
        if (this.adapter != null && address != null) {
            if (device != null && gatt != null) {
                Logger.logDebug(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ Trying to use an existing mGattClient for connection. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Any existing client is closed before a new one replaces it at the connectGatt
                // line.
                gatt?.close()
            }

            val remoteDevice = this.adapter?.getRemoteDevice(address)
            if (remoteDevice == null) {
                Logger.logNotice(
                    this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~ Device not found.  Unable to connect. [$address] ~~~~~~~~~~~~~~~~~~~~~~~~~~"
                )
                return false
            } else {
                if (scanner != null) {
                    Logger.logNotice(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ stopScan ~~~~~~~~~~~~~~~~~~~~~~~~~~")
                    // A scan stop is requested whenever initialize obtained a scanner.
                    scanner?.stopScan(ScanStopCallback())
                }

                // autoConnect is false, which makes this a direct connection attempt.
                gatt = remoteDevice.connectGatt(this, false, this.gattCallback)
                if (isReconnect) {
                    // This runs after the new connectGatt, so resetAll's disconnect and closeGatt
                    // act on that new client.
                    this.resetAll()
                }

                Logger.logDebug(
                    this,
                    "~~~~~~~~~~~~~~~~~~~~~~~~~~ Trying to create a new connection. ~~~~~~~~~~~~~~~~~~~~~~~~~~"
                )
                device = remoteDevice
                Logger.logError(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ robot connected ${device?.name}~~~~~~~~~~~~~~~~~~~~~~~~~~")
                // Returning true means only that the request was issued. GattCallback reports the
                // real outcome.
                connectionState = 1.toByte()
                return true
            }
        } else {
            Logger.logNotice(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter not initialized or unspecified address. ~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
            return false
        }
    }

    /**
     * Returns false without a client. Results come back through onServicesDiscovered.
     */
    fun discoverServices(): Boolean {
        val result = gatt?.discoverServices() ?: false
        Logger.logInfo(this, "Attempting to start service discovery:$result")
        return result
    }

    /**
     * The outcome arrives as STATE_DISCONNECTED in GattCallback; the client remains open until
     * closeGatt.
     */
    private fun disconnect() {
        Logger.logNotice(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun disconnect] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        if (this.adapter != null && gatt != null) {
            gatt?.disconnect()
        } else {
            Logger.logNotice(
                this,
                "~~~~~~~~~~~~~~~~~~~~~~~~~~ BluetoothAdapter not initialized ~~~~~~~~~~~~~~~~~~~~~~~~~~"
            )
        }
    }

    private fun resetAll() {
        Logger.logNotice(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun resetAll] ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // The cache is refreshed while gatt is still set, before closeGatt nulls it.
        BleReflectionHelper.refreshGattCache(gatt)
        val list = adapter?.bondedDevices
        if (!list.isNullOrEmpty()) {
            for (bluetoothDevice in list) {
                // Removes the bond of every paired device whose lowercased name starts with "mo".
                // A device with a null name would throw here.
                if (bluetoothDevice.name.lowercase().startsWith("mo", false)) {
                    BleReflectionHelper.removeBond(bluetoothDevice)
                }
            }
        }
        Logger.logError(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ resetAll ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        this.disconnect()
        this.closeGatt()
        closeGattServer()
        // ResetDone is posted to the main thread with a delay of 5, after all closing steps have
        // run.
        MainThreadUtils.postDelayedOnMain(5) { broadcastUpdate(BleEvent.ResetDone()) }
    }

    /**
     * Returns false when no central is connected, meaning the address is null or empty. true only
     * means the notify call returned without an exception. The confirm flag is false, so a
     * notification is sent rather than an indication.
     */
    fun notifyCharacteristic(str: String): Boolean {
        try {
            if (this.serverDevice?.address.isNullOrEmpty()) {
                return false
            }
            this.serverCharacteristic?.setValue(str)
            this.gattServer?.notifyCharacteristicChanged(serverDevice, serverCharacteristic, false)
            return true
        } catch (e: Exception) {
        }

        return false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.logWarning(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~[BleService][onStartCommand][START_NOT_STICKY]~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~")
        // The system does not recreate this service after killing it.
        return START_NOT_STICKY
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun initialize(): Boolean {
        Logger.logError(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ initialize. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
        if (this.manager == null) {
            this.manager = this.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }
        this.adapter = manager?.adapter
        if (adapter == null) {
            Logger.logError(this, "~~~~~~~~~~~~~~~~~~~~~~~~~~ Unable to obtain a BluetoothAdapter. ~~~~~~~~~~~~~~~~~~~~~~~~~~")
            return false
        } else {
            adapter?.bluetoothLeAdvertiser
            scanner = adapter?.bluetoothLeScanner
            return true
        }
    }

    /**
     * Also returns false before initialize(), because manager is still null then.
     */
    fun isBluetoothEnabled(): Boolean {
        return manager?.adapter?.isEnabled == true
    }

    /**
     * The value arrives only through onReadRemoteRssi, and only on success.
     */
    fun readRemoteRssi() {
        gatt?.readRemoteRssi()
    }

    /**
     * Leaves gattServer null if initialize() has not set the manager yet.
     */
    fun openGattServer() {
        gattServer = manager?.openGattServer(this, serverCallback)
    }

    override fun toString(): String {
        return "BleService()"
    }
}

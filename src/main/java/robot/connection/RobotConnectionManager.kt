package robot.connection

import app.aws.CloudRobotController
import app.ble.BleRobotController
import app.log.Logger
import app.robot.RobotListener
import app.robot.model.CommandResultCallback
import app.robot.model.RobotEvent
import app.robot.model.RobotStatus
import app.sdk.SdkPreferences
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectivityType

/**
 * Singleton class that manages the connection to robots via both BLE and
 * cloud communication.
 *
 * CommunicationType selection is loaded from persistent storage.
 */
object RobotConnectionManager : ConnectionManager {

    private var communicationType: CommunicationType = CommunicationType.bluetoothType

    private var connectivityType: RobotConnectivityType = RobotConnectivityType.AUTO

    /**
     * Connectivity type to return to when a switch fails.
     */
    private var lastConnectivityType: RobotConnectivityType? = null

    /**
     * Load the connectivity type from cache.
     */
    fun loadConnectivityType(): RobotConnectivityType {

        return SdkPreferences.getInstance().connectivityType

    }

    private var dataListener: RobotConnectionListener? = null
    /**
     * May be null; events are then dropped.
     */
    fun getDataListener() = dataListener

    /**
     * external callback from the app for update in any status update (connect, disconnect)
     */
    private var connectionListener: RobotStateListener? = null

    fun getConnectionListener() = connectionListener

    private var busy: Boolean = false


    override fun isBusy(): Boolean
            = busy


    override fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    private var bluetoothManager: BleRobotController = BleRobotController(

        connectionCallback = object : ConnectionStateCallback {
            override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                Logger.logDebug(
                    this,
                    "ble callback: onConnectionStateChange communicationType = ${getCommunicationType()} connectionStats = $connectionStats"
                )
                // Events from the BLE controller reach the app only while BLUETOOTH is the stored
                // type, so the idle controller during a switch stays silent.
                if (getCommunicationType() == CommunicationType.bluetoothType) {
                    Logger.logDebug(
                        this,
                        "ble callback: onConnectionStateChange $connectionStats"
                    )
                    connectionListener?.onConnectionStateChanged(connectionStats)
                } else {
                    Logger.logNotice(
                        this,
                        "ble callback: onConnectionStateChange communicationType is not BLUETOOTH connectionStats = $connectionStats"
                    )
                }

            }
        },
        config = object : RobotConnectionListener {
            override fun onEvent(data: RobotEvent) {
                // Robot events are forwarded from either controller regardless of the active type.
                this@RobotConnectionManager.dataListener?.onEvent(data)
            }
        }
    )

    private var cloudManager: CloudRobotController = CloudRobotController(

        connectionCallback = object : ConnectionStateCallback {
            override fun onConnectionStateChanged(connectionStats: RobotConnectionStatus) {
                Logger.logDebug(
                    this,
                    "wifi callback: onConnectionStateChange communicationType = ${getCommunicationType()} connectionStats = $connectionStats"
                )
                // Events from the cloud controller reach the app only while CLOUD is the stored
                // type.
                if (getCommunicationType() == CommunicationType.cloudType) {
                    Logger.logDebug(
                        this,
                        "wifi callback: onConnectionStateChange $connectionStats"
                    )
                    connectionListener?.onConnectionStateChanged(connectionStats)
                } else {
                    Logger.logNotice(
                        this,
                        "wifi callback: onConnectionStateChange communicationType is not CLOUD connectionStats = $connectionStats"
                    )
                }
            }
        },
        eventListener = object : RobotConnectionListener {
            override fun onEvent(data: RobotEvent) {
                this@RobotConnectionManager.dataListener?.onEvent(data)
            }
        }
    )

    /**
     * Only two types exist, so anything other than BLUETOOTH maps to BLUETOOTH.
     */
    private fun getOtherCommunicationType(): CommunicationType = when (getCommunicationType()) {
        CommunicationType.bluetoothType -> CommunicationType.cloudType
        else -> CommunicationType.bluetoothType
    }

    private fun getLastConnectivity(): RobotConnectivityType = lastConnectivityType ?: RobotConnectivityType.AUTO

    /**
     * When set, switching from BLE to cloud does not mark the manager busy.
     */
    private var skipAutoConnect = false

    fun setSkipAutoConnect(skipAutoConnect: Boolean) {
        this.skipAutoConnect = skipAutoConnect
    }

    /**
     * skipAutoConnect is set before the stored type is applied, so the first successful connect
     * after startup does not mark the manager busy.
     */
    init {
        Logger.logDebug(this, "Init ConnectionStateManager")
        skipAutoConnect = true
        val communicationTypeFromCache = SdkPreferences.getInstance().communicationType
        Logger.logDebug(this, "Init ConnectionStateManager communicationTypeFromCache = $communicationTypeFromCache")
        setCommunicationType(communicationTypeFromCache)
    }


    override fun getCurrentManager(): RobotListener = getManagerFor(getCommunicationType())

    /**
     * Return the Manager that manage the connection of type communicationType
     */
    private fun getManagerFor(communicationType: CommunicationType): RobotListener {

        return when {
            communicationType == CommunicationType.bluetoothType -> bluetoothManager
            communicationType == CommunicationType.cloudType -> cloudManager
            else -> {
                Logger.logError(this, "No CommunicationManager for communicationType = $communicationType ")
                // Default to bluetoothManager
                bluetoothManager
            }
        }
    }

    /**
     * Communication type matching a connectivity type, BLUETOOTH for unknown connectivity.
     */
    private fun RobotConnectivityType.toCommunicationType(): CommunicationType = when (this) {
        RobotConnectivityType.BLE -> CommunicationType.bluetoothType
        RobotConnectivityType.WIFI -> CommunicationType.cloudType
        else -> {
            Logger.logError(
                this@RobotConnectionManager,
                "getCommunicationType to unknown connectivity = $this"
            )
            CommunicationType.bluetoothType
        }
    }

    /**
     * Initialize a connection using the manager matching the communicationType.
     */
    private fun initializeConnection(
        communicationType: CommunicationType,
        callback: CommandResultCallback?
    ) {
        // Only connect when the manager reports no connection error
        val connectionError = getManagerFor(communicationType).getConnectionError(false)

        if (connectionError == null) {
            val robotCommunicationManager = getManagerFor(communicationType)
            Logger.logDebug(
                this,
                "initializeConnection communicationType = $communicationType currentCommunicationManager = ${getCurrentManager()::class.simpleName}"
            )
            // Initialize the connectionManager
            robotCommunicationManager.connect(
                object : CommandResultCallback {
                    override fun onResult(isSucceed: Boolean, status: RobotStatus, data: Any?) {
                        if (isSucceed) {
                            // Compares the stored type before this connect with the new one, so it
                            // must run before setCommunicationType overwrites it.
                            maybeEnableAutoSwitch(getCommunicationType(), communicationType)
                            setSkipAutoConnect(false)
                            setCommunicationType(communicationType)
                            connectionListener?.onCommunicationChanged(communicationType.getName(),true)
                        }
                        callback?.onResult(isSucceed, status, data)
                    }
                })
        } else {
            // A reported connection error short-circuits the connect; the manager's connect is
            // never called.
            callback?.onResult(false, connectionError)
        }
    }

    /**
     * Marks the manager busy when switching from BLE to cloud, unless auto connect is skipped.
     */
    private fun maybeEnableAutoSwitch(communicationType: CommunicationType, lastCommunicationType: CommunicationType) {
        // Only a cloud-to-BLE move with auto connect allowed marks the manager busy; busy is never
        // cleared here.
        if (communicationType == CommunicationType.bluetoothType &&
            lastCommunicationType == CommunicationType.cloudType &&
            !skipAutoConnect
        ) {
            setBusy(true)
        }
    }

    override fun connect(callback: CommandResultCallback?) {
        initializeConnection(getCommunicationType(),callback)
    }

    override fun disconnect(callback: CommandResultCallback?) {
        releaseConnection(getCommunicationType(),callback)

    }

    override fun getConnectionStatus(): RobotConnectionStatus = getCurrentManager().getConnectionStatus()

    /**
     * Returns to BLUETOOTH and AUTO, then releases both controllers with no callback.
     */
    override fun reset() {
        setCommunicationType(CommunicationType.bluetoothType)
        setConnectivityType(RobotConnectivityType.AUTO)
        bluetoothManager.releaseConnection(null)
        cloudManager.releaseConnection(null)
    }

    override fun getConnectivityType(): RobotConnectivityType = loadConnectivityType()

    /**
     * Getter that returns communicationType
     * will load the information from cache each time.
     */
    override fun getCommunicationType(): CommunicationType = SdkPreferences.getInstance().communicationType

    override fun setConnectivityType(value: RobotConnectivityType) {
        this.connectivityType = value
        SdkPreferences.getInstance().connectivityType = connectivityType
    }

    override fun setCommunicationType(communicationType: CommunicationType) {
        this.communicationType = communicationType
        SdkPreferences.getInstance().communicationType = communicationType
    }

    override fun setConnectionListener(listener: RobotStateListener?) {
        this.connectionListener = listener
    }

    override fun setDataListener(listener: RobotConnectionListener?) {
       this.dataListener = listener
    }

    /**
     * Switch connectivity type. It includes:
     *
     * Safety check:
     * - Check if we already connected to type using current communicationType.
     * - When switching to WIFI, check that the current connection is connected.
     *
     * Update the connectivity type.
     * Assign the old connectivity type to lastConnectivityType.
     *
     * Decide what is the next communicationType for the connectivity type:
     * - AUTO: nothing to switch, lastConnectivityType = null.
     * - communicationType = BLUETOOTH when switching to BLE
     * - communicationType = CLOUD when switching to WIFI
     *
     * Then change the communicationType.
     */
    override fun switchConnectivity(connectivityType: RobotConnectivityType, callback: CommandResultCallback?) {

        val communicationType = getCommunicationType()

        // Already on the requested connectivity and type with a live connection: reports success
        // with a SwitchConnectionFailed status and changes nothing.
        Logger.logDebug(this, "switchConnectivity this.connectivityType = ${loadConnectivityType()} connectivityType = $connectivityType communicationType = $communicationType")

        /**
         * Safety check
         * Check if we already connected to type using current communicationType.
         */
        if (loadConnectivityType() == connectivityType &&
            communicationType == connectivityType.toCommunicationType() &&
            getManagerFor(communicationType).getConnectionStatus() == RobotConnectionStatus.CONNECT
        ) {
            callback?.onResult(
                true, RobotStatus.SwitchConnectionFailed("already connected to $connectivityType"),
                null
            )
            return
        }

        /**
         * When switching to WIFI, the current connection must be connected.
         */
        if (connectivityType == RobotConnectivityType.WIFI && getManagerFor(communicationType).getConnectionStatus() != RobotConnectionStatus.CONNECT
        ) {
            // Moving to WIFI needs the current link up; the manager's detailed error is attached
            // as a child when present.
            val reason = RobotStatus.SwitchConnectionFailed("there issue with the BLE connection")
            val childReason = getManagerFor(communicationType).getConnectionError(true)
            if (childReason != null)
                reason.addChild(childReason)

            callback?.onResult(
                false, reason
            )
            return
        }

        /**
         * Update the connectivity type.
         * Assign the old connectivity type to lastConnectivityType
         * Assign lastConnectivityType = null when switching to AUTO.
         */
        // Keep the old connectivity
        // Update the new connectivity type
        lastConnectivityType = loadConnectivityType()
        // The previous value is saved first so a failed switch can restore it.
        setConnectivityType(connectivityType)

        // AUTO triggers no transport change, and there is nothing to roll back to.
        if (loadConnectivityType() == RobotConnectivityType.AUTO) {
            lastConnectivityType = null
            callback?.onResult(
                true, RobotStatus.Success()
            )
            return
        }

        // Based on connectivityType decide which communication type we are require
        val requestedCommunicationType = when (connectivityType) {
            RobotConnectivityType.BLE -> CommunicationType.bluetoothType
            RobotConnectivityType.WIFI -> CommunicationType.cloudType
            // Unreachable because AUTO returned above; kept so the when is exhaustive.
            RobotConnectivityType.AUTO -> {
                Logger.logError(
                    this,
                    "switchConnectivity to unknown connectivity = $connectivityType"
                )
                CommunicationType.cloudType
            }
        }


        this.changeCommunicationType(
            communicationType = requestedCommunicationType,
            callback = callback
        )

    }


    /**
     * Update the communication type:
     * When the required communicationType is already in use,
     * connect with the current manager and release the last connection.
     *
     * When the required communicationType is different:
     * Initialize the connection using the required communicationType's manager.
     * - if ok: release the last communicationType connection and clear lastConnectivityType.
     * - if failed: return to the last connectivity type.
     */
    override fun changeCommunicationType(
        communicationType: CommunicationType,
        callback: CommandResultCallback?
    ) {
        Logger.logDebug(
            this,
            "changeCommunicationType from ${getCommunicationType()} to $communicationType current = ${getCurrentManager()::class.simpleName}"
        )

        // Case 1 - Current communicationType is the desired communicationType
        if (getCommunicationType() == communicationType) {
            // Already on the requested type: reconnects it and releases the other transport
            // whatever the connect result.
            skipAutoConnect = false
            connect(object : CommandResultCallback {
                override fun onResult(isSucceed: Boolean, status: RobotStatus, data: Any?) {
                    // Clean the last connection
                    clearLastConnection(null)
                    callback?.onResult(isSucceed, status, data)
                }
            })
            return
        }

        try {
            /**
             * Try to connect using different manager
             */
            initializeConnection(
                communicationType = communicationType,
                callback = object : CommandResultCallback {

                    override fun onResult(isSucceed: Boolean, status: RobotStatus, data: Any?) {
                        Logger.logDebug(
                            this,
                            "changeCommunicationType initializeConnection currentCommunicationType = ${getCommunicationType()} isSucceed = $isSucceed status = $status"
                        )
                        // On success initializeConnection has already stored the new type, so
                        // getOtherCommunicationType now names the old transport to release.
                        if (isSucceed) {

                            // Release the last connection
                            clearLastConnection(
                                object : CommandResultCallback {
                                    override fun onResult(
                                        isSucceed: Boolean,
                                        status: RobotStatus,
                                        data: Any?
                                    ) {
                                        Logger.logDebug(
                                            this,
                                            "changeCommunicationType releaseConnection last connection isSucceed = $isSucceed status = $status"
                                        )

                                        // A failed release of the old transport sends a second
                                        // DisconnectFailed result, after the success result below.
                                        if (!isSucceed) {
                                            callback?.onResult(
                                                false, RobotStatus.DisconnectFailed(
                                                    getOtherCommunicationType().getName()
                                                )
                                            )

                                        }
                                    }
                                })
                            // Keep last connectivityType as null
                            lastConnectivityType = null
                        } else {
                            // Communication manager failed to initialize, return to the last connectivity type

                            val lastManager: CommunicationType = getOtherCommunicationType()
                            Logger.logDebug(
                                this,
                                "changeCommunicationType initializeConnection failed init = ${getCommunicationType()} return to last CommunicationType = $lastManager"
                            )
                            Logger.logDebug(
                                this,
                                "changeCommunicationType initializeConnection failed init = ${loadConnectivityType()} return to last connectivityType = ${getLastConnectivity()}"
                            )
                            // Return back to last Connectivity
                            this@RobotConnectionManager.setConnectivityType(
                                getLastConnectivity()
                            )
                        }
                        callback?.onResult(isSucceed, status, data)

                    }
                }
            )
        } catch (exception: Exception) {
            Logger.logError(
                this@RobotConnectionManager,
                "failed to changeConnection to $communicationType error = ${exception.localizedMessage}"
            )
            Logger.logException(exception)
            // Only synchronous exceptions from starting the connect are caught; failures reported
            // later come through the callback.
            this@RobotConnectionManager.setConnectivityType(getLastConnectivity())
            callback?.onResult(
                false,
                RobotStatus.SwitchConnectionFailed("Fail to switch to $communicationType"), "Exception"
            )
        }
    }

    /**
     * Release the connection of the manager matching communicationType,
     * then reset the connection state and release both managers.
     */
    private fun releaseConnection(communicationType: CommunicationType, callback: CommandResultCallback?) {
        val robotCommunicationManager = getManagerFor(communicationType)
        Logger.logDebug(
            this,
            "releaseConnection communicationType = $communicationType current = $robotCommunicationManager"
        )

        robotCommunicationManager.releaseConnection(object : CommandResultCallback {
            override fun onResult(success: Boolean, status: RobotStatus, data: Any?) {
                // Any release, successful or not, resets both controllers and the stored types
                // before the caller hears back.
                reset()
                callback?.onResult(success, status, data)
            }
        })
    }

    /**
     * Release the connection of the other (last) communicationType.
     */
    private fun clearLastConnection(callback: CommandResultCallback?) {
        Logger.logDebug(
            this,
            "clearLastConnection lastCommunicationType = ${getOtherCommunicationType()}"
        )

        // Releases whichever transport is not the stored type, so it must run after the new type
        // is stored.
        when (getOtherCommunicationType()) {
            CommunicationType.bluetoothType -> bluetoothManager.releaseConnection(callback)
            CommunicationType.cloudType -> cloudManager.releaseConnection(callback)
            else -> {}
        }
    }

}

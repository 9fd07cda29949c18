/*
 * Builds analytics events, keeps them in SDK preferences, and later uploads the stored batch in
 * size-based chunks on a background thread. The nested objects are thin wrappers that fix a
 * category and event type and pass action and label to sendEvent, which adds the app id and
 * default metadata and stores the event without sending it. Nothing is uploaded until flushEvents
 * runs: it removes duplicates, uploads only once the current robot's motor unit serial is known,
 * and then clears the store.
 */
package app.analytics

import app.analytics2.EventUploader
import app.analytics2.MetaData
import app.log.Logger
import app.repository.RobotRepository
import app.sdk.SdkConfig
import app.sdk.SdkPreferences
import kotlin.math.ceil

object AnalyticsTracker {
    val instance get() = this

    /**
     * Evaluated on first access, so SdkConfig.manufacturer is read when the first event is built,
     * not when this object loads.
     */
    private val appId: Lazy<String> = lazy {
        SdkConfig.manufacturer.displayName
    }

    private val eventStore: Lazy<SdkPreferences> =
    lazy { SdkPreferences.getInstance() }

    /**
     * Splits events into groups of equal count so that each upload holds about 125,000 characters
     * of serialized JSON. Example: 10 events totalling 260,000 characters give ceil(2.08) = 3
     * packets and a chunk size of 10 / 3 = 3, so chunked returns four lists of 3, 3, 3 and 1. When
     * packets outnumber events, coerceAtLeast(1) keeps the size at one. The set must not be empty:
     * zero size gives zero packets and the integer division would throw ArithmeticException;
     * flushEvents checks this first.
     */
    private fun chunkEvents(eventSet: Set<AnalyticsEvent>): List<List<AnalyticsEvent>> {
        // Convert the set to a list
        val eventList = eventSet.toList()

        // Calculate the total size of all events
        val totalEventSize = eventList.sumOf { it.toJson().toString().length }

        // Calculate the number of packets needed
        val numberOfPackets =
            ceil(totalEventSize / 125000.0f).toInt()

        // Determine chunk size
        val chunkSize = (eventList.size / numberOfPackets).coerceAtLeast(1)

        // Return chunks if more than one packet is needed
        return if (numberOfPackets > 1) eventList.chunked(chunkSize) else listOf(eventList)
    }

    /**
     * Starts a new thread for each flush and returns at once, without waiting for the result of
     * EventUploader.publish.
     */
    private fun uploadInBackground(chunkedEvents: List<List<AnalyticsEvent>>) {
        Thread { EventUploader.publish(chunkedEvents) }.start()
    }

    /**
     * Stores the event locally only; flushEvents uploads it later. The metadata default is
     * evaluated on each call, so each event gets a newly created MetaData unless the caller passes
     * one.
     */
    private fun sendEvent(
        action: EventAction, category: EventCategory,
        type: EventType, label: String = "",
        metadata: MetaData = DefaultMetadataProvider.INSTANCE.create()
    ) {
        val analyticsEvent = AnalyticsEvent(
            action = action.value,
            category = category.value,
            appType = appId.value,
            eventName = type.value,
            eventLabel = label,
            metadata = metadata
        )
        Logger.logDebug(analyticsEvent, analyticsEvent.toString())
        eventStore.value.addAnalyticsEvent(analyticsEvent)
    }

    fun clearStoredEvents() {
        eventStore.value.clearAnalyticsEvents()
    }

    fun flushEvents() {
        // A null stored list means there is nothing to send, so the flush ends here.
        val storedEvents = eventStore.value.analyticsEvents ?: return

        // Copying into a set drops events equal in every field, timestamp included, using
        // AnalyticsEvent.equals and hashCode.
        val uniqueEvents = mutableSetOf<AnalyticsEvent>()
        uniqueEvents.addAll(storedEvents)

        // Upload waits until the robot's BLE scan result has a non-empty motor unit serial; until
        // then the events stay stored for a later flush.
        if (uniqueEvents.isNotEmpty() &&
            RobotRepository.getInstance().getRobot().getBleScanResult().robotServerModel.motorUnitSerial.isNotEmpty()
        ) {
            val chunkedEvents = chunkEvents(uniqueEvents)
            uploadInBackground(chunkedEvents)
            // The store is cleared as soon as the upload thread starts, so whether the events are
            // kept does not depend on the outcome of publish.
            clearStoredEvents()
            Logger.logDebug(this@AnalyticsTracker, uniqueEvents.toString())
        }
    }

    object LoginEvents {
        val instance get() = this

        enum class LoginStep(val value: String) {
            START("start"),
            FAIL("fail"),
            SUCCESS("success")
        }

        /**
         * LoginStep values become the event label; all three methods use the LOGIN category and
         * differ only in event type.
         */
        fun trackLogin(action: EventAction, eventLabel: LoginStep) {
            sendEvent(action, EventCategory.LOGIN, EventType.LOGIN, eventLabel.value)
        }

        fun trackRegister(action: EventAction, eventLabel: LoginStep) {
            sendEvent(action, EventCategory.LOGIN, EventType.REGISTER, eventLabel.value)
        }

        fun trackPartnerConnect(action: EventAction, eventLabel: LoginStep) {
            sendEvent(action, EventCategory.LOGIN, EventType.CONNECT_WITH_GARVOVEX, eventLabel.value)
        }
    }

    object ScannerEvents {
        fun trackScanForRobot(action: EventAction, label: String) {
            sendEvent(action, EventCategory.SCANNER, EventType.SCAN_FOR_ROBOT, label)
        }

        fun trackSwitchMu(action: EventAction, label: String) {
            sendEvent(action, EventCategory.SCANNER, EventType.SWITCH_MU, label)
        }

        fun trackScanQrCode(action: EventAction, label: String) {
            sendEvent(action, EventCategory.SCANNER, EventType.SCAN_QR_CODE, label)
        }
    }

    object ControllerEvents {
        val instance get() = this

        enum class ControllerConnectionType(val value: String) {
            BLE("ble"),
            WIFI("wifi"),
            BLE_FAIL("ble_fail"),
            WIFI_FAIL("wifi_fail"),
            INVOKE("invoke")
        }

        fun trackChangeConnectivity(action: EventAction, commandName: String) {
            sendEvent(action, EventCategory.CONTROLLER, EventType.CHANGE_CONNECTIVITY, commandName)
        }

        fun trackSendCommand(action: EventAction, commandName: String) {
            sendEvent(action, EventCategory.CONTROLLER, EventType.SEND_COMMAND, commandName)
        }

        fun trackSendOneTimeBleCommand(action: EventAction, commandName: String) {
            sendEvent(action, EventCategory.CONTROLLER, EventType.SEND_ONE_TIME_BLE_COMMAND, commandName)
        }

        fun trackConnectViaController(action: EventAction, commandName: String) {
            sendEvent(action, EventCategory.CONTROLLER, EventType.CONNECT_VIA_CONTROLLER, commandName)
        }

        fun trackDisconnect(action: EventAction, eventLabel: String) {
            sendEvent(
                action,
                EventCategory.CONTROLLER,
                EventType.DISCONNECT_FROM_ROBOT,
                eventLabel
            )
        }

        fun trackFetchHistory(action: EventAction, eventLabel: String = "") {
            sendEvent(action, EventCategory.CONTROLLER, EventType.FETCH_HISTORY, eventLabel)
        }

        fun trackFetchLastHistoryRecord(action: EventAction, eventLabel: String) {
            sendEvent(
                action, EventCategory
                    .CONTROLLER, EventType.FETCH_LAST_HISTORY_RECORD, eventLabel
            )
        }

        fun trackFetchInternalData(action: EventAction, eventLabel: String) {
            sendEvent(action, EventCategory.CONTROLLER, EventType.FETCH_INTERNAL_DATA, eventLabel)
        }

        /**
         * Unlike the rest of this group, the action is fixed to RESPONSE and the category to
         * GENERAL, with the raw API response text as the label.
         */
        fun trackServerError(apiResponse: String) {
            sendEvent(
                EventAction.RESPONSE, EventCategory.GENERAL,
                EventType.SERVER_ERROR, apiResponse
            )
        }

        fun trackAutoSwitch(action: EventAction, eventLabel: String) {
            sendEvent(action, EventCategory.CONTROLLER, EventType.AUTO_SWITCH_MU, eventLabel)
        }

    }

    object GeneralEvents {
        val instance get() = this

        fun trackRefreshToken(action: EventAction, label: String) {
            sendEvent(action, EventCategory.GENERAL, EventType.REFRESH_TOKEN, label)
        }

        fun trackRefreshRobotFeatures(action: EventAction, label: String) {
            sendEvent(action, EventCategory.GENERAL, EventType.REFRESH_ROBOT_FEATURES, label)
        }

        fun trackRefreshRobotDetails(action: EventAction, label: String) {
            sendEvent(action, EventCategory.GENERAL, EventType.REFRESH_ROBOT_DETAILS, label)
        }

        fun trackSdkConfiguration(action: EventAction, label: String) {
            sendEvent(action, EventCategory.GENERAL, EventType.SDK_CONFIGURATION, label)
        }
    }
}

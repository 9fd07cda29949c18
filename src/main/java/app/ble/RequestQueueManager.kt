/*
 * Serializes command frames over the BLE connection: requests wait in a FIFO, only the head is
 * written, and the head stays in place until its reply parses, its retries run out or the queue is
 * cleared. Each send arms a timeout that, when it fires, counts as a parse failure and so drives
 * the retry path. Replies come in through onMessageReceived, which lets the head request parse
 * them and feeds the outcome to handleParseResult, while packets arriving on an empty queue or
 * unparseable by the head go to ResponseParser as unsolicited data. isSending, retryCount and
 * responseTimeout are shared by these paths.
 */
package app.ble

import app.log.Logger
import app.log.QueueUtils
import app.robot.model.RobotStatus.SendCommandFailed
import app.robot.model.RobotStatus.Success
import device.command.FrameRequest
import device.command.RequestState
import com.cymeria.iot.sdk.data.external.manager.robotcontroller.RobotConnectionStatus
import robot.connection.RobotConnectionListener
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class RequestQueueManager(
    private val connection: BleRobotConnection,
    private val config: RobotConnectionListener?
) {
    /**
     * Set by each send and cleared once a result empties the queue; enqueueRequest checks it,
     * together with the timer, to decide whether to start sending.
     */
    private var isSending = false
    /**
     * Failed attempts of the current head; reset to zero on success and when the head is given up.
     */
    private var retryCount = 0
    /**
     * Counts requests given up after all retries; any received data sets it back to zero.
     */
    private var failureCount = 0
    private val requestQueue = ConcurrentLinkedQueue<FrameRequest>()
    /**
     * Timer for the head request; null before the first send and after clearQueue.
     */
    private var responseTimeout: app.log.DelayedTask? = null

    // result: 0 = parsed, 1 = failed, 2 = waiting for the rest of the packet
    private fun handleParseResult(result: Byte) {
        // Every result applies to the head request; with an empty queue there is nothing to
        // settle.
        val currentRequest = requestQueue.peek() ?: return
        when (result) {
            0.toByte() -> {
                Logger.logInfo(this, "PARSE_STATE_SUCCESS")
                retryCount = 0
                currentRequest.state =
                    RequestState.DONE
                // The head is removed only after being marked DONE, and the next one is sent at
                // once so queued work goes out without waiting for a new enqueue.
                requestQueue.poll()
                responseTimeout?.cancel()
                if (requestQueue.isNotEmpty()) {
                    sendNextRequest()
                } else {
                    isSending = false
                }
            }

            1.toByte() -> {
                Logger.logError(this, "PARSE_STATE_FAILED")
                // A retry puts the head request back to WAITING, so sendNextRequest writes it to the
                // link again and restarts the timer.
                retryCount++
                if (retryCount < currentRequest.maxRetries) {
                    Logger.logDebug(
                        this,
                        "~~~~~~~~~~~~~~~~~~[onMessageParsed] RETRY [${requestQueue.peek()}] retryCounter = $retryCount ~~~~~~~~~~~~~~~~~~"
                    )
                    if (requestQueue.isNotEmpty()) {
                        responseTimeout?.cancel()
                        currentRequest.state = RequestState.WAITING
                        sendNextRequest()
                    } else {
                        isSending = false
                    }
                } else {
                    // With maxRetries of 3, failures one and two resend the head and the third
                    // lands here: the request completes as failed, then handleParseResult(0) is
                    // reused to pop it and start the next, which also marks it DONE.
                    retryCount = 0
                    failureCount++
                    if (requestQueue.isNotEmpty()) {
                        currentRequest.errorMessage = "ERROR_WRITE_TIMEOUT"
                        currentRequest.complete(false, null)
                        Logger.logDebug(
                            this,
                            "~~~~~~~~~~~~~~~~~~[onMessageParsed] FAILED AFTER RETRY [${requestQueue.peek()}] parseResponseData success = false ~~~~~~~~~~~~~~~~~~"
                        )
                    }
                    handleParseResult(0.toByte())
                }
            }

            2.toByte() -> {
                Logger.logWarning(this, "PARSE_STATE_WAITING")
                responseTimeout?.cancel()
                // A partial reply swaps in a fresh timer of the full request timeout, so each
                // further part pushes the deadline out again while the head stays IN_PROGRESS.
                responseTimeout = app.log.DelayedTask(
                    TimeUnit.MILLISECONDS.toSeconds(currentRequest.timeoutMillis),
                    {
                        handleParseResult(
                            1.toByte()
                        )
                    }
                )
            }
        }
    }

    private fun sendNextRequest() {
        isSending = true
        responseTimeout?.cancel()
        val currentRequest = requestQueue.peek() ?: return
        // TimeUnit.toSeconds truncates, so a timeoutMillis of 2500 arms a 2 second task and any
        // value under 1000 arms 0 seconds.
        responseTimeout = app.log.DelayedTask(
            TimeUnit.MILLISECONDS.toSeconds(currentRequest.timeoutMillis)
        ) { handleParseResult(1.toByte()) }
        // Only a WAITING head is written; an IN_PROGRESS head just gets the new timer and is not
        // sent twice, which is why the retry path sets the state back to WAITING first.
        if (requestQueue.isNotEmpty() && currentRequest.state == RequestState.WAITING) {
            currentRequest.state = RequestState.IN_PROGRESS
            Logger.logDebug(
                this,
                "~~~~~~~~~~~~~~~~~~ send: ${currentRequest.buildPacketHex()} ~~~~~ ${currentRequest}~~~~~~~~~~~~~~~~~~"
            )
            val success = connection.sendData(currentRequest.buildPacketHex())
            // The callback learns only whether the write was accepted, not the robot's reply;
            // after a failed write the head stays in place for the timer to retry.
            currentRequest.callback?.onStatus(if (success) Success() else SendCommandFailed())
        }
    }

    /**
     * isSending is left unchanged; the next enqueueRequest still starts a send because the timer
     * is now null.
     */
    fun clearQueue() {
        responseTimeout?.cancel()
        responseTimeout = null
        requestQueue.clear()
    }

    fun enqueueRequest(request: FrameRequest) {
        // Requests made while disconnected are dropped without being queued.
        if (connection.connectionStatus == RobotConnectionStatus.DISCONNECT) {
            Logger.logError(
                this,
                "~~~~~~~~~~~~~~[addNewPacket connection.getCurrentState() == RobotConnectionStatus.DISCONNECT]~~~~~~~~~~~~~~~~~~"
            )
            return
        }
        // A pending request that QueueUtils matches to the new one is replaced, and the new
        // request goes to the tail.
        val foundCommand = QueueUtils.findPendingRequest(requestQueue, request)
        if (foundCommand != null) {
            requestQueue.remove(foundCommand)
        }
        requestQueue.add(request)
        // A send starts when nothing is in flight or the timer is missing or cancelled; otherwise
        // the new request waits for the head's result to pull it forward.
        if (!isSending || responseTimeout == null || responseTimeout?.isCancelled == true) {
            Logger.logError(
                this,
                "addNewPacket isSending = ${isSending} timeout = ${responseTimeout?.isCancelled}"
            )
            sendNextRequest()
        }
    }

    fun onMessageReceived(data: ByteArray) {
        // Any incoming data, answered or unsolicited, resets the failure count.
        failureCount = 0
        if (requestQueue.isEmpty()) {
            // With no request waiting, text that splits into exactly two parts around ':' goes to
            // parseResponse and anything else to parseRaw; "A:B" gives two parts, and so does
            // "A:B:", because the trailing empty part is dropped.
            val splitData = String(
                data,
                Charsets.UTF_8
            ).split(":".toRegex()).dropLastWhile { it.isEmpty() }
            if (splitData.size == 2) {
                ResponseParser.parseResponse(
                    data,
                    config
                )
            } else {
                ResponseParser.parseRaw(data)
            }
        } else {
            val req = requestQueue.peek() ?: return
            val messageParsed = req.parseResponse(data)

            // Success and waiting both go on to handleParseResult; only a failure returns early
            // and leaves the head's timer running.
            if (messageParsed == 0.toByte()) {
                Logger.logDebug(
                    this,
                    "[onMessageReceived] The first request in the queue [${requestQueue.peek()}], parsed the response successfully"
                )
            } else if (messageParsed == 2.toByte()) {
                Logger.logError(
                    this,
                    "[onMessageReceived] The first request in the queue [${requestQueue.peek()}] is waiting for the rest of the packet. renew timeout"
                )
            } else if (messageParsed == 1.toByte()) {
                Logger.logError(
                    this,
                    "[onMessageReceived] The first request in the queue [${requestQueue.peek()}] parse failed. so SpecialResponseManager trying to response it"
                )
                // A packet that does not answer the head request is not a failure of it: the
                // head keeps its timer, and the packet is handled as news sent by the robot.
                ResponseParser.parseResponse(data, config)
                return
            }
            handleParseResult(messageParsed)
        }
    }
}

package app.log

import device.command.FrameRequest
import device.command.RequestState
import java.util.concurrent.ConcurrentLinkedQueue

/*
 * Returns the last queued request with the same packet (describe:hex, as FrameRequest.equals
 * compares) that is not handled and still waiting.
 */
fun ConcurrentLinkedQueue<FrameRequest>.findPendingRequest(request: FrameRequest): FrameRequest? {
    var foundRequest: FrameRequest? = null
    // Scans the whole queue and keeps the latest match. Iterating a ConcurrentLinkedQueue doesn't
    // throw while other threads change it.
    this.forEach { queued ->
        if (queued == request && !queued.isHandled && queued.state == RequestState.WAITING) foundRequest =
            queued
    }
    return foundRequest
}

object QueueUtils {
    /**
     * Null when no queued request matches.
     */
    fun findPendingRequest(queue: ConcurrentLinkedQueue<FrameRequest>, request: FrameRequest) = queue.findPendingRequest(request)
}

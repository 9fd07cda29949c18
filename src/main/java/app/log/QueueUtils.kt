package app.log

import device.command.Request2
import device.command.RequestState
import java.util.concurrent.ConcurrentLinkedQueue

/*
 * Returns the last queued request with the same packet (describe:hex, as Request2.equals
 * compares) that is not handled and still waiting.
 */
fun ConcurrentLinkedQueue<Request2>.findPendingRequest(request: Request2): Request2? {
    var foundRequest: Request2? = null
    this.forEach { queued ->
        if (queued == request && !queued.isHandled && queued.state == RequestState.WAITING) foundRequest =
            queued
    }
    return foundRequest
}

object QueueUtils {
    fun findPendingRequest(queue: ConcurrentLinkedQueue<Request2>, request: Request2) = queue.findPendingRequest(request)
}

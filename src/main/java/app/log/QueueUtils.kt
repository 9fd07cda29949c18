package app.log

import app.request.Request2
import app.request.RequestState
import java.util.concurrent.ConcurrentLinkedQueue

/*
 * Returns the last queued request with the same command that is not handled and still waiting.
 */
fun ConcurrentLinkedQueue<Request2>.findPendingRequest(request: Request2): Request2? {
    var foundRequest: Request2? = null
    this.forEach { queued ->
        if (queued.command == request.command && !queued.isHandled && queued.state == RequestState.WAITING) foundRequest =
            queued
    }
    return foundRequest
}

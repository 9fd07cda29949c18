/*
 * Runs a block once on the main thread after a delay in seconds, scheduled as soon as the object
 * is built; cancel drops the pending run and marks the task cancelled.
 */
package app.log

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class DelayedTask(
    private val delayInSeconds: Long,
    val block: () -> Unit
) {

    private var handler: Handler? = null
    var isCancelled = false
        private set

    init {
        schedule()
    }

    private fun schedule() {
        this.cancel()
        this.isCancelled = false

        val handler = Handler(Looper.getMainLooper())
        this.handler = handler

        // The delay is converted to milliseconds; e.g. delayInSeconds 3 posts the block 3000 ms
        // later.
        handler.postDelayed({ block() }, TimeUnit.SECONDS.toMillis(this.delayInSeconds))
    }

    fun cancel() {
        isCancelled = true
        // The handler only carries this task's pending run of the block.
        handler?.removeCallbacksAndMessages(null)
    }
}

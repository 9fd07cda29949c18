package app.log

import android.os.Handler
import android.os.Looper

/**
 * The handler holds only this post, so removeCallbacksAndMessages(null) on it drops just this run.
 */
fun postDelayedOnMain(delayMillis: Long, block: () -> Unit): Handler {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed({ block() }, delayMillis)
    return handler
}

fun runOnMain(block: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    // Even when called on the main thread, block runs on a later loop pass, not inline.
    handler.post { block() }
}

/*
 * Calls block after delay and again every nextTrialDelay while it returns false and tries remain;
 * blockInCaseOfFail runs once no tries are left.
 */
fun retryUntil(delay: Long, nextTrialDelay: Long, tries: Int, block: () -> Boolean, blockInCaseOfFail: Runnable) {
    val handler = Handler(Looper.getMainLooper())
    // tries counts retries after the first call: tries 2 allows up to three calls before the
    // fallback.
    var trialLeft = tries
    handler.postDelayed(object : Runnable {
        override fun run() {
            // A true result stops retrying and skips the fallback.
            if (block()) return
            if (trialLeft > 0) {
                handler.postDelayed(this, nextTrialDelay)
                trialLeft--
            }
            else {
                blockInCaseOfFail.run()
            }
        }
    }, delay)
}

object MainThreadUtils {
    fun postDelayedOnMain(delayMillis: Long, block: () -> Unit) = app.log.postDelayedOnMain(delayMillis, block)
    fun runOnMain(block: () -> Unit) = app.log.runOnMain(block)

    /** Tries block up to maxAttempts times, delayMs apart, the first after initialDelayMs. */
    fun retryUntil(initialDelayMs: Long, delayMs: Long, maxAttempts: Int, block: () -> Boolean, onFinalFailure: () -> Unit) =
        app.log.retryUntil(initialDelayMs, delayMs, maxAttempts - 1, block, Runnable(onFinalFailure))
}

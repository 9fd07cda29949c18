/*
 * Starts coroutines through their context's interceptor with a cancellable resume; the suppressed
 * visibility checks give access to internal kotlinx.coroutines APIs. If starting throws, the
 * throwable is passed to the completion as a failure and then rethrown to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes with the failure and then rethrows it to the caller.
private fun Continuation<*>.resumeWithException(exception: Throwable) {
    // The completion learns of the failure first, and the rethrow then makes the starting call
    // fail too.
    resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Starts a Continuation<Unit> that already exists and reports a start-up failure to the given
 * completion, not to itself.
 */
public fun Continuation<Unit>.startIntercepted(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

internal fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

internal fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is passed on, together with the start signal, to resumeCancellableWith.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

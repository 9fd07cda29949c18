/*
 * Checks that DoFinallyOperator runs its action exactly once after a completion, an error, or a
 * cancel made twice, and that the action follows the last value. It also checks that
 * EmptySubscription.EMPTY completes a subscriber at once with no values.
 */
package reactive.operators

import io.reactivex.Flowable
import io.reactivex.subscribers.TestSubscriber
import org.junit.Assert.assertEquals
import org.junit.Test

class OperatorsTest {
    @Test
    fun doFinallyRunsOnceAfterCompletionErrorOrCancel() {
        val log = mutableListOf<String>()
        val completed = TestSubscriber<Int>()
        DoFinallyOperator(Flowable.just(1, 2).doOnNext { log += "value $it" }) { log += "finally" }.subscribe(completed)
        completed.assertValues(1, 2).assertComplete()
        assertEquals(listOf("value 1", "value 2", "finally"), log)

        log.clear()
        val failed = TestSubscriber<Int>()
        DoFinallyOperator(Flowable.error<Int>(IllegalStateException("boom"))) { log += "finally" }.subscribe(failed)
        failed.assertError(IllegalStateException::class.java)
        assertEquals(listOf("finally"), log)

        log.clear()
        // An initial request of 0 together with a source that never emits means only the two
        // cancels can end this subscription; the log must still hold a single finally.
        val cancelled = TestSubscriber<Int>(0)
        DoFinallyOperator(Flowable.never<Int>()) { log += "finally" }.subscribe(cancelled)
        cancelled.cancel()
        cancelled.cancel()
        assertEquals(listOf("finally"), log)

        val empty = TestSubscriber<Any>(0)
        EmptySubscription.EMPTY.subscribe(empty)
        empty.assertNoValues().assertComplete()
    }
}

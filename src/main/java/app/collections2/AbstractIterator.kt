/*
 * Base iterator for subclasses that produce elements lazily. Each computeNext call must call
 * setNext with one value or call done, and hasNext caches that outcome in a small state machine so
 * each element is computed once and next only hands it out.
 */
package app.collections2

private enum class State { Ready, NotReady, Done, Failed }

internal abstract class AbstractIterator<T> : Iterator<T> {
    private var state = State.NotReady
    private var value : T? = null

    protected abstract fun computeNext()

    protected fun setNext(value: T) {
        this.value = value
        this.state = State.Ready
    }

    protected fun done() {
        state = State.Done
    }

    override fun hasNext(): Boolean {
        require(state != State.Failed)
        when (state) {
            State.Done -> return false
            State.Ready -> return true
            else -> {}
        }
        return tryToComputeNext()
    }

    private fun tryToComputeNext(): Boolean {
        // Marking Failed first means that if computeNext throws, or calls neither setNext nor
        // done, this call returns false. Every later hasNext then fails the require.
        state = State.Failed
        computeNext()
        return state == State.Ready
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Going back to NotReady makes the next hasNext call compute a fresh element.
        state = State.NotReady
        return value as T
    }
}

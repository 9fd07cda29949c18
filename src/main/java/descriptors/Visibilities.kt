package descriptors

/**
 * Callers must handle null, which means unordered, not less or greater.
 */
object Visibilities {
    /**
     * 0 for the same visibility; no order is defined between two different ones, so null.
     */
    fun compare(first: Visibility, second: Visibility): Int? = if (first == second) 0 else null
}

package app.collections2

/**
 * The factory runs on every iterator() call, so each pass starts from a fresh source iterator.
 */
internal class IndexingIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}

/** Pairs each element of the iterator with its position, from 0. */
internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext() = iterator.hasNext()
    override fun next() = IndexedValue(index++, iterator.next())
}

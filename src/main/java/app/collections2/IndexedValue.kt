/*
 * Pairs a value with its zero-based position, as IndexingIterator produces them.
 */
package app.collections2

internal data class IndexedValue<out T>(val index: Int, val value: T)

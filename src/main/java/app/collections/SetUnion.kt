/*
 * Merges two collections in insertion order. For example, [1, 2] and [2, 3] give {1, 2, 3}, and a
 * LinkedHashSet passed as first is updated in place.
 */
package app.collections

import java.util.LinkedHashSet

fun <T> union(
  first: Collection<T>?,
  second: Collection<T>
): Collection<T>? {
  // An empty second returns first unchanged, even when it is null.
  if (second.isEmpty()) {
    return first
  } else if (first == null) {
    return second
  } else {
    val newFirst = if (first is LinkedHashSet<T>) {
      first
    } else {
      LinkedHashSet(first)
    }
    newFirst.addAll(second)
    return newFirst
  }
}

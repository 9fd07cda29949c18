package app.errors

import kotlin.reflect.jvm.internal.impl.utils.DFS as GraphSearch

internal class IterableMapper(
  private val function: (Any?) -> Any?
) : GraphSearch.Neighbors<Any?> {
  override fun getNeighbors(entity: Any?): Iterable<*> {
    // Throws if the function returns null or anything not Iterable.
    return function(entity) as Iterable<*>
  }
}

/*
 * Adapts a function to DFS neighbour lookup; a result that is not Iterable throws
 * ClassCastException.
 */
package app.errors

import kotlin.reflect.jvm.internal.impl.utils.DFS

internal class IterableMapper(
  private val function: (Any?) -> Any?
) : DFS.Neighbors<Any?> {
  override fun getNeighbors(entity: Any?): Iterable<*> {
    return function(entity) as Iterable<*>
  }
}

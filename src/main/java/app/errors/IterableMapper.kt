package app.errors

import app.graph.GraphSearch

internal class IterableMapper(
  private val function: (Any?) -> Any?
) : GraphSearch.IterableProvider {
  override fun provide(entity: Any?): Iterable<*> {
    // Throws if the function returns null or anything not Iterable.
    return function(entity) as Iterable<*>
  }
}

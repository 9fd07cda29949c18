/*
 * Base list on java.util.AbstractList whose subclasses must supply size and removeAt, plus the
 * inherited get.
 */
package app.collections2

import java.util.AbstractList

abstract class AbstractReadOnlyList<E> protected constructor() : AbstractList<E>(), MutableList<E>
{
    abstract override val size: Int
    abstract override fun removeAt(index: Int): E
}

/*
 * Base for named visibility levels, where each subclass decides whether a target declaration can
 * be seen from another, with an optional receiver.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

abstract class Visibility protected constructor(open val name: String, val isPublic: Boolean) {
    abstract fun isVisible(
        receiver: ReceiverValue?,
        from: DeclarationDescriptorWithVisibility,
        target: DeclarationDescriptor
    ): Boolean

    /**
     * Ordering between two visibilities is left to Visibilities.compare.
     */
    protected open fun compareTo(visibility: Visibility) =
        Visibilities.compare(this, visibility)

    final override fun toString() = name

    /**
     * Returns itself by default; subclasses may map to another visibility.
     */
    open fun normalize() = this
}

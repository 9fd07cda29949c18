package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Descriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithVisibility as VisibleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

abstract class Visibility protected constructor(open val name: String, val isPublic: Boolean) {
    abstract fun isVisible(
        receiver: ReceiverValue?,
        from: VisibleDescriptor,
        target: Descriptor
    ): Boolean

    /**
     * Ordering is delegated to Visibilities.compare.
     */
    protected open fun compareTo(visibility: Visibility) =
        Visibilities.compare(this, visibility)

    /**
     * Final, so the text is always the name.
     */
    final override fun toString() = name

    /**
     * By default this returns the same instance.
     */
    open fun normalize() = this
}

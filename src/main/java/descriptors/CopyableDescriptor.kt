package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as DescriptorBase
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface CopyableDescriptor : DescriptorBase {


    /**
     * Narrowed so the original is also copyable.
     */
    override fun getOriginal(): CopyableDescriptor

    /**
     * The result type lets callers substitute again without a cast.
     */
    fun substitute(substitutor: TypeSubstitutor): CopyableDescriptor
}

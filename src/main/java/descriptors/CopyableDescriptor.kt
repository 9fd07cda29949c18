package descriptors

import types.TypeSubstitutor

interface CopyableDescriptor : DescriptorBase {


    /**
     * Narrowed so the original is also copyable.
     */
    override val original: CopyableDescriptor

    /**
     * The result type lets callers substitute again without a cast.
     */
    fun substitute(substitutor: TypeSubstitutor): CopyableDescriptor
}

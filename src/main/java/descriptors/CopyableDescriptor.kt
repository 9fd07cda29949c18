/*
 * Declaration descriptor whose original and type-substituted copies keep the same copyable type.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

interface CopyableDescriptor : DeclarationDescriptor {


    override fun getOriginal(): CopyableDescriptor

    fun substitute(substitutor: TypeSubstitutor): CopyableDescriptor
}

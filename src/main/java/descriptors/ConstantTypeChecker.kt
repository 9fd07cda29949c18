/*
 * Exposes the const-val type check as a static method for Java callers.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ConstantTypeChecker {
    @JvmStatic
    fun canBeUsedForConstVal(type: KotlinType): Boolean =
        type.canBeUsedForConstVal()
}

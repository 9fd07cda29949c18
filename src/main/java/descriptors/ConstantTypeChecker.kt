package descriptors

import types.KotlinType

object ConstantTypeChecker {
    /**
     * JvmStatic lets Java call this without INSTANCE.
     */
    @JvmStatic
    fun canBeUsedForConstVal(type: KotlinType): Boolean =
        type.canBeUsedForConstVal()
}

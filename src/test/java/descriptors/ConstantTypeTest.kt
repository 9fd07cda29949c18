/*
 * Checks canBeUsedForConstVal on the descriptor-level types behind kotlin-reflect's KType.
 * Primitives, unsigned types and String qualify, and String still does when nullable. A nullable
 * Long and Any do not.
 */
package descriptors

import kotlin.reflect.KClass
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstantTypeTest {
    /** The descriptor-level type behind kotlin-reflect's KType. */
    private fun type(kClass: KClass<*>, nullable: Boolean = false): KotlinType =
        kClass.createType(nullable = nullable).let { it.javaClass.getMethod("getType").invoke(it) as KotlinType }

    @Test
    fun primitivesUnsignedAndStringsMakeConstValsButNullablePrimitivesDoNot() {
        assertTrue(type(Int::class).canBeUsedForConstVal())
        assertTrue(type(Boolean::class).canBeUsedForConstVal())
        assertTrue(type(UInt::class).canBeUsedForConstVal())
        // Nullability rules out a primitive but not String.
        assertTrue(type(String::class, nullable = true).canBeUsedForConstVal())
        assertFalse(type(Long::class, nullable = true).canBeUsedForConstVal())
        assertFalse(type(Any::class).canBeUsedForConstVal())
    }
}

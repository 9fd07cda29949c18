/*
 * Decides whether a type may be the declared type of a const val.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedTypes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Because && binds tighter than ||, primitive and unsigned types must also be non-null, so Int?
 * fails while String passes whether nullable or not.
 */
fun KotlinType.canBeUsedForConstVal() =
    (KotlinBuiltIns.isPrimitiveType(this) ||  UnsignedTypes.isUnsignedType(this)) && !TypeUtils.isNullableType(this) || isStringOrNullableString(this)

/**
 * Matches on the type constructor alone, so nullability is not checked here.
 */
private fun isStringOrNullableString(type: KotlinType) =
    KotlinBuiltIns.isTypeConstructorForGivenClass(type.constructor, StandardNames.FqNames.string)

package descriptors

import app.builtins.BuiltIns
import app.builtins.UnsignedTypes
import types.KotlinType
import types.TypeUtils

/**
 * && binds tighter than ||, so String? passes while Byte? fails.
 */
fun KotlinType.canBeUsedForConstVal() =
    (BuiltIns.isByte(this) ||  UnsignedTypes.isUnsignedType(this)) && !TypeUtils.isNullable(this) || BuiltIns.isStringOrNullableString(this)

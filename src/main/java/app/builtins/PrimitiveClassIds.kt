/*
 * Holds a fixed set of top-level ClassIds for the numeric primitive types plus String, Boolean and
 * Enum. It also tests whether a class descriptor is the companion object of one of them.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import java.util.Collections

object PrimitiveClassIds {
    private val classIds: Set<ClassId> = PrimitiveType.NUMBER_TYPES
        .map { StandardNames.getPrimitiveFqName(it) }
        .plus(StandardNames.FqNames.string.toSafe())
        .plus(StandardNames.FqNames._boolean.toSafe())
        .plus(StandardNames.FqNames._enum.toSafe())
        .map { ClassId.topLevel(it) }
        .toSet()

    fun allClassIds(): Set<ClassId> = Collections.unmodifiableSet(classIds)

    /**
     * Returns true only for a companion object whose enclosing ClassId is in the set, for example
     * the companion of kotlin.Int. A descriptor with no ClassId gives false.
     */
    fun isPrimitiveClassId(classDescriptor: ClassDescriptor): Boolean {
        return DescriptorUtils.isCompanionObject(classDescriptor) && DescriptorUtilsKt.getClassId(classDescriptor)
            ?.let { classId ->
                classIds.contains(classId.outerClassId)
            } ?: false
    }
}

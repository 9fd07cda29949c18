package app.builtins

import descriptors.ClassDescriptor
import descriptorutil.ClassIdUtils
import names.ClassId
import resolve.DescriptorUtils
import java.util.Collections

object PrimitiveClassIds {
    /**
     * Number types plus String, Boolean and Enum, as top-level class ids.
     */
    private val classIds: Set<ClassId> = PrimitiveType.NUMBER_TYPES
        .map { BuiltIns.getPrimitiveFqName(it) }
        .plus(BuiltIns.FQ_NAMES.string.toSafe())
        .plus(BuiltIns.FQ_NAMES.boolean.toSafe())
        .plus(BuiltIns.FQ_NAMES.enum.toSafe())
        .map { ClassId.topLevel(it) }
        .toSet()

    /**
     * Read-only view; callers cannot change the set.
     */
    fun allClassIds(): Set<ClassId> = Collections.unmodifiableSet(classIds)

    /**
     * True only for a companion object whose outer class is in the set; a null class id gives
     * false.
     */
    fun isPrimitiveClassId(classDescriptor: ClassDescriptor): Boolean {
        return DescriptorUtils.isCompanionObject(classDescriptor) && ClassIdUtils.getClassId(classDescriptor)
            ?.let { classId ->
                classIds.contains(classId.outerClassId)
            } ?: false
    }
}

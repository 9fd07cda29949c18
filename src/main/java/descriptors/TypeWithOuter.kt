package descriptors

import types.TypeProjection

/**
 * outerType is null at the outermost level.
 */
class TypeWithOuter(val classifierDescriptor: ClassifierDescriptor, val arguments: List<TypeProjection>, val outerType: TypeWithOuter?)

/*
 * Pairs a classifier with its type arguments and the enclosing type's own pairing, which is null
 * at the outermost level.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class TypeWithOuter(val classifierDescriptor: ClassifierDescriptorWithTypeParameters, val arguments: List<TypeProjection>, val outerType: TypeWithOuter?)

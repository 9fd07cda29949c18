package app.errors

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.superclasses

/**
 * Type of a property reference from a KClass to its direct superclasses.
 */
private typealias KClassSuperclasses = KProperty1<KClass<*>, List<KClass<*>>>

/**
 * Property reference to the `superclasses` extension of [KClass].
 */
internal val SUPERCLASSES: KClassSuperclasses = KClass<*>::superclasses

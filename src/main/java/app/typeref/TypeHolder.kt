package app.typeref

import types.GenericType

/**
 * Anonymous subclass used to capture a generic type argument.
 */
val typeToken = object : GenericType.Reference<Any>() {}

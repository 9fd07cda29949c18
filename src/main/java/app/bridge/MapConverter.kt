/*
 * Converts a string-keyed map into a React Native WritableMap, choosing the put call by each
 * value's runtime type. Nested maps recurse into this method, while ArrayList values and Java
 * arrays are handed to ArrayConverter, so the two converters together walk nested structures.
 */
package app.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

object MapConverter
{
    @JvmStatic
    fun toWritableMap(map: Map<String, Any?>?): WritableMap
    {
        val writableMap = Arguments.createMap()
        // A null map yields an empty map.
        if (map != null)
        {
            for ((key, value) in map)
            {
                when (value)
                {
                    // Long values are stored as doubles, so 3L becomes 3.0, and longs beyond 2^53
                    // lose precision.
                    null -> writableMap.putNull(key)
                    is Boolean -> writableMap.putBoolean(key, value)
                    is Double -> writableMap.putDouble(key, value)
                    is Int -> writableMap.putInt(key, value)
                    is Long -> writableMap.putDouble(key, value.toDouble())
                    is String -> writableMap.putString(key, value)
                    is Map<*, *> -> writableMap.putMap(key, toWritableMap(value as Map<String, Any?>?))
                    is ArrayList<*> -> writableMap.putArray(key, ArrayConverter.toWritableArray(value as List<Any?>?))
                    else -> {
                        // A value of any other non-array type is not written, so its key is absent
                        // from the result.
                        if (value.javaClass.isArray)
                            writableMap.putArray(key, ArrayConverter.toWritableArray((0 until java.lang.reflect.Array.getLength(value)).map { java.lang.reflect.Array.get(value, it) }))
                    }
                }
            }
        }
        return writableMap
    }
}

/*
 * Converts a possibly null Kotlin list into a React Native WritableArray, pushing each element
 * according to its runtime type. Nested maps go through MapConverter, and Java arrays are read by
 * reflection into lists and converted recursively.
 */
package app.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray

object ArrayConverter
{
    @JvmStatic
    fun toWritableArray(list: List<Any?>?): WritableArray
    {
        val writableArray = Arguments.createArray()
        // A null list yields an empty array.
        if (list != null)
        {
            for (i in list.indices)
            {
                // Each element runs through every type check in turn. An element matching none of
                // them, such as a Long or a List, pushes nothing, so the result can be shorter
                // than the input.
                val o = list[i]
                if(o == null)
                    writableArray.pushNull()

                if(o is Boolean)
                    writableArray.pushBoolean(o)

                if(o is Double)
                    writableArray.pushDouble(o)

                if(o is Int)
                    writableArray.pushInt(o)

                if(o is String)
                    writableArray.pushString(o)

                if(o is Map<*,*>)
                    writableArray.pushMap(MapConverter.toWritableMap(o  as Map<String, Any?>))

                if (o != null && o.javaClass.isArray)
                    writableArray.pushArray(toWritableArray((0 until java.lang.reflect.Array.getLength(o)).map { java.lang.reflect.Array.get(o, it) }))
            }
        }
        return writableArray
    }
}

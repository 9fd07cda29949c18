/*
 * Declares an iterable list of typed values read by index, whose entries each report a key, a
 * ValueType and a value, possibly a nested list.
 */
package data.value

interface ValueList: Iterable<ValueList.Entry> {
    enum class ValueType {
        BOOL, INT, DOUBLE, STRING, MAP;
    }

    interface Entry {
        fun getFlag(): Boolean
        fun getIntValue(): Int
        fun getDoubleValue(): Double
        fun getStringValue(): String
        fun getNested(): ValueList?
        fun getKey(): Int
        fun getType(): ValueType
    }

    fun getBoolean(index: Int): Boolean

    fun getInt(index: Int): Int

    fun getDouble(index: Int): Double

    fun getString(index: Int): String

    fun getElement(index: Int): ValueList?

    fun getCount(): Int

    fun isNull(index: Int): Boolean

    companion object {
        /**
         * Covers 0 through 65535 inclusive, 65536 values; getRange returns this same IntRange
         * instance on every call.
         */
        private val range = (0..0xFFFF)
        fun getRange(): IntRange {
            return range
        }
    }
}

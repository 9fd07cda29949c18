/*
 * Defines the three LED modes, each pairing a lowercase name with a number from 1 to 3, and finds
 * one by either value.
 */
package app.cleaning

sealed class LedMode(val name: String, val number: Int) {
    class Blinking : LedMode("blinking", 1)
    class Constant : LedMode("constant", 2)
    class Disco : LedMode("disco", 3)

    companion object {
        val modes = listOf(Blinking(), Constant(), Disco())

        /**
         * An unknown number, such as 0 or 4, yields a new Blinking.
         */
        fun fromNumber(number: Int): LedMode = modes.firstOrNull { it.number == number } ?: Blinking()

        // matches either the mode name or its number, ignoring case
        fun fromName(name: String): LedMode = modes.firstOrNull {
            it.name.equals(name, true) || it.number.toString().equals(name, true)
        } ?: Blinking()
    }

    override fun toString(): String = "LedMode(name='$name', number=$number)"
}

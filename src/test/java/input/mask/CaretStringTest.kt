/*
 * Checks that trimmed removes outer spaces and shifts the caret by the leading spaces removed,
 * clamped to the new string: caret 2 in " ab c " becomes 1, and caret 4 in "ab  " becomes 2.
 */
package input.mask

import org.junit.Assert.assertEquals
import org.junit.Test

class CaretStringTest {
    @Test
    fun trimmingKeepsTheCaretOnItsCharacter() {
        val gravity = CaretString.CaretGravity.Forward(true)
        val middle = CaretString(" ab c ", 2, gravity).trimmed()
        assertEquals("ab c" to 1, middle.string to middle.caretPosition)
        assertEquals(0, CaretString("  ab", 0, gravity).trimmed().caretPosition)
        assertEquals(2, CaretString("ab  ", 4, gravity).trimmed().caretPosition)
    }
}

package input.mask

data class CaretString(

    /**
     * The entire string.
     */
    val string: String,

    /**
     * The cursor position.
     */
    val caretPosition: Int,

    /**
     * The caret position gravity sets the "direction" for the caret.
     */
    val caretGravity: CaretGravity,
) {

    fun trimmed(): CaretString {

        val trimmedFormattedText = string.trim()
        // The caret keeps its character: the leading spaces are taken off, within the trimmed
        // text. " ab c " with caret 2 gives 1.
        val newCaretPosition = (caretPosition - (string.length - string.trimStart().length)).coerceIn(0, trimmedFormattedText.length)

        return CaretString(trimmedFormattedText, newCaretPosition, caretGravity)
    }

    sealed class CaretGravity {
        class Forward(val value: Boolean) : CaretGravity()
        class Backward(val value: Boolean) : CaretGravity()

        /**
         * A Forward or Backward created with false counts as neither direction.
         */
        val isForward: Boolean get() = this is Forward && this.value
        val isBackward: Boolean get() = this is Backward && this.value
    }
}

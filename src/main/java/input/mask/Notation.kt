package input.mask

/**
 * Specifies the mask notation.
 *
 * Specifies the character which may appear in the associated position of the formatted text.
 *
 * @property characterSet A list of characters which can be accepted as an input for this position.
 * @property character Representation or a mask (placeholder) for this position.
 * @property isOptional True if the character can be omitted.
 */
internal class Notation(

    val character: Char,

    val characterSet: String,

    val isOptional: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // All three fields count, matching hashCode.
        return other is Notation
                && this.character == other.character
                && this.characterSet == other.characterSet
                && this.isOptional == other.isOptional
    }

    override fun hashCode(): Int {
        var result = character.hashCode()
        result = 31 * result + characterSet.hashCode()
        // The optional flag adds 1 or 0 to the combined hash.
        result = 31 * result + if (isOptional) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Notation(character=$character, characterSet=$characterSet, isOptional=$isOptional)"
    }
}

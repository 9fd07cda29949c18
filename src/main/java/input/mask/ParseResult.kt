package input.mask

/**
 * Result of one transition: the node to continue from, and the emitted character, if any.
 */
internal class ParseResult(
    val state: ParserNode,
    val character: Char?,
    val isAccepted: Boolean,

    /**
     * The character which has not been placed to the formatted text automatically, if any.
     */
    val fillCharacter: Char?
)

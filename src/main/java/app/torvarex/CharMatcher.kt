package app.torvarex

import parser.ParseResult
import parser.ParserNode

/**
 * Matches a single character and reports the expected character as its output value.
 */
class CharMatcher(child: ParserNode?, private val c: Char) : ParserNode(child) {
    override fun next(c: Char): ParseResult {
        // On a mismatch the result carries the expected character, not the input one, and still
        // moves to the child state.
        return if (this.c == c) ParseResult(
            nextState(),
            c,
            true,
            c
        ) else ParseResult(nextState(), this.c, false, this.c)
    }

    /**
     * Skipping without input counts as no match but keeps the expected character as the output.
     */
    override fun epsilon(): ParseResult {
        return ParseResult(nextState(), c, false, c)
    }

    override fun toString(): String {
        return "{$c} -> " + (if (child == null) "null" else child.toString())
    }
}

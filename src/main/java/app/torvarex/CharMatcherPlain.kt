package app.torvarex

import parser.ParseResult
import parser.ParserNode

/**
 * Same as CharMatcher, but its results carry a null output value, so matched characters are not
 * emitted.
 */
class CharMatcherPlain(child: ParserNode, private val c: Char) : ParserNode(child) {
    override fun next(c: Char): ParseResult {
        return if (this.c == c) ParseResult(
            nextState(),
            c,
            true,
            null
        ) else ParseResult(nextState(), this.c, false, null)
    }

    /**
     * Takes a non-null child, unlike CharMatcher, so it can never end a chain.
     */
    override fun epsilon(): ParseResult {
        return ParseResult(nextState(), c, false, null)
    }

    override fun toString(): String {
        return "" + c + " -> " + (if (child == null) "null" else child.toString())
    }
}

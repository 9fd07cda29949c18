/*
 * Behaves like CharMatcher, matching one fixed character and moving to the parent, but passes null
 * as the last ParseResult value instead of the character.
 */
package app.torvarex

import input.mask.ParseResult
import input.mask.ParserNode

internal class CharMatcherPlain(child: ParserNode, private val c: Char) : ParserNode(child) {
    override fun transition(c: Char): ParseResult {
        return if (this.c == c) ParseResult(
            requireParent(),
            c,
            true,
            null
        ) else ParseResult(requireParent(), this.c, false, null)
    }

    override fun getEndTransition(): ParseResult {
        return ParseResult(requireParent(), c, false, null)
    }

    override fun toString(): String {
        return "" + c + " -> " + (if (parent == null) "null" else parent.toString())
    }
}

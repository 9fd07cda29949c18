/*
 * Parser node for one fixed character. A match reports the input character with true; a mismatch,
 * or the end of input, reports the node's own character with false. Every result leads to the
 * parent node.
 */
package app.torvarex

import input.mask.ParseResult
import input.mask.ParserNode

internal class CharMatcher(child: ParserNode?, private val c: Char) : ParserNode(child) {
    override fun transition(c: Char): ParseResult {
        return if (this.c == c) ParseResult(
            requireParent(),
            c,
            true,
            c
        ) else ParseResult(requireParent(), this.c, false, this.c)
    }

    override fun getEndTransition(): ParseResult {
        return ParseResult(requireParent(), c, false, c)
    }

    override fun toString(): String {
        return "{$c} -> " + (if (parent == null) "null" else parent.toString())
    }
}

package app.torvarex

import input.mask.ParseResult
import input.mask.ParserNode

/**
 * Terminal node with no child; transition returns null for any character, which ends matching.
 */
internal class EndOfLineMatcher() : ParserNode(null) {
    override fun transition(c: Char): ParseResult? {
        return null
    }

    override fun toString(): String {
        return "EOL"
    }
}

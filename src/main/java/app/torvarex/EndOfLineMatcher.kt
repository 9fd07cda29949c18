package app.torvarex

import parser.ParseResult
import parser.ParserNode

/**
 * Terminal node with no child; next returns null for any character, which ends matching.
 */
class EndOfLineMatcher() : ParserNode(null) {
    override fun next(c: Char): ParseResult? {
        return null
    }

    override fun toString(): String {
        return "EOL"
    }
}

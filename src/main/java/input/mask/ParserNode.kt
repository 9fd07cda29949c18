/*
 * Base node of a character parser: transition maps a character to a result, and requireParent
 * throws on a root.
 */
package input.mask

internal abstract class ParserNode(
    /**
     * The parent node of this node.
     */
    val parent: ParserNode?
) {

    abstract fun transition(character: Char): ParseResult?

    open fun getEndTransition(): ParseResult? = null

    override abstract fun toString(): String

    open fun requireParent(): ParserNode {
        return parent!!
    }
}

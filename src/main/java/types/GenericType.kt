package types

/** Generic types captured by subclassing: `object : GenericType.Reference<T>() {}` keeps T. */
object GenericType {
    /**
     * It is abstract, so T can only be kept by a subclass.
     */
    abstract class Reference<T>
}

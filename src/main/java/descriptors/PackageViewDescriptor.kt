package descriptors

import names.FqName
import scopes.MemberScope

interface PackageViewDescriptor : Descriptor {

    val fragments: List<PackageFragmentDescriptor>

    val fqName: FqName

    /**
     * True when no fragment contributes to this package.
     */
    val isEmpty: Boolean get() = fragments.isEmpty()


    fun getMemberScope(): MemberScope


    fun getModule(): StorageManager

}

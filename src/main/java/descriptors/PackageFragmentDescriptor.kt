package descriptors

import names.FqName
import scopes.MemberScope

/**
 * Several fragments may share one fqName.
 */
interface PackageFragmentDescriptor : ContainerDescriptor {
    fun getModule(): StorageManager

    val fqName: FqName

    fun getMemberScope(): MemberScope
}

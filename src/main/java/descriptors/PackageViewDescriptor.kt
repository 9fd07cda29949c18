/*
 * Describes a package as the list of fragments that make it up, with its name, member scope and
 * storage manager.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface PackageViewDescriptor : DeclarationDescriptor {

    val fragments: List<PackageFragmentDescriptor>

    val fqName: FqName

    /**
     * A view with no fragments reports itself as empty.
     */
    val isEmpty: Boolean get() = fragments.isEmpty()


    fun getMemberScope(): MemberScope


    fun getModule(): StorageManager

}

/*
 * Descriptor of one fragment of a package, giving its fully qualified name, its member scope and a
 * storage manager.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface PackageFragmentDescriptor : ClassOrPackageFragmentDescriptor {
    fun getModule(): StorageManager

    val fqName: FqName

    fun getMemberScope(): MemberScope
}

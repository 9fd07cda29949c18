/*
 * Answers fragment and subpackage queries by scanning a fixed collection of fragments on each
 * call.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class PackageFragmentProviderImpl(private val packageFragments: Collection<PackageFragmentDescriptor>) : PackageFragmentProvider {
    override fun getPackageFragments(fqName: FqName) =
        packageFragments.filter { it.fqName == fqName }

    /**
     * Only direct children count: with fragments a, a.b and a.b.c, asking for a gives {a.b}; the
     * root is skipped, and the set collapses fragments that share a name.
     */
    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: (Name) -> Boolean
    ) = packageFragments.asSequence()
        .map { it.fqName }
        .filter { !it.isRoot() && it.parent() == fqName }
        .toSet()
}

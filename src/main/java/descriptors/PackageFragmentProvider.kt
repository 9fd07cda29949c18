package descriptors

import names.FqName
import names.Name

interface PackageFragmentProvider {
    /**
     * Returns an empty list when nothing matches.
     */
    fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor>

    fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: (Name) -> Boolean
    ): Collection<FqName>
}

/*
 * Finds one BuiltInsLoader implementation through java.util.ServiceLoader and caches it for the
 * process. Implementations build the PackageFragmentProvider that serves built-in declarations for
 * a module.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageProvider(
        storageManager: StorageManager, module: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>, platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider, isFallback: Boolean
    ): PackageFragmentProvider

    companion object Holder {

        /**
         * Uses PUBLICATION mode, so concurrent first callers may each run the lookup, but only one
         * result is stored. Only the first implementation found is used. If none is found, an
         * IllegalStateException is thrown and the lookup runs again on the next call.
         */
        @get:JvmName("loadInstance")
        private val instance by lazy(LazyThreadSafetyMode.PUBLICATION) {
            val it = ServiceLoader.load(
                BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader
            ).firstOrNull()
            it
                ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
        fun getInstance(): BuiltInsLoader = instance
    }
}

/*
 * Adds no members to PackageFragmentDescriptor and only tags implementing fragments by type.
 */
package app.builtins

import descriptors.PackageFragmentDescriptor

interface BuiltInsMarker : PackageFragmentDescriptor {

}

/*
 * Reports whether the device declares the leanback feature; a null context or package manager
 * gives false.
 */
package device

import android.content.Context
import android.content.pm.PackageManager

object LeanbackDetector {

    fun isLeanbackDevice(context: Context?) = context?.packageManager?.hasSystemFeature(
        PackageManager.FEATURE_LEANBACK
    ) == true
}

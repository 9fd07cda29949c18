/*
 * Answers connectivity and permission questions: whether Bluetooth is on, whether there is
 * validated internet, whether location services are on and whether fine location is granted. The
 * location checks take their Context from CymeriaIoTSDK.context, while hasInternet takes a
 * caller's Context.
 */
package app.log

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.location.LocationManagerCompat
import com.cymeria.iot.sdk.data.external.manager.CymeriaIoTSDK

object DeviceStatus {
    val instance get() = this

    fun isBluetoothEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    fun hasInternet(context: Context?): Boolean {
        // A null context or a missing connectivity service gives false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false

        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)


        // VALIDATED means the system confirmed working internet on that network, so a connected
        // network without it reports false, and no active network gives null capabilities and
        // false.
        return networkCapabilities != null && (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }

    fun isLocationEnabled(): Boolean {

        val context = CymeriaIoTSDK.context
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun hasFineLocationPermission(): Boolean {
        val context = CymeriaIoTSDK.context
        // Zero is PackageManager.PERMISSION_GRANTED; a null SDK context counts as not granted.
        return context != null && (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == 0)
    }
}

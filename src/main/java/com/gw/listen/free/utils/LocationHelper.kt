/*
 * Listens for location fixes from the network provider and reverse-geocodes each one, storing the
 * first address's adminArea through CacheUtil.setSheng and its locality through CacheUtil.setShi.
 * requestLocationUpdates registers the listener and removeLocationUpdates unregisters it.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.io.IOException
import java.util.Locale

class LocationHelper(private val context: Context) {
    private var locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                // Asks for at most one address; the call blocks, and an IOException from the
                // geocoding service is only logged.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    val sheng = addresses[0].adminArea
                    val city = addresses[0].locality
                    // A null adminArea or locality leaves the previously cached value unchanged.
                    sheng?.let { CacheUtil.setSheng(it) }
                    city?.let { CacheUtil.setShi(it) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    fun requestLocationUpdates() {
        try {
            // A minimum time and distance of 0 request every fix the provider delivers; the
            // SecurityException thrown without location permission is only logged.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0, 0f, locationListener
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun removeLocationUpdates() {
        locationManager.removeUpdates(locationListener)
    }
}

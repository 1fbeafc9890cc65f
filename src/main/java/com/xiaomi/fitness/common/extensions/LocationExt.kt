/*
 * Asks the system LocationManager whether GPS alone, or either GPS or network location, is
 * enabled, and answers false when that service cannot be obtained.
 */
package com.xiaomi.fitness.common.extensions

import android.content.Context
import android.location.LocationManager

@Suppress("unused")
fun Context.isGpsEnable(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        ?: return false
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.isLocationEnable(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        ?: return false
    // Any exception from the provider queries is swallowed and reported as location being off.
    try {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (e: Exception) {
    }
    return false
}

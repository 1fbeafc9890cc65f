/*
 * Checks runtime permissions against the application context. It can list the denied permissions,
 * or give one yes-or-no answer for a whole array, and it holds the fixed Bluetooth and location
 * arrays. isBluetoothPermissionGrantedForS is the gate that bond-state lookup and the
 * PermissionCheck aspect rely on. Below Android S it always passes, because these three Bluetooth
 * runtime permissions only exist from S on.
 */
package com.mi.earphone.bluetoothsdk.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.xiaomi.fitness.common.extensions.getApplication

/**
 * Denied entries come back in input order, and duplicates in the input are kept.
 */
fun checkNonGrantedPermissions(permissions: Array<String>): MutableList<String> {
    val nonGrantedPermissions = mutableListOf<String>()
    for (item in permissions) {
        if (ContextCompat.checkSelfPermission(getApplication(), item)
            != PackageManager.PERMISSION_GRANTED
        ) {
            nonGrantedPermissions.add(item)
        }
    }
    return nonGrantedPermissions
}

/** The same check, called on the permission array. */
@JvmName("nonGrantedOf")
fun Array<String>.checkNonGrantedPermissions(): MutableList<String> = checkNonGrantedPermissions(this)

fun checkPermissions(permissions: Array<String>): Boolean {
    val nonGrantedPermissions = checkNonGrantedPermissions(permissions)
    // An empty array yields an empty list, so it counts as granted.
    return nonGrantedPermissions.isEmpty()
}

/**
 * Lazy, so the array is built once on first access and shared afterwards.
 */
val bluetoothPermissionsForAndroidS by lazy {
    arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT
    )
}

val locationPermissions by lazy {
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

internal fun isBluetoothPermissionGrantedForS() : Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return true
    }
    // apply logs only when the check fails and returns the boolean unchanged.
    return checkPermissions(bluetoothPermissionsForAndroidS).apply {
        if (!this) {
            logi("lack BluetoothPermission for androidS")
        }
    }
}

package com.mi.earphone.bluetoothsdk.util

/**
 * Marks a function that needs the Bluetooth permission; BluetoothPermissionAspect matches it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionCheck

typealias BluetoothPermissionRequired = PermissionCheck

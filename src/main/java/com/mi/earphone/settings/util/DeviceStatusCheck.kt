package com.mi.earphone.settings.util

// Marks functions that may only run while the active device is connected
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class DeviceStatusCheck

package com.mi.earphone.settings.net

import com.xiaomi.fitness.common.extensions.application

import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved once on first access; the application must already be set up, or the lookup fails.
 */
val deviceSettingsRequest: DeviceSettingsRequest by lazy {
    val entryPoint = EntryPointAccessors.fromApplication(
        application,
        DeviceSettingsPoint::class.java
    )
    // Later reads return this same instance.
    entryPoint.deviceSettingsRequest
}

/** The same request object, in the call form the recording and translation screens use. */
@JvmName("deviceSettingsRequestOf")
fun getDeviceSettingsRequest(): DeviceSettingsRequest = deviceSettingsRequest

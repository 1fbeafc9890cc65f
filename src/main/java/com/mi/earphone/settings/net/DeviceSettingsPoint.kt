package com.mi.earphone.settings.net

import h8.EntryPoint
import h8.InstallIn

import v8.SingletonComponent

/**
 * Hilt entry point so code outside injected classes can reach the singleton-scoped request object.
 */
@InstallIn(SingletonComponent::class)
@EntryPoint
interface DeviceSettingsPoint {
    val deviceSettingsRequest: DeviceSettingsRequest
}

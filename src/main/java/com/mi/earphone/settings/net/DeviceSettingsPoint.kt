/*
 * Hilt entry point on the singleton component; the lazy deviceSettingsRequest property reads it
 * through EntryPointAccessors.fromApplication.
 */
package com.mi.earphone.settings.net

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EntryPoint
interface DeviceSettingsPoint {
    val deviceSettingsRequest: DeviceSettingsRequest
}

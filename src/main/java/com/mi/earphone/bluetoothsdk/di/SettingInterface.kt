/*
 * Hilt entry point whose getDeviceSetting backs the lazy IDeviceSetting accessor.
 */
package com.mi.earphone.bluetoothsdk.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SettingInterface {
    fun getDeviceSetting(): IDeviceSetting
}

/*
 * Binds DeviceSettingImpl as the IDeviceSetting implementation in Hilt's singleton component.
 * @Binds adds no scope, so reuse comes from the lazy accessor.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.setting.DeviceSettingImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SettingModule {

    // 绑定 IDeviceSetting 到 DeviceSettingImpl
    @Binds
    abstract fun bindSetting(
        set: DeviceSettingImpl
    ): IDeviceSetting
}

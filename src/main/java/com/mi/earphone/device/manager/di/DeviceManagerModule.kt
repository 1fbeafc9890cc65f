/*
 * Tells Hilt to supply DeviceManagerImpl wherever DeviceManager is requested, and
 * DeviceManagerPageHelperImpl for DeviceManagerPageHelper, both in the application-wide singleton
 * component that the entry points read from.
 */
package com.mi.earphone.device.manager.di

import com.mi.earphone.device.manager.DeviceManagerPageHelperImpl
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceManagerPageHelper
import com.mi.earphone.device.manager.manager.DeviceManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DeviceManagerModule {
    @Binds
    abstract fun bindDeviceManager(manager: DeviceManagerImpl): DeviceManager

    @Binds
    abstract fun bindPageHelper(helper: DeviceManagerPageHelperImpl): DeviceManagerPageHelper
}

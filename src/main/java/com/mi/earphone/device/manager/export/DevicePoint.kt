/*
 * A Hilt entry point that hands the singleton DeviceManager to code outside injection, read by
 * DeviceManager.instance.
 */
package com.mi.earphone.device.manager.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DevicePoint {
    val deviceManager: DeviceManager
}

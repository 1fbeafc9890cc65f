/*
 * Hilt entry point that lets code outside injection reach the singleton DeviceRequest from the
 * application component.
 */
package com.mi.earphone.device.manager.net

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DevicePoint {
    fun getDeviceRequest(): DeviceRequest
}

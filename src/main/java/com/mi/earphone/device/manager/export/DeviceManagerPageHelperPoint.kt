/*
 * A Hilt entry point that hands the singleton DeviceManagerPageHelper to code that cannot receive
 * injection.
 */
package com.mi.earphone.device.manager.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DeviceManagerPageHelperPoint {

    val pageHelper: DeviceManagerPageHelper
}

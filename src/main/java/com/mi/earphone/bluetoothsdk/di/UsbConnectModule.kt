/*
 * Binds UsbConnectImpl as the IUsbConnect implementation in Hilt's singleton component, which is
 * what UsbInterface.getUsbConnect returns to the lazy USB accessor.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.usb.IUsbConnect
import com.mi.earphone.bluetoothsdk.usb.UsbConnectImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UsbConnectModule {

    // 绑定 IUsbConnect 到 UsbConnectImpl
    @Binds
    abstract fun bindUsbConnect(
        set: UsbConnectImpl
    ): IUsbConnect
}

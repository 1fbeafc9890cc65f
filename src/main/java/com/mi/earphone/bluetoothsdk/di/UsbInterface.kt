/*
 * Hilt entry point that lets the lazy IUsbConnect accessor fetch its binding from outside injected
 * classes.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.usb.IUsbConnect
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UsbInterface {
    fun getUsbConnect(): IUsbConnect
}

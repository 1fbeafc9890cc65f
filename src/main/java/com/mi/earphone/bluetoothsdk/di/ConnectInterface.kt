/*
 * Hilt entry point on the singleton component, through which the lazy IBluetoothConnect accessor
 * obtains its binding.
 */
package com.mi.earphone.bluetoothsdk.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ConnectInterface {
    fun getBluetoothConnect(): IBluetoothConnect
}

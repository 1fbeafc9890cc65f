/*
 * Tells Hilt to supply BluetoothConnectImpl wherever IBluetoothConnect is requested in the
 * singleton component. @Binds adds no scope of its own, so any caching depends on the
 * implementation class.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ConnectModule {

    // 绑定 IBluetoothConnect 到 BluetoothConnectImpl
    @Binds
    abstract fun bindConnect(
        connect: BluetoothConnectImpl
    ): IBluetoothConnect
}

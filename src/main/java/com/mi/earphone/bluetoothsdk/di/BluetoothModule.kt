/*
 * Gives code outside Hilt injection one cached instance each of the Bluetooth, device-setting and
 * USB services. Each instance is fetched from Hilt's singleton component through its entry point
 * interface.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.usb.IUsbConnect
import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved once, on first read, so Hilt's application component must exist by then. Later reads
 * return that same object even if the binding itself is unscoped.
 */
val IBluetoothConnect.Companion.instance: IBluetoothConnect by lazy {
    EntryPointAccessors.fromApplication(getApplication(), ConnectInterface::class.java).getBluetoothConnect()
}

val IDeviceSetting.Companion.instance: IDeviceSetting by lazy {
    EntryPointAccessors.fromApplication(getApplication(), SettingInterface::class.java).getDeviceSetting()
}

val IUsbConnect.Companion.instance: IUsbConnect by lazy {
    EntryPointAccessors.fromApplication(getApplication(), UsbInterface::class.java).getUsbConnect()
}

@JvmName("getIBluetoothConnectInstance")
fun IBluetoothConnect.Companion.getInstance(): IBluetoothConnect = instance

/**
 * Distinct JVM names keep this function and the one-argument getInstance below from compiling to
 * the same static getInstance(Companion) signature.
 */
@JvmName("getIDeviceSettingInstance")
fun IDeviceSetting.Companion.getInstance(): IDeviceSetting = instance

@JvmName("getIUsbConnectInstance")
fun IUsbConnect.Companion.getInstance(): IUsbConnect = instance

/** The same instance, in the call form the recorders use: getInstance(IDeviceSetting). */
@JvmName("getIDeviceSettingOf")
fun getInstance(companion: IDeviceSetting.Companion): IDeviceSetting = companion.instance

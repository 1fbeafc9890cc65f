package com.mi.earphone.device.manager.manager

import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.util.checkDeviceConnect
import com.mi.earphone.device.manager.cache.DeviceHistroyCache

internal suspend fun DeviceManagerImpl.removeDeviceAction(address: String) {
    // Addresses with no history entry are ignored.
    val deviceEntity =
        DeviceHistroyCache.getInstance().histroyMap[address] ?: return

    removeDevice(deviceEntity)
    val bluetoothDeviceExt = deviceEntity.deviceInfo?.mBluetoothDeviceExt
    // The channel is closed only when the entry carries a device object and the address still
    // reports connected.
    if (bluetoothDeviceExt != null && address.checkDeviceConnect()) {
        IBluetoothConnect.instance.disconnectChannel(bluetoothDeviceExt)
    }
}

/*
 * Clears the direct-SPP flag on the device and returns the same instance, leaving channelType
 * unchanged.
 */
package com.mi.earphone.bluetoothsdk.connect

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

/**
 *
 * 检查默认的BLE连接通道
 *
 */
class ChooseDefaultBleChannelStrategy : IChooseConnectChannelStrategy {
    override fun getConnectBluetoothExt(bluetoothDeviceExt: BluetoothDeviceExt): BluetoothDeviceExt {
        bluetoothDeviceExt.setIsDirectlyConnectSpp(false)
        return bluetoothDeviceExt
    }
}

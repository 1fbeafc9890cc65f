/*
 * Leaves the device untouched and returns it, so it keeps whatever channel settings it already
 * carries.
 */
package com.mi.earphone.bluetoothsdk.connect

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

/**
 *
 * 检查默认的SSP连接通道
 *
 */
class ChooseDefaultSynChannelStrategy : IChooseConnectChannelStrategy {
    override fun getConnectBluetoothExt(bluetoothDeviceExt: BluetoothDeviceExt): BluetoothDeviceExt =
        bluetoothDeviceExt
}

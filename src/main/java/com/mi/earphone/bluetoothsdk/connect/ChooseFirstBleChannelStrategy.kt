/*
 * Clears the direct-SPP flag. It sets the flag again, with channelType 1, only when a config
 * exists and reports a first BLE connect for the device's BLE address.
 */
package com.mi.earphone.bluetoothsdk.connect

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

/**
 *
 * 检查首次连接使用BLE
 *
 */
class ChooseFirstBleChannelStrategy: IChooseConnectChannelStrategy {
    override fun getConnectBluetoothExt(bluetoothDeviceExt: BluetoothDeviceExt): BluetoothDeviceExt {
        bluetoothDeviceExt.setIsDirectlyConnectSpp(false)
        val config = BluetoothProxy.instance.mBluetoothEngineConfig
        config?.let {
            val bleAddress =  bluetoothDeviceExt.bleAddress
            //首次BLE连接的设备直接连接
            if(it.isFirstBleConnect(bleAddress)) run {
                bluetoothDeviceExt.setIsDirectlyConnectSpp(true)
                // Without a config, or on a later connect, channelType keeps its prior value.
                bluetoothDeviceExt.channelType = 1
            }
        }
        return bluetoothDeviceExt
    }
}

/*
 * Handles fast-connect data for a device by logging it and checking the fifth byte. When that
 * byte's leading bit is 0, it starts a system device list sync on the io dispatcher through
 * SyncConnectOperation's singleton. The device argument is only logged. One shared instance is
 * exposed as mInstance, created by Holder.
 */
package com.mi.earphone.device.manager.sync

import android.bluetooth.BluetoothDevice
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil

class MiuiFastConnectManager {

    fun connectBleDevice(bluetoothDevice: BluetoothDevice?, fastConnectData: ByteArray?) {
        Logger.i(
            TAG,
            "connectBleDevice " + bluetoothDevice + ",fastConnectData=" + ByteUtil.byteToString(fastConnectData) +
                ",size=" + fastConnectData?.size
        )
        // The size check also covers empty arrays, because index 4 must exist before the fifth
        // byte is read.
        if (fastConnectData == null || fastConnectData.isEmpty() || fastConnectData.size < 5) {
            return
        }
        val bytes2bits = ByteUtil.bytes2Bits(fastConnectData[4])
        Logger.i(TAG, "connectBleDevice bytes2bits=" + bytes2bits)
        // 第5个字节的最高位为0时同步系统设备列表
        if (bytes2bits.length == 8 && bytes2bits[0] == '0') {
            // Runs the sync off the calling thread.
            io {
                SyncConnectOperation.instance.syncSystemDeviceList()
            }
        }
    }

    companion object {
        const val TAG = "MiuiFastConnectManager"
        val mInstance = Holder.connectManager
    }

    /**
     * 单例持有者
     */
    object Holder {
        val connectManager: MiuiFastConnectManager = MiuiFastConnectManager()
    }
}

/*
 * Decides whether a device connects directly over SPP, from its Miui Quick Link version and the
 * system's classic connections. A device reporting any version other than 2 always connects
 * directly. Otherwise, direct connect is chosen when the system lists the classic device as
 * connected. Failing that, it needs a Xiaomi ROM and a bonded device. channelType is set to 1 in
 * every case and the same object is returned.
 */
package com.mi.earphone.bluetoothsdk.connect

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.util.getBondState
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.utils.RomUtils

/**
 *
 * 检查是否使用SSP的连接通道
 *
 */
class ChooseSppChannelStrategy : IChooseConnectChannelStrategy {

    private fun isConnectV2Device(bluetoothDeviceExt: BluetoothDeviceExt): Boolean {
        val vid = bluetoothDeviceExt.vendorID
        val pid = bluetoothDeviceExt.productID
        val version = BluetoothProxy.instance.mBluetoothEngineConfig?.getMiuiQuickLinkVersion(vid, pid)
        logi("ChooseSppChannelStrategy isConnectV2Device version=$version,vid=$vid，pid=$pid")
        // A null version, from a missing config or an unread value, counts as V2. So versions 1 or
        // 3 give false, while null or 2 give true.
        return version == null || version == 2
    }

    override fun getConnectBluetoothExt(bluetoothDeviceExt: BluetoothDeviceExt): BluetoothDeviceExt {
        //判断版本，非V2设备直接连接SPP
        if (isConnectV2Device(bluetoothDeviceExt)) {
            val connectedDevices: List<BluetoothDevice> =
                BluetoothConnectManager.instance.getSystemConnectBtDevices()
            if (connectedDevices.isEmpty() || bluetoothDeviceExt.edrDevice == null || !connectedDevices.contains(
                    bluetoothDeviceExt.edrDevice
                )
            ) {
                //系统未连接该设备时，仅小米系统且设备已配对才直接连接
                bluetoothDeviceExt.setIsDirectlyConnectSpp(
                    RomUtils.isXiaomi && getBondState(bluetoothDeviceExt.edrDevice) == BluetoothDevice.BOND_BONDED
                )
            } else {
                bluetoothDeviceExt.setIsDirectlyConnectSpp(true)
            }
        } else {
            bluetoothDeviceExt.setIsDirectlyConnectSpp(true)
        }
        bluetoothDeviceExt.channelType = 1
        return bluetoothDeviceExt
    }
}

/*
 * Answers the Bluetooth SDK's ICustomizeCommWay queries from the engine config held on
 * BluetoothProxy, the OTA state and the connection manager. When no config is set, transport
 * choice falls back to BR/EDR and device visibility to false. Choosing which classic device to
 * drop is left to a disconnect strategy. That strategy is picked again on each call from the
 * maximum number of connected audio devices.
 */
package com.mi.earphone.bluetoothsdk.config

import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.interfaces.ICustomizeCommWay

private const val CONNECT_CHANNEL_TYPE_BLE = 1
private const val CONNECT_CHANNEL_TYPE_DEFAULT = 0
const val CONNECT_CHANNEL_TYPE_SPP = 2

class CustomizeCommWayProxy : ICustomizeCommWay {

    override fun createBondWithoutDialog(address: String?, transport: Int): Boolean = false
    override fun getCustomizeCommWay(vid: Int, pid: Int): Int {
        val config = BluetoothProxy.instance.mBluetoothEngineConfig
        val type = config?.getConnectChannelType(vid, pid) ?: CONNECT_CHANNEL_TYPE_DEFAULT
        // Only channel type 1 selects TRANSPORT_AUTO. A value of 0, 2 or anything else selects
        // TRANSPORT_BREDR, and so does the default used when the config is absent.
        return if(type == CONNECT_CHANNEL_TYPE_BLE) BluetoothDevice.TRANSPORT_AUTO else BluetoothDevice.TRANSPORT_BREDR
    }

    override fun isFastPairDevice(vid: Int, pid: Int): Boolean = false

    override fun getDeviceToActive(): BluetoothDevice? {
        var device: BluetoothDevice? = null
        // Outside an OTA this returns null. During one it returns the classic device of the device
        // being updated, which may itself be null.
        if (DeviceOtaManager.getInstance().isOtaing(null)) {
            device = DeviceOtaManager.getInstance().getOtaDeviceExt()?.edrDevice
            logi("CustomizeCommWayProxy getDeviceToActive $device")
        }
        return device
    }
    override fun getDeviceToDisconnect(edrDevice: BluetoothDevice?): BluetoothDevice? {
        val disconnectDevice = disconnectStrategy.getNeedDisconnectDevice(edrDevice)
        logi("CustomizeCommWayProxy getDeviceToDisconnect $disconnectDevice")
        return disconnectDevice
    }

    /**
     * A new strategy object is built on every read, so a change in the audio device limit takes
     * effect on the next disconnect query.
     */
    private val disconnectStrategy : IDisconnectEdrStrategy get() {

        return if(BluetoothConnectManager.instance.getMaxConnectedAudioDevices() == 1){
            SingleDisconnectEdrStrategy()
        }else{
            MultiDisconnectEdrStrategy()
        }
    }

    override fun judgeDeviceMatchAppVersion(vid: Int, pid: Int): Boolean {
        val config = BluetoothProxy.instance.mBluetoothEngineConfig
        val isSupportShowDevice = config?.isSupportShowDevice(vid, pid) ?: false
        logi("CustomizeCommWayProxy judgeDeviceMatchAppVersion $isSupportShowDevice vid=$vid pid=$pid")
        return isSupportShowDevice
    }
}

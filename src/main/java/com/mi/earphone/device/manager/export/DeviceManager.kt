/*
 * Sets the contract for tracking earphone models, the device being connected and the active model,
 * and for address-based edits, config lookups by vid and pid, and connection requests.
 * DeviceManagerModule binds it to DeviceManagerImpl in the singleton component. Code outside Hilt
 * injection reaches that one object through the companion's instance extension.
 */
package com.mi.earphone.device.manager.export

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

interface DeviceManager {
    val deviceModelList: List<DeviceModel>

    val connectingDevice: BluetoothDeviceExt?

    val currentActiveDeviceModel: DeviceModel?

    fun removeDevice(address: String)

    fun renameDeviceName(name: String, address: String)

    fun loadDeviceConfigList()

    fun getDeviceSN(address: String): String

    fun getExtraInfo(vid: Int?, pid: Int?): DeviceExtraInfoBean?

    fun isSupportSingleEarphoneReplace(vid: Int?, pid: Int?): Boolean

    fun getDeviceModel(vid: Int, pid: Int): String

    fun getDevicePdid(vid: Int, pid: Int): Int

    fun sendCurrentCountryToDevice(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, country: String)

    fun syncSystemDeviceList()

    /**
     * Both connect methods make the callback optional, with null as the default.
     */
    fun tryConnect(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack? = null
    )

    fun connect(
        deviceExt: BluetoothDeviceExt,
        callBack: IBluetoothConnect.JudgeConnectCallBack? = null
    )

    //决定显示哪个耳机模型
    fun setCurrentModel(deviceModel: DeviceModel?)

    companion object {
        const val LIVEDATA_DEVICE_MODEL = "device_model"
    }
}

/*
 * Chooses the setting implementation for a device by its type and forwards each request to it. A
 * new USB or Bluetooth implementation is made on each call, so nothing is cached between requests.
 * The request methods that take nullable device info and need it return early on null.
 * getFunctionConfig and getOtaConfig instead pass null through, which selects the Bluetooth
 * branch.
 */
package com.mi.earphone.bluetoothsdk.setting

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.IDeviceSettingInternal
import com.mi.earphone.bluetoothsdk.setting.bigdata.BigDataTransferImpl
import com.mi.earphone.bluetoothsdk.setting.bigdata.IBigDataTransfer
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceSettingImpl @Inject constructor() : IDeviceSetting {

    // device type 2 is a USB device, everything else goes over Bluetooth
    private fun getSettingInstance(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): IDeviceSettingInternal? {
        // A null device info gives a null type, which falls to the else branch. So this always
        // returns an instance despite the nullable return type.
        return when (miEarphoneDeviceInfo?.mDeviceType) {
            2 -> {
                UsbDeviceSettingImpl()
            }
            else -> {
                BluetoothDeviceSettingImpl()
            }
        }
    }

    override fun bigDataTramsfer(): IBigDataTransfer {
        // Returns a new BigDataTransferImpl on each call, independent of any device.
        return BigDataTransferImpl()
    }

    override fun getDeviceConfigMore(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?) {
        if (miEarphoneDeviceInfo == null) return
        getSettingInstance(miEarphoneDeviceInfo)?.getDeviceConfigMore(miEarphoneDeviceInfo)
    }

    override fun getElectricInfo(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?) {
        if (miEarphoneDeviceInfo == null) return
        getSettingInstance(miEarphoneDeviceInfo)?.getElectricInfo(miEarphoneDeviceInfo)
    }

    override fun getFunctionConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): IFunctionConfig {
        // getSettingInstance always returns an instance, so the !! does not throw here, even for
        // null device info.
        return getSettingInstance(miEarphoneDeviceInfo)!!.getFunctionConfig()
    }

    override fun getOtaConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): IOtaConfig? {
        return getSettingInstance(miEarphoneDeviceInfo)?.getOtaConfig()
    }

    override fun sendTimeToDevice(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo,
        resultCallBack: ICmdSendResult?
    ) {
        getSettingInstance(miEarphoneDeviceInfo)?.sendTimeToDevice(miEarphoneDeviceInfo, resultCallBack)
    }

    override fun updateDeviceConfig(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        vararg configId: Int
    ) {
        miEarphoneDeviceInfo ?: return
        // The spread operator passes the ids on as a vararg in their original order.
        getSettingInstance(miEarphoneDeviceInfo)?.updateDeviceConfig(
            miEarphoneDeviceInfo,
            *configId
        )
    }
}

/*
 * Internal counterpart of IDeviceSetting that requires non-null device info. Its OTA and function
 * configs are fetched without a device argument and have non-null return types.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig

/**
 * 对内调用的设备设置接口
 */
interface IDeviceSettingInternal {

    fun getElectricInfo(miEarphoneDeviceInfo: MiEarphoneDeviceInfo)

    fun getDeviceConfigMore(miEarphoneDeviceInfo: MiEarphoneDeviceInfo)

    fun getOtaConfig(): IOtaConfig

    fun getFunctionConfig(): IFunctionConfig

    fun updateDeviceConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo, vararg configId: Int)

    /**
     * The null default is declared on the interface, so implementations inherit it and cannot
     * declare their own.
     */
    fun sendTimeToDevice(miEarphoneDeviceInfo: MiEarphoneDeviceInfo,result: ICmdSendResult? = null)

}

/*
 * Public device-setting API, addressed by a MiEarphoneDeviceInfo. It covers config and
 * electric-info queries, OTA and function configs, config updates by id, big-data transfer and
 * time sync.
 */
package com.mi.earphone.bluetoothsdk.di

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bigdata.IBigDataTransfer
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig

interface IDeviceSetting {

    fun getDeviceConfigMore(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?)

    fun getElectricInfo(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?)

    fun getOtaConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): IOtaConfig?

    fun getFunctionConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?): IFunctionConfig

    /**
     * Accepts any number of config ids, including none.
     */
    fun updateDeviceConfig(miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, vararg configId: Int)

    fun bigDataTramsfer(): IBigDataTransfer

    fun sendTimeToDevice(miEarphoneDeviceInfo: MiEarphoneDeviceInfo,result: ICmdSendResult? = null)

    /**
     * This empty companion gives the instance extensions a receiver.
     */
    companion object
}

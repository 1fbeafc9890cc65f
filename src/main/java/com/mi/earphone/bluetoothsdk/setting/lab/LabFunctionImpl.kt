/*
 * Builds two lab-feature settings, find-device and multipoint connection, and sends each through a
 * new SetDeviceConfigHelper, reporting through result.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.helper.SetDeviceConfigHelper
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

internal class LabFunctionImpl : ILabFunction {

    override fun findDevice(deviceExt: BluetoothDeviceExt, deviceType: Int, state: Int, result: ICmdSendResult) {
        val configSetting = DeviceConfigFindDevice()
        // deviceType and state are narrowed to bytes, so only their low 8 bits are sent.
        configSetting.mDeviceType = deviceType.toByte()
        configSetting.mState = state.toByte()
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)
    }

    override fun updateMultiConnection(deviceExt: BluetoothDeviceExt, isEnabled: Boolean, result: ICmdSendResult) {
        val configSetting = DeviceConfigMultipointConnection()
        // The on or off state is taken from isEnabled.
        configSetting.changeState(isEnabled)
        SetDeviceConfigHelper().sendDeviceConfigCmd(deviceExt, configSetting, result)
    }

}

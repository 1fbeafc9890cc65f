/*
 * Handles a config-change notification. A non-empty config list is wrapped, together with the
 * current earphone info, in GetDeviceConfigInfo and posted on the "OnDeviceInfoChange" bus
 * channel. The command is then acknowledged with status 0. Nothing is done without a sender, and
 * when no earphone info is held the post is skipped but the acknowledgement still goes out.
 */
package com.mi.earphone.bluetoothsdk.usb.cmdv2

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyDeviceConfigCmd
import com.xiaomi.fitness.common.bus.LiveDataBus

class DeviceNotifyConfigChangeStrategyV2 : IDeviceCommandStrategyV2 {
    override fun onDeviceCommand(otherDeviceInfo: OtherDeviceInfo?, cmd: CommandBase?) {
        otherDeviceInfo ?: return
        cmd?.let{
            if (it is NotifyDeviceConfigCmd) {
                val deviceConfigParam = it.param
                // configs is asserted non-null, so a null list throws here and no acknowledgement
                // is sent.
                if (deviceConfigParam.configs!!.isNotEmpty()) {
                    //通知设备相关配置变化
                    UsbDeviceManager.mEarphoneDeviceInfo?.let {
                        val mEarphoneDeviceInfo =
                            GetDeviceConfigInfo(it, deviceConfigParam.configs)
                        LiveDataBus.get().with("OnDeviceInfoChange")
                            .setValue(mEarphoneDeviceInfo)
                    }
                }
                it.status = 0
                BluetoothProxy.instance.sendCommandResponseV2(otherDeviceInfo, cmd)
            }
        }
    }
}

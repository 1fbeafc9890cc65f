/*
 * Acknowledges a device-status report, then acts on its events. Any non-null command from a
 * non-null sender is answered with status 0 before its type is checked, so the reply is sent even
 * when nothing else happens. For ReportDeviceStatusCmd, each non-null event equal to
 * ELECTRICITY_CHANGE builds a DeviceElectricInfo from the current earphone info and the reported
 * quantities and passes it to HandleTargetInfoHelper. Other event codes are ignored.
 */
package com.mi.earphone.bluetoothsdk.usb.cmdv2

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.helper.HandleTargetInfoHelper
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReportDeviceStatusCmd

class DeviceNotifyDeviceChangeStrategyV2 : IDeviceCommandStrategyV2 {

    companion object{
        private const val ELECTRICITY_CHANGE = 0x00
    }

    override fun onDeviceCommand(otherDeviceInfo: OtherDeviceInfo?, cmd: CommandBase?) {
        cmd ?: return
        otherDeviceInfo ?: return
        cmd.status = 0
        BluetoothProxy.instance.sendCommandResponseV2(otherDeviceInfo, cmd)
        if(cmd is ReportDeviceStatusCmd) {
            val reportDeviceStatusParam = cmd.param
            //处理事件
            val eventList = reportDeviceStatusParam.eventList
            if (eventList?.isEmpty() == false) {
                // A null or empty event list skips the loop, and an electricity event listed twice
                // triggers two notifications.
                for (status in eventList) {
                    if (status != null) {
                        when (status) {
                            /* 设备电量改变 */
                            ELECTRICITY_CHANGE -> {
                                val mulQuantity: IntArray =
                                    reportDeviceStatusParam.mulQuantity
                                val deviceElectricInfo = DeviceElectricInfo(
                                    null,
                                    UsbDeviceManager.mEarphoneDeviceInfo
                                )
                                deviceElectricInfo.parseList(mulQuantity)
                                HandleTargetInfoHelper.instance
                                    .notifyElectricInfo(deviceElectricInfo)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

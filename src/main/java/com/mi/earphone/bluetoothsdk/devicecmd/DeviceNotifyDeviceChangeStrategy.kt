/*
 * Handles a device status report. While an OTA is running, it replies with status 3 and drops the
 * report. Otherwise it acknowledges with status 0 first; then, for a ReportDeviceStatusCmd, it
 * turns each electricity-change event into electricity info and passes that to the target-info
 * helper. A null command or device is ignored.
 */
package com.mi.earphone.bluetoothsdk.devicecmd

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.helper.HandleTargetInfoHelper
import com.mi.earphone.bluetoothsdk.setting.ota.DeviceOtaManager
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.ReportDeviceStatusCmd

class DeviceNotifyDeviceChangeStrategy: IDeviceCommandStrategy {
    companion object {
        /**
         * Event code in the report's event list that triggers electricity parsing; all other codes
         * are skipped.
         */
        private const val ELECTRICITY_CHANGE = 0x00
    }

    override fun onDeviceCommand(deviceExt: BluetoothDeviceExt?, cmd: CommandBase?) {
        if(cmd == null){
            return
        }
        if(deviceExt == null){
            return
        }

        // During an OTA, the report is answered, but its events are never parsed.
        if(DeviceOtaManager.getInstance().isOtaing(null)){
            cmd.status = 3
            BluetoothProxy.instance.sendCommandResponse(deviceExt, cmd)
            logi("DeviceNotifyDeviceChangeStrategy onDeviceCommand device is otaing")
            return
        }

        // The reply goes out before parsing, so it is sent even when the command is not a
        // ReportDeviceStatusCmd.
        cmd.status = 0
        BluetoothProxy.instance.sendCommandResponse(deviceExt, cmd)

        if(cmd is ReportDeviceStatusCmd){
            val param = cmd.param
            param.eventList?.let {
                if(it.isNotEmpty()){
                    // If the list holds the electricity code twice, the values are parsed and
                    // notified twice.
                    for(event in it){
                        when(event){
                            ELECTRICITY_CHANGE -> {
                                val electricList = param.mulQuantity
                                val device = MiEarphoneDeviceInfo(deviceExt, 2)
                                val deviceElectricInfo = DeviceElectricInfo(null, device)
                                // The electricity values come from mulQuantity, not from the event
                                // list; the first DeviceElectricInfo argument is left null.
                                deviceElectricInfo.parseList(electricList)

                                HandleTargetInfoHelper.instance.notifyElectricInfo(deviceElectricInfo)
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles a device's config-change notification: non-empty configs are published on the
 * OnDeviceInfoChange bus key, then the command is acknowledged with status 0 unless its type is 1.
 * A null device or a command of another type does nothing.
 */
package com.mi.earphone.bluetoothsdk.devicecmd

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.NotifyDeviceConfigCmd
import com.xiaomi.fitness.common.bus.LiveDataBus

class DeviceNotifyConfigChangeStrategy: IDeviceCommandStrategy {
    override fun onDeviceCommand(deviceExt: BluetoothDeviceExt?, cmd: CommandBase?) {
        // Checked first because the device is needed for both the published info and the reply.
        if(deviceExt == null){
            return
        }
        if(cmd is NotifyDeviceConfigCmd){
            val param = cmd.param
            val configs = param.configs
            // A null or empty config list skips publishing but still reaches the acknowledgement
            // below.
            if(!configs.isNullOrEmpty()){
                val device = MiEarphoneDeviceInfo(deviceExt, 2)
                val data = LiveDataBus.get().with("OnDeviceInfoChange")
                data.value = GetDeviceConfigInfo(device, configs)
                // The live screens follow the earphone's recording state (config 68) on its own key.
                GetDeviceConfigInfo(device, configs).getConfigByType(68)?.let { LiveDataBus.get().with("OnDeviceStatusChange").value = it }
            }

            val type = cmd.type
            // Notifications of type 1 are consumed without any reply.
            if(type == 1){
                return
            }

            cmd.status = 0
            BluetoothProxy.instance.sendCommandResponse(deviceExt, cmd)
        }
    }
}

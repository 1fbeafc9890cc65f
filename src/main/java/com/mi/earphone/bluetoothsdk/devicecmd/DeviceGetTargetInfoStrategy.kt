/*
 * Answers a device's target-info request: with parameters, it attaches a host info response that
 * echoes the request mask and sets status 0; without them, it sets status 7 and attaches no
 * response. Commands of any other type are ignored.
 */
package com.mi.earphone.bluetoothsdk.devicecmd

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetHostInfoResponse

class DeviceGetTargetInfoStrategy: IDeviceCommandStrategy {
    override fun onDeviceCommand(deviceExt: BluetoothDeviceExt?, cmd: CommandBase?) {
        if(cmd is GetTargetInfoCmd){
            val param = cmd.param
            val cmdStatus: Int

            if(param != null){
                val response = GetHostInfoResponse(param.mask)
                response.fastModeFlag = 0x01
                cmd.response = response
                cmdStatus = 0
            } else {
                cmdStatus = 7
            }

            cmd.status = cmdStatus
            // Sent from both branches, so every target-info request gets a reply.
            BluetoothProxy.instance.sendCommandResponse(deviceExt, cmd)
        }
    }
}

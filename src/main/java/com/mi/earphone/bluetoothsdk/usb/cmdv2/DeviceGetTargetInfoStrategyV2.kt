/*
 * Answers a target-info request. When the command has a parameter, it attaches a
 * GetHostInfoResponse built from the request mask, sets the fast-mode flag to 1 and uses status 0.
 * Without a parameter, it attaches no response and uses status 7. Either way the command is sent
 * back through BluetoothProxy, while other command types get no reply.
 */
package com.mi.earphone.bluetoothsdk.usb.cmdv2

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetHostInfoResponse

class DeviceGetTargetInfoStrategyV2 : IDeviceCommandStrategyV2 {
    override fun onDeviceCommand(otherDeviceInfo: OtherDeviceInfo?, cmd: CommandBase?) {
        cmd?.let {
            if (it is GetTargetInfoCmd) {
                var status = 0
                val param = it.param
                if (param != null) {
                    val response = GetHostInfoResponse(param.mask)
                    response.setFastModeFlag(1)
                    it.setResponse(response)
                } else {
                    status = 7
                }
                it.status = status
                BluetoothProxy.instance.sendCommandResponseV2(otherDeviceInfo, cmd)
            }
        }
    }
}

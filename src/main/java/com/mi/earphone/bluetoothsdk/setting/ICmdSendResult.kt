/*
 * Callback interface that receives the DeviceCmdResult of a sent device command.
 */
package com.mi.earphone.bluetoothsdk.setting

import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase

interface ICmdSendResult {
   fun getResult(result: DeviceCmdResult<CommandBase>)
}

/*
 * Sends device-config and run-info commands to a USB-attached earphone through BluetoothProxy's
 * other-channel send. Each method builds a parameter object and wraps it with createCMDCommand
 * under a fixed opcode: 242 for device config, 8 for run info. It then sends the command
 * asynchronously with a 3000 timeout argument to the OtherDeviceInfo held in the earphone's
 * UsbEarphoneInfo. The response and error callbacks both hand a DeviceCmdResult to the caller's
 * ICmdSendResult, so one method on the caller handles success and failure.
 */
package com.mi.earphone.bluetoothsdk.usb

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetDeviceConfigParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam

class UsbSetDeviceConfigHelper {
    fun sendDeviceConfigCmd(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, deviceConfig: BaseDeviceConfig,
        result: ICmdSendResult
    ) {
        // A null earphone returns at once without sending, and result is never called, so the
        // caller gets no callback at all.
        if (miEarphoneDeviceInfo == null) {
            return
        }
        // The single config becomes a one-element array holding its common config form.
        val param = SetDeviceConfigParam(arrayOf(deviceConfig.createCommonConfig()))
        val cmd = miEarphoneDeviceInfo.createCMDCommand(242, param)
        // If mUsbEarphoneInfo is null, the target passed to the proxy is null.
        BluetoothProxy.instance.sendCommandAsyncV2(miEarphoneDeviceInfo.mUsbEarphoneInfo?.usbDeviceInfo, cmd, 3000, object : OtherChannelCommandCallback{
            override fun onCommandResponse(deviceExt: OtherDeviceInfo?, commandBase: CommandBase?) {
                usbLogi("sendDeviceConfigCmd onCommandResponse**$commandBase")
                result.getResult(DeviceCmdResult(commandBase, miEarphoneDeviceInfo))
            }

            override fun onErrCode(deviceExt: OtherDeviceInfo?, baseError: BaseError?) {
                usbLogi("sendDeviceConfigCmd onErrCode**$baseError")
                // The error is wrapped in the same DeviceCmdResult type as a response, together
                // with the same earphone info.
                result.getResult(DeviceCmdResult(baseError, miEarphoneDeviceInfo))
            }

        })
    }

    fun sendSetRunInfo(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
        params:ByteArray,
        result: ICmdSendResult
    ) {
        // As with config sends, a null earphone skips the send and the callback.
        if (miEarphoneDeviceInfo == null) {
            return
        }
        // The caller's bytes go into SetTargetInfoParam with no length or content check here.
        val runParam = SetTargetInfoParam(params)
        val cmd = miEarphoneDeviceInfo.createCMDCommand(8, runParam)
        BluetoothProxy.instance.sendCommandAsyncV2(miEarphoneDeviceInfo.mUsbEarphoneInfo?.usbDeviceInfo, cmd, 3000, object :OtherChannelCommandCallback{
            override fun onCommandResponse(deviceExt: OtherDeviceInfo?, commandBase: CommandBase?) {
                usbLogi("sendSetRunInfo onCommandResponse**$commandBase")
                result.getResult(DeviceCmdResult(commandBase, miEarphoneDeviceInfo))
            }

            override fun onErrCode(deviceExt: OtherDeviceInfo?, baseError: BaseError?) {
                usbLogi("sendSetRunInfo onErrCode**$baseError")
                result.getResult(DeviceCmdResult(baseError, miEarphoneDeviceInfo))
            }

        })
    }
}

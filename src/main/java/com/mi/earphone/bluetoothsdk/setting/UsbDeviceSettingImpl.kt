/*
 * Implements the device-setting interface for earphones reached over USB, keeping no state of its
 * own between calls. Each query builds a command with createCMDCommand, sends it through
 * BluetoothProxy.sendCommandAsyncV2 to the device's USB info with a 3000 timeout argument, and
 * handles the reply in an anonymous callback. Target-info replies go to HandleTargetInfoHelper.
 * Config replies and run-info replies are posted to the LiveDataBus channels "OnDeviceInfoChange"
 * and "OnDeviceRunInfoChange". OTA and function configs come back as new USB-specific objects, and
 * time sync is handed to UsbSetDeviceConfigHelper.
 */
package com.mi.earphone.bluetoothsdk.setting

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSettingInternal
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceConfigInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceRunInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceTargetInfo
import com.mi.earphone.bluetoothsdk.setting.function.DeviceConfigTime
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.bluetoothsdk.setting.helper.HandleTargetInfoHelper
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig
import com.mi.earphone.bluetoothsdk.setting.ota.UsbOtaConfigImpl
import com.mi.earphone.bluetoothsdk.usb.UsbDeviceManager
import com.mi.earphone.bluetoothsdk.usb.UsbSetDeviceConfigHelper
import com.mi.earphone.bluetoothsdk.usb.usbLogi
import com.mi.earphone.bluetoothsdk.usb.function.UsbFunctionConfigImpl
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceConfigCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceRunInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceConfigParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam
import com.xiaomi.fitness.common.bus.LiveDataBus

class UsbDeviceSettingImpl : IDeviceSettingInternal {
    override fun getElectricInfo(miEarphoneDeviceInfo: MiEarphoneDeviceInfo) {
        // Builds the target-info query with opcode 2 and a GetTargetInfoParam of -1, used as they
        // stand.
        val cmdBase = miEarphoneDeviceInfo.createCMDCommand(
            2, GetTargetInfoParam(
                -1
            )
        )
        // The target is the nested USB device info read with a safe call, so it is null when
        // mUsbEarphoneInfo is absent.
        BluetoothProxy.instance.sendCommandAsyncV2(
            miEarphoneDeviceInfo.mUsbEarphoneInfo?.usbDeviceInfo,
            cmdBase,
            3000,
            object : OtherChannelCommandCallback {
                override fun onCommandResponse(deviceExt: OtherDeviceInfo?, cmdBase: CommandBase?) {
                    usbLogi("getElectricInfo onCommandResponse $cmdBase")
                    // A reply of any other command type is dropped here, so HandleTargetInfoHelper
                    // gets neither a response nor an error for this request.
                    if (cmdBase !is GetTargetInfoCmd) return
                    // UsbDeviceManager sees the device and command before the helper handles the
                    // response, keeping that order for each reply.
                    UsbDeviceManager.getEarphoneDeviceInfo(deviceExt, cmdBase)
                    HandleTargetInfoHelper.instance.handleTargetInfo(
                        GetDeviceTargetInfo(
                            cmdBase.response, null, miEarphoneDeviceInfo
                        )
                    )
                }

                override fun onErrCode(deviceExt: OtherDeviceInfo?, error: BaseError?) {
                    usbLogi("getElectricInfo onErrCode $error")
                    // On failure the response slot is null and the error is filled in, the reverse
                    // of the success path.
                    HandleTargetInfoHelper.instance.handleTargetInfo(
                        GetDeviceTargetInfo(
                            null, error, miEarphoneDeviceInfo
                        )
                    )
                }
            })
    }


    override fun getOtaConfig(): IOtaConfig {
        // A new instance is made on every call, so callers do not share OTA config state.
        return UsbOtaConfigImpl()
    }

    override fun getFunctionConfig(): IFunctionConfig {
        // As with getOtaConfig, each call returns a fresh object rather than a cached one.
        return UsbFunctionConfigImpl()
    }

    /**
     * 发送时间数据到usb耳机
     * @param miEarphoneDeviceInfo 耳机设备信息
     * @param callBack 耳机返回结果的回调
     */
    override fun sendTimeToDevice(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo,
        callBack: ICmdSendResult?
    ) {
        // A new helper is made per call; the wrapper lets a null callBack simply drop the result.
        UsbSetDeviceConfigHelper()
            .sendDeviceConfigCmd(miEarphoneDeviceInfo, DeviceConfigTime(),
                object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        // Forwards the result unchanged and does nothing when the caller passed no
                        // callback.
                        callBack?.getResult(result)
                    }
                })
    }

    override fun updateDeviceConfig(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo,
        vararg configId: Int
    ) {
        // The vararg arrives as an IntArray and is passed whole into GetDeviceConfigParam with
        // opcode 243.
        val cmdBase = miEarphoneDeviceInfo.createCMDCommand(
                243,
                GetDeviceConfigParam(configId)
            )
        BluetoothProxy.instance.sendCommandAsyncV2(
            miEarphoneDeviceInfo.mUsbEarphoneInfo?.usbDeviceInfo,
            cmdBase,
            3000,
            object : OtherChannelCommandCallback {
                override fun onCommandResponse(deviceExt: OtherDeviceInfo?, cmdBase: CommandBase?) {
                    usbLogi("updateDeviceConfig onCommandResponse ${configId.joinToString()}")
                    // Success needs both the right command type and a non-null, non-empty configs
                    // list. For example, a GetDeviceConfigCmd whose configs list is empty takes
                    // the else branch.
                    if (cmdBase is GetDeviceConfigCmd && cmdBase.response.configs?.isNotEmpty() == true) {
                        LiveDataBus.get().with("OnDeviceInfoChange")
                            .value = GetDeviceConfigInfo(miEarphoneDeviceInfo, cmdBase.response.configs)
                    } else {
                        // The failure event carries the requested configId values so listeners can
                        // tell which ids failed. The error is built here with code -1.
                        LiveDataBus.get().with("OnDeviceInfoChange").value =
                            GetDeviceConfigInfo(miEarphoneDeviceInfo, BaseError().apply {
                                code = -1
                                message = "数据获取失败"
                            }, configId)
                    }
                }

                override fun onErrCode(deviceExt: OtherDeviceInfo?, error: BaseError?) {
                    usbLogi("updateDeviceConfig onErrCode $error ${configId.joinToString()}")
                    // A null error is swapped for a default BaseError, so the posted failure event
                    // always holds an error object.
                    LiveDataBus.get().with("OnDeviceInfoChange")
                        .value = GetDeviceConfigInfo(miEarphoneDeviceInfo, error ?: BaseError(), configId)
                }
            }
        )
    }

    override fun getDeviceConfigMore(miEarphoneDeviceInfo: MiEarphoneDeviceInfo) {
        // Sends opcode 9 with no parameter object; the reply is handled as run info.
        val cmdBase = miEarphoneDeviceInfo.createCMDCommand(
            9, null
        )
        BluetoothProxy.instance.sendCommandAsyncV2(
            miEarphoneDeviceInfo.mUsbEarphoneInfo?.usbDeviceInfo,
            cmdBase,
            3000,
            object : OtherChannelCommandCallback {
                override fun onCommandResponse(deviceExt: OtherDeviceInfo?, cmdBase: CommandBase?) {
                    usbLogi("getDeviceConfigMore onCommandResponse $cmdBase")
                    // Replies of other command types are ignored and post no event.
                    if (cmdBase is GetDeviceRunInfoCmd) {
                        // The run-info event is posted first. The address update below only runs
                        // after listeners have been notified.
                        LiveDataBus.get().with("OnDeviceRunInfoChange").value =
                            GetDeviceRunInfo(cmdBase.response, null, miEarphoneDeviceInfo)
                        val address = cmdBase.response.edrAddr
                        usbLogi("getDeviceConfigMore address $address")
                        // The address update is skipped if the run-info response carries no EDR
                        // address; the run-info event has already been posted before this point.
                        if (address != null) UsbDeviceManager.setEarphoneAddress(address)
                    }
                }

                override fun onErrCode(deviceExt: OtherDeviceInfo?, error: BaseError?) {
                    usbLogi("getDeviceConfigMore onErrCode $error")
                    // The error is posted as given, null included, unlike updateDeviceConfig,
                    // which substitutes a default.
                    LiveDataBus.get().with("OnDeviceRunInfoChange")
                        .value = GetDeviceRunInfo(null, error, miEarphoneDeviceInfo)
                }
            }
        )

    }

}

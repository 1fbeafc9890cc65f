/*
 * Builds commands for an earphone and sends them asynchronously through BluetoothProxy, passing
 * the outcome back through ICmdSendResult. sendDeviceConfigCmd puts one config item into a
 * SetDeviceConfigParam under command 242 with 1000 as the send argument. sendSetRunInfo puts raw
 * bytes into a SetTargetInfoParam under command 8 with 2000. Both return at once, without calling
 * result, when the device info is null. Both the response and the error callbacks hand over a
 * DeviceCmdResult tied to the same device info. The class holds no state, so calls do not depend
 * on each other.
 */
package com.mi.earphone.bluetoothsdk.setting.helper

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetDeviceConfigParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam
import com.xiaomi.fitness.common.utils.ByteUtil

class SetDeviceConfigHelper {

    /**
     * Overload for callers holding only the raw device: it wraps the device in
     * MiEarphoneDeviceInfo with 2 as the second argument and delegates.
     */
    fun sendDeviceConfigCmd(deviceExt: BluetoothDeviceExt, deviceConfig: BaseDeviceConfig, result: ICmdSendResult) =
        sendDeviceConfigCmd(MiEarphoneDeviceInfo(deviceExt, 2), deviceConfig, result)

    fun sendDeviceConfigCmd(
            miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
            deviceConfig: BaseDeviceConfig,
            result: ICmdSendResult
    ) {
        // A null device ends the call silently; result is never invoked, so a caller waiting on it
        // gets no callback.
        miEarphoneDeviceInfo?:return
        // The array holds exactly one config, so each call sets a single config item.
        val param = SetDeviceConfigParam(
                arrayOf(
                        deviceConfig.createCommonConfig()
                )

        )

        val commandBase = miEarphoneDeviceInfo.mBluetoothDeviceExt.createCMDCommand(
                242,
                false,
                param
        )
        // Logs the config id in hex so it can be matched with the response and error log lines
        // below.
        logi("sendDeviceConfigCmd type**${ByteUtil.toHexString(deviceConfig.mConfigId)}")
        // The command is sent to the same device ext it was built from.
        BluetoothProxy.instance
                .sendCommandAsync(miEarphoneDeviceInfo.mBluetoothDeviceExt,
                        commandBase,
                        1000, object : CommandCallback {
                    override fun onCommandResponse(
                            bluetoothDeviceExt: BluetoothDeviceExt?,
                            commandBase: CommandBase?
                    ) {
                        logi("sendDeviceConfigCmd onCommandResponse**${commandBase}")
                        // Uses the device info captured from the outer call, not the callback's
                        // bluetoothDeviceExt parameter.
                        result.getResult(DeviceCmdResult(commandBase, miEarphoneDeviceInfo))
                    }

                    override fun onErrCode(
                            bluetoothDeviceExt: BluetoothDeviceExt?,
                            baseError: BaseError?
                    ) {
                        logi("sendDeviceConfigCmd onErrCode**${baseError}")
                        // The error goes through the same getResult method as a response, wrapped
                        // by DeviceCmdResult's BaseError constructor.
                        result.getResult(DeviceCmdResult(baseError, miEarphoneDeviceInfo))
                    }
                })
    }

    /**
     * params is passed into SetTargetInfoParam as given, with no length or content check here.
     */
    fun sendSetRunInfo(
            miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
            params: ByteArray,
            result: ICmdSendResult) {
        miEarphoneDeviceInfo?:return
        val commandBase = miEarphoneDeviceInfo.mBluetoothDeviceExt.createCMDCommand(
                8,
                false,
                SetTargetInfoParam(params)
        )
        // Same send-and-callback flow as sendDeviceConfigCmd, except that 2000 is passed instead
        // of 1000.
        BluetoothProxy.instance
                .sendCommandAsync(miEarphoneDeviceInfo.mBluetoothDeviceExt,
                        commandBase,
                        2000, object : CommandCallback {
                    override fun onCommandResponse(
                            bluetoothDeviceExt: BluetoothDeviceExt?,
                            commandBase: CommandBase?
                    ) {
                        logi("sendSetRunInfo onCommandResponse**${commandBase}")
                        result.getResult(DeviceCmdResult(commandBase, miEarphoneDeviceInfo))
                    }

                    override fun onErrCode(
                            bluetoothDeviceExt: BluetoothDeviceExt?,
                            baseError: BaseError?
                    ) {
                        logi("sendSetRunInfo onErrCode**${baseError}")
                        result.getResult(DeviceCmdResult(baseError, miEarphoneDeviceInfo))
                    }
                })
    }

}

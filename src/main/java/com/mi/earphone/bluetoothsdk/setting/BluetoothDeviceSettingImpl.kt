/*
 * Sends setting queries to a Bluetooth earphone through the BluetoothProxy singleton and turns
 * each reply into an event. Each query builds a command with createCMDCommand from the device info
 * and sends it asynchronously with a 2000 timeout value. The outcome goes to a callback object
 * created for that call. Run-info and config replies are posted on LiveDataBus channels, while
 * target-info replies go to HandleTargetInfoHelper, so callers learn results from those observers
 * rather than from return values. No state is kept between calls, and function and OTA config
 * objects are created fresh each time.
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
import com.mi.earphone.bluetoothsdk.setting.function.FunctionConfigImpl
import com.mi.earphone.bluetoothsdk.setting.function.IFunctionConfig
import com.mi.earphone.bluetoothsdk.setting.helper.HandleTargetInfoHelper
import com.mi.earphone.bluetoothsdk.setting.helper.SetDeviceConfigHelper
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig
import com.mi.earphone.bluetoothsdk.setting.ota.OtaConfigImpl
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceConfigCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetDeviceRunInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.command.GetTargetInfoCmd
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceConfigParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.ByteUtil

/**
 * DeviceSettingImpl picks this class for every device whose type is not 2. It holds no fields, so
 * creating one per request loses nothing.
 */
internal class BluetoothDeviceSettingImpl : IDeviceSettingInternal {

    override fun getDeviceConfigMore(miEarphoneDeviceInfo: MiEarphoneDeviceInfo) {
        // Requests run info with command code 9 and no parameter. The result is posted on
        // "OnDeviceRunInfoChange" rather than returned.
        val getDeviceRunInfo = createCMDCommand(
            miEarphoneDeviceInfo,
            9,
            null
        )
        BluetoothProxy.instance
            .sendCommandAsync(
                miEarphoneDeviceInfo.mBluetoothDeviceExt,
                getDeviceRunInfo,
                2000,
                object : CommandCallback {
                    override fun onCommandResponse(
                        bluetoothDeviceExt: BluetoothDeviceExt?,
                        commandBase: CommandBase?
                    ) {
                        logi("getDeviceConfigMore onCommandResponse $commandBase")
                        // A reply of any other command type is only logged, so observers get no
                        // event for it. They see an event only for a GetDeviceRunInfoCmd reply or
                        // for an error.
                        if (commandBase is GetDeviceRunInfoCmd) {
                            LiveDataBus.get().with("OnDeviceRunInfoChange")
                                .setValue(
                                    GetDeviceRunInfo(
                                        commandBase.response,
                                        null,
                                        miEarphoneDeviceInfo
                                    )
                                )
                        }
                    }

                    override fun onErrCode(
                        bluetoothDeviceExt: BluetoothDeviceExt?,
                        baseError: BaseError?
                    ) {
                        logi("getDeviceConfigMore onErrCode $baseError")
                        // Errors go to the same channel with a null response, so observers must
                        // check which of the two fields is set.
                        LiveDataBus.get().with("OnDeviceRunInfoChange")
                            .setValue(
                                GetDeviceRunInfo(
                                    null,
                                    baseError,
                                    miEarphoneDeviceInfo
                                )
                            )
                    }
                })
    }

    override fun getElectricInfo(miEarphoneDeviceInfo: MiEarphoneDeviceInfo) {
        // This follows the same request and reply pattern with command code 2 and
        // GetTargetInfoParam(-1), but both outcomes are passed to HandleTargetInfoHelper instead
        // of the bus.
        val commandBase = createCMDCommand(
            miEarphoneDeviceInfo,
            2,
            GetTargetInfoParam(-1)
        )
        BluetoothProxy.instance
            .sendCommandAsync(
                miEarphoneDeviceInfo.mBluetoothDeviceExt,
                commandBase,
                2000,
                object : CommandCallback {
                    override fun onCommandResponse(
                        bluetoothDeviceExt: BluetoothDeviceExt?,
                        commandBase: CommandBase?
                    ) {
                        logi("getElectricInfo onCommandResponse $commandBase")
                        if (commandBase is GetTargetInfoCmd) {
                            //收到电量通知信息，走对应逻辑
                            HandleTargetInfoHelper.instance.handleTargetInfo(
                                GetDeviceTargetInfo(
                                    commandBase.response,
                                    null,
                                    miEarphoneDeviceInfo
                                )
                            )
                        }
                    }

                    override fun onErrCode(
                        bluetoothDeviceExt: BluetoothDeviceExt?,
                        baseError: BaseError?
                    ) {
                        logi("getElectricInfo onErrCode $baseError")
                        // Failure is passed as a GetDeviceTargetInfo with a null response and the
                        // error, so the helper handles success and failure through one entry
                        // point.
                        HandleTargetInfoHelper.instance.handleTargetInfo(
                            GetDeviceTargetInfo(
                                null,
                                baseError,
                                miEarphoneDeviceInfo
                            )
                        )
                    }

                })
    }

    override fun getFunctionConfig(): IFunctionConfig {
        // Returns a new FunctionConfigImpl on each call, so callers that need one shared object
        // must keep the reference.
        return FunctionConfigImpl()
    }

    override fun getOtaConfig(): IOtaConfig {
        return OtaConfigImpl()
    }

    override fun sendTimeToDevice(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo,
        callback: ICmdSendResult?
    ) {
        // Delegates to a new SetDeviceConfigHelper with a DeviceConfigTime config. The wrapping
        // callback lets the caller pass null, in which case the result is dropped.
        SetDeviceConfigHelper().sendDeviceConfigCmd(miEarphoneDeviceInfo, DeviceConfigTime(),
            object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                    // The result is forwarded unchanged.
                    callback?.getResult(result)
                }
            })

    }

    override fun updateDeviceConfig(
        miEarphoneDeviceInfo: MiEarphoneDeviceInfo,
        vararg configId: Int
    ) {
        // Reads the listed config ids with command code 243 and reports on "OnDeviceInfoChange".
        // Success and failure both post a GetDeviceConfigInfo, built either with the returned
        // configs or with an error plus the requested ids.
        val commandBase = createCMDCommand(
            miEarphoneDeviceInfo,
            243,
            GetDeviceConfigParam(configId)
        )
        var sendMsg: StringBuilder = java.lang.StringBuilder()
        // This builds a log line only. For ids 1 and 3 the text is "**" plus the hex form of 1,
        // then "**" plus the hex form of 3, in the format ByteUtil.toHexString gives.
        configId.forEach {
            sendMsg?.append("**${ByteUtil.toHexString(it)}")
        }
        logi("updateDeviceConfig $sendMsg")
        BluetoothProxy.instance
            .sendCommandAsync(
                miEarphoneDeviceInfo.mBluetoothDeviceExt,
                commandBase,
                2000,
                object : CommandCallback {
                    override fun onCommandResponse(
                        bluetoothDeviceExt: BluetoothDeviceExt?,
                        commandBase: CommandBase?
                    ) {
                        logi("updateDeviceConfig onCommandResponse ${configId.joinToString()}")
                        val getDeviceConfigCmd = commandBase as? GetDeviceConfigCmd
                        // Success needs a GetDeviceConfigCmd reply, a non-null response and a
                        // non-empty configs collection. If any of these is missing, the elvis
                        // branch runs instead.
                        getDeviceConfigCmd?.let { it.response?.configs }?.takeIf { it.isNotEmpty() }?.let { configs ->
                            LiveDataBus.get()
                                .with("OnDeviceInfoChange")
                                .setValue(GetDeviceConfigInfo(miEarphoneDeviceInfo, configs))

                        } ?: let {
                            // Missing or empty data is reported as error code -1 with a fixed
                            // message and the requested ids, so observers can tell which request
                            // failed.
                            LiveDataBus.get()
                                .with("OnDeviceInfoChange").setValue(
                                GetDeviceConfigInfo(
                                    miEarphoneDeviceInfo,
                                    BaseError().apply {
                                        this.code = -1
                                        this.message = "数据获取失败"
                                    },
                                    configId
                                )
                            )
                        }
                    }

                    override fun onErrCode(
                        bluetoothDeviceExt: BluetoothDeviceExt?,
                        baseError: BaseError?
                    ) {
                        logi("updateDeviceConfig onErrCode $baseError ${configId.joinToString()}")
                        // A null error from the SDK is replaced by a default BaseError, so the
                        // posted event always carries an error object along with the ids.
                        LiveDataBus.get()
                            .with("OnDeviceInfoChange")
                            .setValue(
                                GetDeviceConfigInfo(
                                    miEarphoneDeviceInfo,
                                    baseError ?: BaseError(),
                                    configId
                                )
                            )
                    }
                }
            )
    }
}

/*
 * Builds firmware-update protocol commands and sends them asynchronously through BluetoothProxy.
 * The plain functions send over a Bluetooth device extension, and the V2 functions send over the
 * USB device held in an earphone info. Each path turns a command code and optional bytes into a
 * BaseParam with createBaseParam, then wraps it with createCMDCommand. If that returns null, the
 * request is dropped with a debug log and nothing is sent. The short overloads send no payload and
 * use the 2000 ms timeout. The WithParam variants choose 4000 ms for code 229 and 2000 ms for
 * every other code.
 */
package com.mi.earphone.bluetoothsdk.setting.ota

import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.util.createCMDCommand
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.interfaces.CommandCallback
import com.xiaomi.aivsbluetoothsdk.interfaces.OtherChannelCommandCallback
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.FirmwareUpdateBlockParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetDeviceRunInfoParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.GetTargetInfoParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.InquireUpdateParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.NotifyAppInfoParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.RebootDeviceParam
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param.SetTargetInfoParam
import com.xiaomi.fitness.common.log.Logger

/**
 * Code 229 carries firmware block data and gets the longer timeout, so it waits twice as long as
 * other commands.
 */
private const val OTA_CMD_TIMEOUT_MS = 2000
private const val OTA_CMD_UPDT_BLOCK_TIMEOUT_MS = 4000

fun sendCommand(
    bluetoothDeviceExt: BluetoothDeviceExt?,
    cmd: Int, callback: CommandCallback?
) {
    sendCommand(bluetoothDeviceExt, cmd, null, OTA_CMD_TIMEOUT_MS, callback)
}

fun sendCommandV2(
    miEarphoneDeviceInfo: MiEarphoneDeviceInfo?, cmd: Int,
    callback: OtherChannelCommandCallback?
) {
    sendCommandV2(miEarphoneDeviceInfo, cmd, null, OTA_CMD_TIMEOUT_MS, callback)
}

fun sendCommand(
    bluetoothDeviceExt: BluetoothDeviceExt?,
    cmd: Int, param: ByteArray?, timeout: Int,
    callback: CommandCallback?
) {
    val cmdCommand =
        createCMDCommand(bluetoothDeviceExt, cmd, false, createBaseParam(cmd, param))
    if (cmdCommand == null) {
        Logger.d("DeviceOtaManager", "cmdCommand == null")
        return
    }
    BluetoothProxy.instance.sendCommandAsync(bluetoothDeviceExt, cmdCommand, timeout, callback)
}

fun sendCommandV2(
    miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
    cmd: Int, param: ByteArray?, timeout: Int,
    callback: OtherChannelCommandCallback?
) {
    // A null device info returns before any command is built, so the callback is never invoked.
    if (miEarphoneDeviceInfo == null) return
    val cmdCommand = createCMDCommand(miEarphoneDeviceInfo, cmd, createBaseParam(cmd, param))
    if (cmdCommand == null) {
        Logger.d("DeviceOtaManager", "cmdCommand == null")
        return
    }
    // The target is the USB device info inside the earphone info, and it is passed as null when
    // mUsbEarphoneInfo is absent.
    BluetoothProxy.instance
        .sendCommandAsyncV2(
            miEarphoneDeviceInfo.mUsbEarphoneInfo?.usbDeviceInfo,
            cmdCommand,
            timeout,
            callback
        )
}

/**
 * Returns null for any code not listed. Code 4 needs a non-null param of at least one byte,
 * because only its first byte is read.
 */
fun createBaseParam(cmd: Int, param: ByteArray?): BaseParam? {
    var baseParam: BaseParam? = null
    when (cmd) {
        2 -> {
            baseParam = GetTargetInfoParam(-1)
        }
        4 -> {
            val value = param!![0]
            baseParam = NotifyAppInfoParam(value)
        }
        8 -> {
            baseParam = SetTargetInfoParam(param)
        }
        9 -> {
            baseParam = GetDeviceRunInfoParam(-1)
        }
        3 -> {
            baseParam = RebootDeviceParam(0)
        }
        // Codes 226 and 229 attach param unchanged as the update file flag data and the block
        // data, and a null param stays null.
        226 -> {
            baseParam = InquireUpdateParam()
            baseParam.updateFileFlagData = param
        }
        229 -> {
            baseParam = FirmwareUpdateBlockParam()
            baseParam.firmwareUpdateBlockData = param
        }
    }
    return baseParam
}

fun sendCommandWithParam(
    bluetoothDeviceExt: BluetoothDeviceExt?,
    cmd: Int,
    param: ByteArray?,
    callback: CommandCallback?
) {
    sendCommand(
        bluetoothDeviceExt,
        cmd,
        param,
        if (cmd == 229) OTA_CMD_UPDT_BLOCK_TIMEOUT_MS else OTA_CMD_TIMEOUT_MS,
        callback
    )
}

fun sendCommandWithParamV2(
    miEarphoneDeviceInfo: MiEarphoneDeviceInfo?,
    cmd: Int,
    param: ByteArray?,
    callback: OtherChannelCommandCallback?
) {
    sendCommandV2(
        miEarphoneDeviceInfo,
        cmd,
        param,
        if (cmd == 229) OTA_CMD_UPDT_BLOCK_TIMEOUT_MS else OTA_CMD_TIMEOUT_MS,
        callback
    )
}

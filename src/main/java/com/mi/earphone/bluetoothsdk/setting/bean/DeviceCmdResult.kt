/*
 * Carries the outcome of one device command as either a typed response or a BaseError, each
 * constructor filling one side and leaving the other null, plus the device it came from.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase

/**
 * With out T, a result for a CommandBase subtype can be passed where a
 * DeviceCmdResult<CommandBase> is expected.
 */
class DeviceCmdResult<out T : CommandBase> {

    private var miEarphoneDeviceInfo: MiEarphoneDeviceInfo? = null

    private var mBaseError: BaseError? = null

    val error: BaseError?
        get() = mBaseError

    val result: T?
        get() = mResult

    private var mResult: T? = null

    constructor(result: T?, deviceInfo: MiEarphoneDeviceInfo?) {
        this.mResult = result
        this.miEarphoneDeviceInfo = deviceInfo
    }

    constructor(baseError: BaseError?, deviceInfo: MiEarphoneDeviceInfo?) {
        mBaseError = baseError
        miEarphoneDeviceInfo = deviceInfo
    }

    override fun toString(): String {
        return "DeviceCmdResult(mResult=$mResult, mBaseError=$mBaseError)"
    }
}

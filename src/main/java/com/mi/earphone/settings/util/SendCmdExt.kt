/*
 * Checks a device command result. When it holds no result object, logs a failure and shows a
 * generic setting-error toast, and does nothing otherwise.
 */
package com.mi.earphone.settings.util

import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.settings.R
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ToastUtil

fun processSendResult(result: DeviceCmdResult<CommandBase>) {
    if (result.result == null) {
        Logger.i("CustomizedEQExt", "processSendResult failed.")
        ToastUtil.showToast(R.string.common_set_error)
    }
}

/*
 * Debug menu entry that pulls logs from the active earphone. It checks the connection, shows a
 * non-cancelable loading dialog and starts the load through DeviceLogManager; the listener's
 * integer result closes the dialog and shows a toast.
 */
package com.xiaomi.fitness.debug.log

import com.mi.earphone.bluetoothsdk.setting.log.DeviceLogManager
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.xiaomi.fitness.baseui.view.BaseActivity
import com.xiaomi.fitness.common.utils.ToastUtil
import com.xiaomi.fitness.debug.function.FunctionEntry

class DeviceLogFunction : FunctionEntry("拉取设备日志") {

    override fun opt(activity: BaseActivity) {
        val device = DeviceManager.instance.currentActiveDeviceModel
        if (device == null || !device.isDeviceConnected) {
            ToastUtil.showToast("请先连接耳机")
            return
        }
        // The device is read again here; if it has no Bluetooth extension, the method returns
        // quietly before any loading dialog appears.
        val ext = DeviceManager.instance.currentActiveDeviceModel?.deviceInfo?.mBluetoothDeviceExt ?: return
        activity.showLoading("正在拉取耳机日志，请保持设备连接...", isCancelable = false)

        DeviceLogManager.instance.startLoadDeviceLog(ext, listener = {
            logResult(it, activity)
        })
    }

    private fun logResult(result: Int, activity: BaseActivity) {
        activity.dismissDialog()
        // Only 0 counts as success; any other code, such as 3, is appended to the failure text.
        val msg = if (result == 0) {
            "日志拉取成功"
        } else {
            "日志拉取失败$result"
        }
        ToastUtil.showShortMessage(msg)
    }
}

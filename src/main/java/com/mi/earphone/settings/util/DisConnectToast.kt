package com.mi.earphone.settings.util

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.ToastUtil

fun disConnectToast() {
    // Shows the device-not-connected string resource through ToastUtil.
    ToastUtil.showToast(R.string.device_settings_device_not_connected)
}

fun responseFaileToast() {
    // The device answered a write with no result.
    ToastUtil.showToast(R.string.common_set_error)
}

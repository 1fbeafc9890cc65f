package com.mi.earphone.settings.util

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.ToastUtil as j0_2

fun disConnectToast() {
    // Shows the device-not-connected string resource through the j0_2 helper.
    j0_2.showToast(R.string.device_settings_device_not_connected)
}

fun responseFaileToast() {
    // The device answered a write with no result.
    j0_2.showToast(R.string.common_set_error)
}

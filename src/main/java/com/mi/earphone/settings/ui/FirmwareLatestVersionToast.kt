package com.mi.earphone.settings.ui

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.ToastUtil

internal object FirmwareLatestVersionToast : (Boolean) -> Unit {
    override fun invoke(isLatest: Boolean) {
        // Same as UsbFirmwareLatestVersionToast: the toast shows only when the flag is false.
        if (!isLatest) {
            ToastUtil.show(R.string.device_settings_update_is_latest)
        }
    }
}

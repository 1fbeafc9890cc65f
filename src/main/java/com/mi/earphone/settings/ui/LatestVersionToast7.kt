package com.mi.earphone.settings.ui

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.ToastUtil

internal object LatestVersionToast7 : (Boolean) -> Unit {
    override fun invoke(isLatest: Boolean) {
        // Same as LatestVersionToast10: the toast shows only when the flag is false.
        if (!isLatest) {
            ToastUtil.show(R.string.device_settings_update_is_latest)
        }
    }
}

/*
 * Shows the update-is-latest toast only when invoked with false; invoking it with true does
 * nothing.
 */
package com.mi.earphone.settings.ui

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.utils.ToastUtil

internal object UsbFirmwareLatestVersionToast : (Boolean) -> Unit {
    override fun invoke(isLatest: Boolean) {
        if (!isLatest) {
            ToastUtil.show(R.string.device_settings_update_is_latest)
        }
    }
}

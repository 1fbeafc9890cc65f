/*
 * Handles clicks on a settings dialog. The positive button makes the held fragment start the
 * stored intent, and any other button dismisses the dialog.
 */
package com.mi.earphone.settings.ui

import android.content.DialogInterface
import android.content.Intent
import com.xiaomi.fitness.baseui.dialog.DialogCallback

internal class DeviceSettingsDialogCallback(
    private val fragment: DeviceSettingsFragment,
    private val intent: Intent
) : DialogCallback() {
    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.startActivity(intent)
        } else {
            // A null dialog means nothing happens here.
            dialog?.dismiss()
        }
    }
}

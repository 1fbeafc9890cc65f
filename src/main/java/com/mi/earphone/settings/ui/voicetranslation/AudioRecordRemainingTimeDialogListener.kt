/*
 * Dialog callback that runs the base handling first and then dismisses the dialog only when the
 * positive button is clicked.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.DialogInterface

import com.xiaomi.fitness.baseui.dialog.DialogCallback

class AudioRecordRemainingTimeDialogListener: DialogCallback() {

    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
        super.onDialogClick(dialogName, dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog?.dismiss()
        }
    }
}

/*
 * Dialog callback that dismisses the dialog on any button click, whichever button it is.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.DialogInterface

import com.xiaomi.fitness.baseui.dialog.DialogCallback

class AudioRecordGuideDialogListener : DialogCallback() {
    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

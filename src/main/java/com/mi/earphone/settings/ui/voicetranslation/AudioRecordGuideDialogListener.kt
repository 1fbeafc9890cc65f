package com.mi.earphone.settings.ui.voicetranslation

import android.content.DialogInterface

import com.xiaomi.fitness.baseui.dialog.DialogCallback as d_2

/**
 * Every click on this dialog just dismisses it.
 */
class AudioRecordGuideDialogListener : d_2() {
    override fun onDialogClick(dialogName: String?, dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/*
 * Wraps a CommonDialog showing the save view and keeps it on screen for at least minDisplayTime.
 * show records when it appeared. dismiss then either closes it at once or posts the close on the
 * main-thread handler for the remaining time, and runs onDismiss after closing.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.databinding.DeviceSettingsDialogTranslateSaveBinding
import com.xiaomi.fitness.baseui.dialog.CommonDialog

class TranslationSaveDialog(val context: Context) {
    private var startTime = 0L

    private val binding: DeviceSettingsDialogTranslateSaveBinding by lazy {
        // Inflated on first access, which happens while saveDialog is being built below.
        DeviceSettingsDialogTranslateSaveBinding.inflateSave(LayoutInflater.from(context))
    }

    private var saveDialog: CommonDialog<*> = CommonDialog.DialogBuilder("translate_save_dialog")
        .setCanceledOnTouchOutside(true)
        .setCustomView(binding.root)
        .create()

    private val handler: Handler = Handler(Looper.getMainLooper())


    private var minDisplayTime = 1200L

    private fun dismissInternal(onDismiss: () -> Unit) {
        saveDialog.dismissAllowingStateLoss()
        onDismiss()
    }
    fun dismiss(onDismiss: () -> Unit){
        if (saveDialog.isShowing){
            // 计算已显示时长
            val showDuration = System.currentTimeMillis() - startTime
            if (showDuration < minDisplayTime) {
                // For example, a dialog shown 500 ms ago is closed after a further 700 ms.
                handler.postDelayed({
                    dismissInternal(onDismiss)
                }, minDisplayTime - showDuration)
            } else {
                dismissInternal(onDismiss)
            }
        }
        else{
            // When the dialog is not showing, the callback still runs right away.
            onDismiss()
        }
    }

    fun show(fragmentManager: FragmentManager){
        saveDialog.showIfNeed(fragmentManager)
        startTime = System.currentTimeMillis()
    }

}

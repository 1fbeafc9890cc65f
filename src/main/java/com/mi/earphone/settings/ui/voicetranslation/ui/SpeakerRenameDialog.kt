/*
 * Shows a dialog for renaming a speaker. The builder stores the current name in the dialog params,
 * and initCustomView binds the layout, limits the input length and fills in that name. The caller
 * reads the result back through getNameText and isReplaceAll. setShowRename has to be called
 * before the view is built, since initCustomView reads the flag once to pick the length limit and
 * whether the replace-all checkbox shows. On resume the field takes focus and the soft keyboard is
 * requested shortly after.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDialogSpkerRenameBinding
import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogParams
import com.xiaomi.fitness.baseui.utils.InputFilter
import com.xiaomi.fitness.common.utils.setVisible
import kotlinx.parcelize.Parcelize

class SpeakerRenameDialog : CommonDialog<SpeakerRenameDialog.RenameDialogParams>() {
    /**
     * Bound in initCustomView. getNameText, isReplaceAll and onResume throw if they run before
     * that, or after a null root skipped the binding.
     */
    private lateinit var mBinging: DeviceSettingsDialogSpkerRenameBinding
    private var isShowRename = false

    @Parcelize
    class RenameDialogParams(val name: String, var speakerName: String? = null) :
        DialogParams(name), Parcelable


    companion object {

        fun defaultBuilder(name: String): Builder {
            return Builder(name)
                .setCustomLayoutId(R.layout.device_settings_dialog_spker_rename)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
        }
    }

    class Builder internal constructor(name: String) :
        AbstractDialogBuilder<Builder, RenameDialogParams, SpeakerRenameDialog>(
            RenameDialogParams(name)
        ) {
        override fun internalCreate(): SpeakerRenameDialog {
            return SpeakerRenameDialog()
        }

        override fun getThis(): Builder {
            return this
        }

        fun setSpeakerName(name: String?) =
            this.apply {
                // Writes into the params that initCustomView later reads to prefill the field.
                requireDialogParams().speakerName = name
            }

    }

    override fun initCustomView(rootView: View?) {
        super.initCustomView(rootView)
        if (rootView == null) {
            return
        }
        mBinging = DeviceSettingsDialogSpkerRenameBinding.bind(rootView)
        val editText = mBinging.editText
        // The limit is 20 when the replace-all option is shown and 40 otherwise, as measured by
        // InputFilter.lengthFilterGb2312. The limit string is passed as its message.
        InputFilter.lengthFilterGb2312(
            editText,
            if(isShowRename) 20 else 40,
            getString(R.string.device_settings_audio_edit_limit)
        )
        editText.setText(dialogParams.speakerName)
        val replaceAll = mBinging.replaceAll
        replaceAll.setVisible(isShowRename)
    }

    fun getNameText(): String {
        return mBinging.editText.text.toString()
    }

    fun isReplaceAll(): Boolean{
        return mBinging.replaceAll.isChecked
    }


    override fun onResume() {
        super.onResume()

        val editText = mBinging.editText
        editText.requestFocus()
        // Requested 100 ms after the focus request above rather than at once.
        editText.postDelayed({
            val inputManager =
                editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.showSoftInput(editText, 0)
        }, 100)
    }

    fun setShowRename(isRename: Boolean) {
        isShowRename = isRename
    }
}

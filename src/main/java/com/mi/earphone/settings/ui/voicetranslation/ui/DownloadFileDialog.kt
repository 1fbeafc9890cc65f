/*
 * Shows a progress dialog for a download that the user cannot cancel by touch or back.
 * defaultBuilder fixes the layout and turns off both kinds of cancel. initCustomView looks up the
 * progress bar and percent label and adds a key callback. updateProgress then writes both views
 * from a current and a total count.
 */
package com.mi.earphone.settings.ui.voicetranslation.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.mi.earphone.settings.R
import com.xiaomi.fitness.baseui.dialog.AbstractDialogBuilder
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.baseui.dialog.DialogParams
import miuix.androidbasewidget.widget.ProgressBar

/**
 * @description 下载文件弹窗
 */
class DownloadFileDialog : CommonDialog<DialogParams>() {
    private var mProgressBar: ProgressBar? = null
    private var mPercentText: TextView? = null

    companion object {

        fun defaultBuilder(name: String): Builder {
            return Builder(name)
                .setCustomLayoutId(R.layout.device_settings_download_file_dialog)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
        }
    }

    class Builder internal constructor(name: String) :
        AbstractDialogBuilder<Builder, DialogParams, DownloadFileDialog>(
            DialogParams(name)
        ) {
        override fun internalCreate(): DownloadFileDialog {
            return DownloadFileDialog()
        }

        override fun getThis(): Builder {
            return this
        }

    }



    override fun initCustomView(rootView: View?) {
        super.initCustomView(rootView)
        // Both views stay null if the root is null, and updateProgress then changes nothing.
        mProgressBar = rootView?.findViewById(R.id.download_dialog_progressBar)
        mPercentText = rootView?.findViewById(R.id.download_dialog_progress)
        addDialogCallback<DownloadFileDialog>(object : DialogCallback() {
            override fun onDialogKeyEvent(
                dialogName: String?,
                dialog: DialogInterface?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {
                // The back key is reported handled and every other key as unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true
                }
                return false
            }

        })
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(current:Int,total:Int){
        // The percentage comes from the ratio, truncated: 50 of 200 gives 25. With total 0, the
        // float division yields infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        val alpha = (current.toFloat()/total*100).toInt()
        // Capped at 99, so 200 of 200 shows 99% and the bar never reads full. Any value above 99
        // is capped the same way.
        val percent = if(alpha>99) 99 else alpha
        mPercentText?.text = "$percent%"
        mProgressBar?.progress = percent
    }
}

/*
 * Shows a full-screen guide page with a single start button. Tapping the button calls the
 * registered callback's next() and then dismisses the page. Cancelling, for example with Back,
 * instead stores true under GUIDE_KEY in TranslatePreference. Callers set the callback with
 * setDialogCallback and then call show, which adds the fragment in a transaction.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDilaogAudioMeetingGuideBinding
import com.mi.earphone.settings.translate.TranslatePreference
import com.xiaomi.fitness.common.log.Logger

class AudioMeetingGuideDialog : DialogFragment() {
    /**
     * It is nullable, so a dialog shown without a callback still dismisses on tap but calls
     * nothing.
     */
    private var callBack: DialogCallback? = null
    /**
     * It is assigned in onCreateView and first read in onViewCreated, which runs after it.
     */
    private lateinit var mBinding: DeviceSettingsDilaogAudioMeetingGuideBinding
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Logger.i(GUIDE_KEY, "onCancel")
        // Only the cancel path writes this flag, because the start button's dismiss() does not go
        // through onCancel.
        TranslatePreference.putValue(GUIDE_KEY, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Keeps this instance, and with it callBack, across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DeviceSettingsDilaogAudioMeetingGuideBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists. The block is skipped if the dialog
        // or window is null. The flags let the window draw behind the system bars, and
        // MATCH_PARENT stretches it over the whole screen.
        with(dialog?.window) {
            this?.run {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                attributes = attributes.also {
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.let { page ->
            page.tvStartUse.setOnClickListener {
                // next() runs before dismiss, while the dialog is still attached.
                callBack?.next()
                dismiss()
            }
        }
    }

    fun setDialogCallback(callback: DialogCallback) {
        callBack = callback
    }

    /**
     * A null manager shows nothing. No tag is given, so the dialog cannot be found by tag.
     * Allowing state loss lets the commit go through after state is saved, at the cost of not
     * being restored.
     */
    fun show(manager: FragmentManager?) {
        manager?.let { fm ->
            fm.beginTransaction().apply {
                add(this@AudioMeetingGuideDialog, null)
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * This string serves both as the log tag and as the preference key.
         */
        const val GUIDE_KEY = "audioMeetingGuide"
    }

    interface DialogCallback {
        fun next()
    }
}

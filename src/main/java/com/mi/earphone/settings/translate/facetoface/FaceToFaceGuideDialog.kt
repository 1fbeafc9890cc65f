/*
 * Shows a full-screen, one-time guide for face-to-face translation and records in
 * TranslatePreference under GUIDE_KEY that it has been seen. The caller attaches a DialogCallback
 * through setDialogCallback and then calls show; tapping the start button hands the dialog's
 * context to DialogCallback.next and dismisses. Cancelling writes the flag instead, and the
 * callback is dropped in onDestroy.
 */
package com.mi.earphone.settings.translate.facetoface

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsDilaogFaceToFaceGuideBinding
import com.mi.earphone.settings.translate.TranslatePreference
import com.xiaomi.fitness.common.log.Logger

class FaceToFaceGuideDialog : DialogFragment() {
    /**
     * Runs on cancel (back press or outside touch) but not on dismiss(), so the start button path
     * does not write this flag here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Logger.i(GUIDE_KEY, "onCancel")
        TranslatePreference.putValue(GUIDE_KEY, true)
    }

    interface DialogCallback {
        fun next(dialogContext: Context)
    }

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var mBinding: DeviceSettingsDilaogFaceToFaceGuideBinding
    /**
     * Nullable so clicks after onDestroy, or before a callback is set, simply do nothing.
     */
    private var callBack: DialogCallback? = null

    companion object {
        const val GUIDE_KEY = "faceToFaceGuide"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Keeps this instance, and so the callback field, across configuration changes instead of
        // recreating an empty fragment.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DeviceSettingsDilaogFaceToFaceGuideBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        callBack = null
    }

    override fun onStart() {
        super.onStart()
        // The window's size can be forced here because the dialog and its window exist by onStart;
        // MATCH_PARENT in both directions together with the bar flags lets the guide draw under
        // the system bars.
        dialog?.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvStartUse.setOnClickListener {
            // The callback gets the context before dismiss(), while the fragment is still attached
            // and requireContext() cannot throw.
            callBack?.next(requireContext())
            dismiss()
        }
    }


    fun setDialogCallback(callback: DialogCallback) {
        this.callBack = callback
    }

    fun show(fragmentManager: FragmentManager?) {
        // A null manager silently shows nothing; commitAllowingStateLoss lets the dialog be added
        // even after state was saved, at the risk of it not being restored.
        fragmentManager?.let {
            val ft = it.beginTransaction()
            ft.add(this, null)
            ft.commitAllowingStateLoss()
        }
    }
}

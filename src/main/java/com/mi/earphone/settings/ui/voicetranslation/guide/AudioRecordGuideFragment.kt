/*
 * Shows a full-screen, bottom-aligned dialog that pages through the recording guide built by
 * AudioRecordGuideAdapter for the given form-factor type. Next moves the pager forward; on the
 * last page it saves a per-device "guide seen" flag and closes the dialog. Skip saves the same
 * flag and closes at once. A page-change callback relabels Next and hides Skip on the final page;
 * it is registered in initView and removed in onDestroy.
 */
package com.mi.earphone.settings.ui.voicetranslation.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordGuideBinding
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible

/**
 * Joined with the device address, so each device keeps its own saved flag.
 */
const val AUDIO_RECORD_GUIDE = "audio_recored_guide"

class AudioRecordGuideFragment() : DialogFragment() {

    constructor(address: String, type: Int) : this() {
        arguments = bundleOf("address" to address, "type" to type)
    }

    // Kept in the arguments so the fragment manager can recreate the dialog after a rotation.
    val address: String get() = requireArguments().getString("address", "")
    /**
     * getInt returns 0 when the key is absent, which matches IN_EAR.
     */
    val type: Int get() = requireArguments().getInt("type")

    private lateinit var mBinding: DeviceSettingsFragmentAudioRecordGuideBinding


    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Example: with five pages, position 4 gives 4 + 1 == 5, so Next reads start and Skip
            // hides. With no adapter the count is 0, so the normal labels stay.
            if (position + 1 == mBinding.viewPager.adapter?.itemCount ?: 0) {
                mBinding.next.text = getString(R.string.device_settings_record_guide_start)
                mBinding.skip.gone()
            } else {
                mBinding.next.text = getString(R.string.device_settings_record_guide_next)
                mBinding.skip.visible()
            }
        }
    }

    private fun goNext() {
        val currentIndex = mBinding.viewPager.currentItem
        // At the last index, for example 4 of 5, the check fails and the finishing branch saves
        // the flag instead of moving the pager.
        if (currentIndex < (mBinding.viewPager.adapter?.itemCount ?: 0) - 1) {
            mBinding.viewPager.currentItem = currentIndex + 1
        } else {
            DeviceSettingsPreference.saveTranslateValue(AUDIO_RECORD_GUIDE + address, true)
            dismiss()
        }
    }

    private fun initView() {
        mBinding.viewPager.adapter = AudioRecordGuideAdapter(type)
        mBinding.skip.setOnClickListener {
            DeviceSettingsPreference.saveTranslateValue(AUDIO_RECORD_GUIDE + address, true)
            dismiss()
        }
        mBinding.next.setOnClickListener {
            goNext()
        }
        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceSettingsFragmentAudioRecordGuideBinding.inflateView(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // mBinding is set in onCreateView, so this relies on the view having been created.
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are read, set to fill the screen with bottom gravity and written
        // back each time the dialog starts. Every step is skipped when there is no dialog or
        // window.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        initView()
    }

    /**
     * A null manager shows nothing. commitAllowingStateLoss lets the add go through even after the
     * host has saved its state.
     */
    fun show(manager: FragmentManager?) {
        if (manager != null) {
            val transaction = manager.beginTransaction()
            transaction.add(this, null).commitAllowingStateLoss()
        }
    }
}

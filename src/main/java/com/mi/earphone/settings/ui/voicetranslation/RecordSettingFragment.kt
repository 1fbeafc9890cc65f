/*
 * Shows two switches for recording settings, both backed by RecordSettingVM. The initial switch
 * states are read from the view model, and each toggle is written straight back through it. The
 * realtime switch is hidden for N75 devices and for Play-channel builds. start opens the page
 * through PageNavigator.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentRecordSettingBinding
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.setVisible
import app.fragment.PageNavigator

class RecordSettingFragment : BaseBindingFragment<RecordSettingVM, DeviceSettingsFragmentRecordSettingBinding>(
    R.layout.device_settings_fragment_record_setting
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.device_settings_record_settings)
        setTitleBackground(R.color.page_white_bg)
        initView()
        initListener()
        // This only hides the row. Its stored value and its listener stay in place.
        if (mViewModel.isN75Device() || AppUtil.isPlayChannel()) {
            mBinding.recordRealtime.setVisible(false)
        }
    }

    private fun initListener() {
        // The second callback argument is ignored; only the checked state is saved.
        mBinding.recordGuide.setOnCheckedChangeCallback { checked, b -> mViewModel.setGuideOpen(checked) }
        mBinding.recordRealtime.setOnCheckedChangeCallback { checked, b -> mViewModel.setRealTimeOpen(checked) }
    }

    private fun initView() {
        // initView runs before initListener, so any callback that setSwitch fires here has no
        // listener to write through yet.
        mBinding.recordGuide.setSwitch(mViewModel.isGuideOpen())
        mBinding.recordRealtime.setSwitch(mViewModel.isRealTimeOpen())
    }

    companion object {
        /**
         * The page is opened with no arguments. The view model's attach picks the active device
         * itself.
         */
        fun start(context: Context) {
            val params = FragmentParams.Builder()
                .setFragment(RecordSettingFragment::class.java)
                .build()
            PageNavigator.getInstance().startFragment(context, params)
        }
    }
}

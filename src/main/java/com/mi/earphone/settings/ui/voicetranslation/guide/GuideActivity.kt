/*
 * Shows a paged recording guide whose pages depend on the headphone type from the view model, then
 * opens the recording list. The page callback shows the start label and hides skip on the last
 * page, and the next label plus skip elsewhere. Skip, back and next on the last page all run
 * doSkip, which saves a flag, opens the list and finishes.
 */
package com.mi.earphone.settings.ui.voicetranslation.guide

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentAudioRecordGuideBinding
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordListActivity
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR

class GuideActivity: BaseBindingActivity<GuideViewModel, DeviceSettingsFragmentAudioRecordGuideBinding>() {

    override fun getLayoutId(): Int
        = R.layout.device_settings_fragment_audio_record_guide
    override fun getViewModelId(): Int
        = BR.viewModel

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // With three pages, position 2 gives 2 + 1 == 3, so this branch runs; with no adapter
            // the count is null and the else branch runs.
            if (position + 1 == mBinding.viewPager.adapter?.itemCount) {
                mBinding.next.text = getString(R.string.device_settings_record_guide_start)
                mBinding.skip.gone()
            } else {
                mBinding.next.text = getString(R.string.device_settings_record_guide_next)
                mBinding.skip.visible()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
        initView()
    }

    private fun initView() {
        // A null headphone type leaves the pager with no adapter and so no pages.
        mBinding.viewPager.adapter = mViewModel.getHeadPhoneType()?.let {
            AudioRecordGuideAdapter(it)
        }
        mBinding.skip.setOnClickListener {
            doSkip()
        }
        mBinding.next.setOnClickListener {
            goNext()
        }
        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    private fun goNext() {
        // With three pages, items 0 and 1 advance and item 2 calls doSkip; with no adapter the
        // bound is 0, so next skips at once.
        if (mBinding.viewPager.currentItem < mBinding.viewPager.adapter?.itemCount?.minus(1) ?: 0) {
            mBinding.viewPager.currentItem = mBinding.viewPager.currentItem + 1
        } else {
            doSkip()
        }
    }

    private fun doSkip() {
        // The key ends with the device address, so each device keeps its own flag.
        DeviceSettingsPreference.saveTranslateValue("audio_recored_guide${mViewModel.getAddress()}", true)
        startActivity(Intent(this, AudioRecordListActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        doSkip()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}

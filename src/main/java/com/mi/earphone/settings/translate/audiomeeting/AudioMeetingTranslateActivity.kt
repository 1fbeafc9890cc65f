/*
 * Hosts the audio meeting screens in common_layout, first the translate fragment and later a
 * detail fragment. onCreate sets a white background, installs the translate fragment only when
 * neither fragment can be found by tag, and hides the action bar. rePlaceFragment swaps in a new
 * detail fragment and passes the record start time to it.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.os.Bundle
import androidx.core.os.bundleOf
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.settings.R
import com.mi.earphone.settings.translate.audiomeeting.detail.AudioMeetingDetailFragment
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_AudioMeetingTranslateActivity base class that this activity extends.
 */
@AndroidEntryPoint
class AudioMeetingTranslateActivity :
    Hilt_AudioMeetingTranslateActivity<CommonBaseViewModel, ActivityCommonBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_common

    override fun getViewModelId(): Int = BR.viewModel

    private var mTranslateFragment: AudioMeetingTranslateFragment? = null
    private var mResultFragment: AudioMeetingDetailFragment? = null
    /**
     * These tags are used both when adding fragments and when finding them again.
     */
    private val audioMeetingTranslateFragment = "AudioMeetingTranslateFragment"
    private val audioMeetingDetailFragment = "AudioMeetingDetailFragment"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rootLayout.setBackgroundColor(getColor(R.color.page_white_bg))
        showFragment()
        setActionBarDisplayable(false)


    }


    private fun showFragment() {
        // After the activity is recreated, the FragmentManager restores its fragments, and these
        // lookups find them. This keeps a second copy from being added.
        mTranslateFragment =
            supportFragmentManager.findFragmentByTag(audioMeetingTranslateFragment) as? AudioMeetingTranslateFragment
        mResultFragment =
            supportFragmentManager.findFragmentByTag(audioMeetingDetailFragment) as? AudioMeetingDetailFragment
        // 判断两个fragment是否未添加
        if (mTranslateFragment == null && mResultFragment == null) {
            mTranslateFragment = AudioMeetingTranslateFragment()
            with(supportFragmentManager.beginTransaction()) {
                replace(R.id.common_layout, mTranslateFragment!!, audioMeetingTranslateFragment)
                commitAllowingStateLoss()
            }
        }
    }


    /**
     * Each call builds a fresh detail fragment, whose arguments carry recordStartTime under
     * "start_time". For example, 5000 is read back there as 5000.
     */
    fun rePlaceFragment(recordStartTime: Long) {
        with(supportFragmentManager.beginTransaction()) {
            mResultFragment = AudioMeetingDetailFragment()
            mResultFragment!!.arguments = bundleOf("start_time" to recordStartTime)
            // replace removes whichever fragment is in common_layout. No back stack entry is
            // added, so Back does not return to the translate screen.
            replace(R.id.common_layout, mResultFragment!!, audioMeetingDetailFragment)
            commitAllowingStateLoss()
        }
    }


}

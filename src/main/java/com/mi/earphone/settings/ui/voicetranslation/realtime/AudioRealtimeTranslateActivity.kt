/*
 * Runs the real-time translation screen in one container on the same pattern as the transcription
 * activity. It starts with an AudioRealtimeTranslateFragment and later shows an AudioTransFragment
 * built with a second argument of 1. onCreate sets the background, calls showFragment and hides
 * the action bar. showFragment reuses any fragment the manager restored under either tag and adds
 * a fresh translation fragment only when both are absent. Tags are inline literals, so each must
 * match exactly between the lookup and the replace.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.AudioTransFragment
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint
import com.xiaomi.fitness.ui.BR

@AndroidEntryPoint
class AudioRealtimeTranslateActivity :
    Hilt_AudioRealtimeTranslateActivity<CommonBaseViewModel, ActivityCommonBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_common

    override fun getViewModelId(): Int = BR.viewModel

    private var mTranslateFragment: AudioRealtimeTranslateFragment? = null
    private var mResultFragment: AudioTransFragment? = null

    private fun showFragment() {
        mTranslateFragment = supportFragmentManager.findFragmentByTag(
            "AudioRealtimeTranslateFragment"
        ) as? AudioRealtimeTranslateFragment
        mResultFragment = supportFragmentManager.findFragmentByTag(
            "AudioRealtimeTranslateResultFragment"
        ) as? AudioTransFragment
        // Returning here keeps a restored fragment in place instead of covering it with a new one.
        if (mTranslateFragment != null || mResultFragment != null) return
        mTranslateFragment = AudioRealtimeTranslateFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.common_layout,
            mTranslateFragment!!,
            "AudioRealtimeTranslateFragment"
        ).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rootLayout.setBackgroundColor(getColor(R.color.page_white_bg))
        showFragment()
        setActionBarDisplayable(false)
    }

    fun rePlaceFragment(recordStartTime: Long) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        mResultFragment = AudioTransFragment()
        mResultFragment!!.setArguments(
            AudioTransFragment.createArgs(
                recordStartTime,
                1
            )
        )
        // This tag must equal the one searched at the lookup above, or a restored result screen
        // would be replaced by a new translation fragment.
        fragmentTransaction.replace(
            R.id.common_layout,
            mResultFragment!!,
            "AudioRealtimeTranslateResultFragment"
        )
        fragmentTransaction.commitAllowingStateLoss()
    }
}

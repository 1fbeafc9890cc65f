/*
 * Hosts the real-time transcription screen in one container, showing the live transcription
 * fragment first and later swapping in the result fragment. onCreate sets the white background,
 * calls showFragment, then hides the action bar. showFragment looks up both fragments by tag so
 * that ones restored by the fragment manager after recreation are reused, and it adds a new live
 * fragment only when neither exists. The public rePlaceFragment takes the recording start time and
 * replaces whatever fills the container with an AudioRecordResultFragment built with a second
 * argument of 0.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordResultFragment
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint
import com.xiaomi.fitness.ui.BR

@AndroidEntryPoint
class AudioRealtimeTransTextActivity :
    Hilt_AudioRealtimeTransTextActivity<CommonBaseViewModel, ActivityCommonBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_common

    override fun getViewModelId(): Int = BR.viewModel

    private var mAudioFragment: AudioRealtimeTransTextFragment? = null
    private var mResultFragment: AudioRecordResultFragment? = null

    private val audioRealtimeTransTextFragment = "AudioRealtimeTransTextFragment"
    private val audioRealtimeTranslateResultFragment = "AudioRealtimeTranslateResultFragment"

    private fun showFragment() {
        mAudioFragment = supportFragmentManager.findFragmentByTag(
            audioRealtimeTransTextFragment
        ) as? AudioRealtimeTransTextFragment
        mResultFragment = supportFragmentManager.findFragmentByTag(
            audioRealtimeTranslateResultFragment
        ) as? AudioRecordResultFragment
        // If either fragment is already attached, for example after recreation, adding another
        // would stack a duplicate over it.
        if (mAudioFragment != null || mResultFragment != null) return
        mAudioFragment = AudioRealtimeTransTextFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.common_layout,
            mAudioFragment!!,
            audioRealtimeTransTextFragment
        ).commitAllowingStateLoss()
    }

    /**
     * Returns -1 when the starting intent carries no recordId extra.
     */
    fun get(): Int = intent.getIntExtra("recordId", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rootLayout.setBackgroundColor(getColor(R.color.page_white_bg))
        showFragment()
        setActionBarDisplayable(false)
    }

    fun rePlaceFragment(recordStartTime: Long) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        mResultFragment = AudioRecordResultFragment()
        mResultFragment!!.setArguments(
            AudioRecordResultFragment.createArgs(
                recordStartTime,
                0
            )
        )
        fragmentTransaction.replace(
            R.id.common_layout,
            mResultFragment!!,
            audioRealtimeTranslateResultFragment
        )
        // The commit still goes through after state is saved, but the change can be lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss()
    }
}

/*
 * Hosts the face-to-face translation flow in a single container. It shows the translate fragment
 * first and later swaps in the detail fragment for a finished recording. Both fragments are
 * tagged, so showFragment can find them again after the activity is recreated.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.os.Bundle
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.settings.R
import com.mi.earphone.settings.translate.facetoface.detail.FaceToFaceTranslateDetailFragment
import com.mi.earphone.settings.ui.voicetranslation.AudioTransFragment
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AudioFaceToFaceTranslateActivity :
    Hilt_AudioFaceToFaceTranslateActivity<CommonBaseViewModel, ActivityCommonBinding>() {

    private var mResultFragment: FaceToFaceTranslateDetailFragment? = null
    private var mTranslateFragment: AudioFaceToFaceTranslateFragment? = null

    override fun getLayoutId() = R.layout.activity_common

    override fun getViewModelId() = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rootLayout.setBackgroundColor(getColor(R.color.page_white_bg))
        showFragment()
        setActionBarDisplayable(false)
    }

    private fun showFragment() {
        mTranslateFragment =
            supportFragmentManager.findFragmentByTag("AudioFaceToFaceTranslateFragment") as? AudioFaceToFaceTranslateFragment
        mResultFragment =
            supportFragmentManager.findFragmentByTag("FaceToFaceTranslateDetailFragment") as? FaceToFaceTranslateDetailFragment
        // A fragment restored by the fragment manager is found by its tag, so a new translate
        // fragment is added only on a fresh start. Adding one anyway would replace the restored
        // fragment.
        if (null == mTranslateFragment && null == mResultFragment) {
            mTranslateFragment = AudioFaceToFaceTranslateFragment()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.common_layout, mTranslateFragment!!,
                    "AudioFaceToFaceTranslateFragment"
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Replaces whatever is in common_layout with a new detail fragment. Its arguments come from
     * AudioTransFragment.createArgs, given the recording start time.
     */
    fun rePlaceFragment(recordStartTime : Long) {
        Logger.i("AudioFaceToFaceTranslateActivity", "goto AudioTransFragment")

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        mResultFragment = FaceToFaceTranslateDetailFragment()
        mResultFragment!!.arguments = AudioTransFragment.createArgs(recordStartTime, 2)
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // swap can then be lost when the state is restored.
        fragmentTransaction.replace(
            com.mi.earphone.settings.R.id.common_layout, mResultFragment!!,
            "FaceToFaceTranslateDetailFragment"
        ).commitAllowingStateLoss()
    }
}

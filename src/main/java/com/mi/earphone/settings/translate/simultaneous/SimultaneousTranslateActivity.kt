/*
 * Hosts the simultaneous translation flow in one container, starting with the translate fragment
 * and later swapping in the detail fragment. showFragment looks up both fragments by tag before
 * creating anything. After a recreation, the restored fragment therefore stays in place instead of
 * being joined by a new one. rePlaceFragment moves to the detail screen and hands it the recording
 * start time and layout type.
 */
package com.mi.earphone.settings.translate.simultaneous

import android.os.Bundle
import androidx.core.os.bundleOf
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.settings.R
import com.mi.earphone.settings.translate.simultaneous.detail.SimultaneousDetailFragment
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimultaneousTranslateActivity : BaseBindingActivity<CommonBaseViewModel, ActivityCommonBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_common
    override fun getViewModelId(): Int = BR.viewModel

    /**
     * Cached references, refreshed from the fragment manager by tag in showFragment.
     */
    private var mTranslateFragment: SimultaneousTranslateFragment? = null
    private var mResultFragment: SimultaneousDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.rootLayout.setBackgroundColor(getColor(R.color.page_white_bg))
        showFragment()
        setActionBarDisplayable(false)
    }


    /**
     * These tags are used both to add the fragments and to find them again after recreation, so
     * each tag must match between showFragment and rePlaceFragment.
     */
    private val simultaneousTranslateFragment = "SimultaneousTranslateFragment"

    private val simultaneousDetailFragment = "SimultaneousDetailFragment"

    private fun showFragment() {
        mTranslateFragment =
            supportFragmentManager.findFragmentByTag(simultaneousTranslateFragment) as? SimultaneousTranslateFragment
        mResultFragment =
            supportFragmentManager.findFragmentByTag(simultaneousDetailFragment) as? SimultaneousDetailFragment
        // The translate fragment is added only on a fresh start, when neither tag is found. For
        // example, a restored detail fragment leaves the container untouched.
        if (mTranslateFragment == null && mResultFragment == null) {
            mTranslateFragment = SimultaneousTranslateFragment()
            supportFragmentManager.beginTransaction().apply {
                // commitAllowingStateLoss lets the commit run even after the activity state is
                // saved, accepting that the transaction may be lost on restore.
                replace(R.id.common_layout, mTranslateFragment!!, simultaneousTranslateFragment)
            }.commitAllowingStateLoss()
        }

    }

    fun rePlaceFragment(recordStartTime: Long, layoutType: Int) {
        supportFragmentManager.beginTransaction().apply {
            mResultFragment =
                SimultaneousDetailFragment().apply {
                    // Passing these values as fragment arguments lets them survive recreation of
                    // the detail fragment, which constructor parameters would not.
                    arguments = bundleOf("start_time" to recordStartTime, "layoutType" to layoutType)
                }
            replace(R.id.common_layout, mResultFragment!!, simultaneousDetailFragment)
        }.commitAllowingStateLoss()

    }


}

/*
 * Runs the first-launch guide: a ViewPager2 shows GuideAdapter's slides, the next button advances
 * one page and the skip button leaves at once. Both exits go through doSkip, which marks the
 * welcome flow finished, opens the main screen and closes this activity. A page-change callback
 * relabels the next button and hides skip on the last page. It is registered in initView and
 * removed in onDestroy.
 */
package com.xiaomi.fitness.login.guide

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.mi.earphone.main.export.MainPageUtils
import com.mi.earphone.main.export.instance
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.databinding.LoginActivityGuideBinding
import com.xiaomi.fitness.login.preference.ModePreference

class GuideActivity : BaseBindingActivity<GuideViewModel, LoginActivityGuideBinding>() {
    override fun getLayoutId(): Int = R.layout.login_activity_guide
    override fun getViewModelId(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarDisplayable(false)
        initView()
    }

    private fun doSkip() {
        ModePreference.welcomeFinish = true
        MainPageUtils.instance.showMainActivity(this)
        finish()
    }

    private fun goNext() {
        // With four slides, pressing next on index 2 moves to index 3. On index 3, next is 4,
        // which is not below itemCount 4, so the guide ends. A missing adapter counts as zero
        // pages and also ends it.
        val next = mBinding.viewPager.currentItem + 1
        if (next < mBinding.viewPager.adapter?.itemCount ?: 0) {
            mBinding.viewPager.currentItem = next
        } else {
            doSkip()
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val size = mBinding.viewPager.adapter?.itemCount ?: 0
            // This holds only on the last index, for example index 3 of 4. The start label matches
            // goNext, which finishes the guide from that page.
            if (position + 1 == size) {
                //最后一页
                mBinding.nextButton.text = getString(R.string.login_guide_start)
                mBinding.skipButton.gone()
            } else {
                mBinding.nextButton.text = getString(R.string.login_guide_next)
                mBinding.skipButton.visible()
            }
        }
    }

    private fun initView() {
        mBinding.viewPager.adapter = GuideAdapter()
        mBinding.skipButton.setOnClickListener {
            doSkip()
        }
        mBinding.nextButton.setOnClickListener {
            goNext()
        }
        mBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering drops the pager's reference to this callback, which uses mBinding and
        // getString from the activity.
        mBinding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}

/*
 * Shows banners in a ViewPager2 inside an inflated layout and switches pages automatically every
 * three seconds when there is more than one banner. switchRunnable moves one page forward. The
 * pager's idle callback schedules the next switch, so the cycle continues. Lifting a finger and
 * losing window focus cancel the pending switch, and regaining focus schedules one. The adapter
 * and listeners are created in onFinishInflate. initData then refills the list that this view
 * shares with the adapter.
 */
package com.mi.earphone.settings.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsBannerLayoutBinding

class BannerView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Null until onFinishInflate; before that, initData updates the list without notifying.
     */
    private var mAdapter: BannerAdapter? = null
    /**
     * Passed to the adapter as the same instance, so initData changes the adapter's data in place.
     */
    private val mDataList = ArrayList<BannerBean>()
    /**
     * True only when more than one banner is set; it gates the focus-driven scheduling.
     */
    private var autoFlag = false
    var currentPosition: Int = 0

    var mBinding: DeviceSettingsBannerLayoutBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.device_settings_banner_layout, this, true
        )
    }

    private fun addListener() {
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is the idle state; each settled page move, including the automatic one,
                // schedules the next switch.
                if (state == 0) {
                    mBinding.viewPager.postDelayed(switchRunnable, BANNER_SWITCH_TIME)
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

        })

        // Lifting a finger cancels the pending switch; it is scheduled again once the pager is idle
        mBinding.viewPager.getChildAt(0).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                mBinding.viewPager.removeCallbacks(switchRunnable)
            }
            // Returning false lets the pager still handle the touch as a swipe.
            false
        }

    }

    private val switchRunnable = object : Runnable {
        override fun run() {
            // On the last page jump back to the first one without animation
            if (mBinding.viewPager.currentItem == (mAdapter?.itemCount ?: 0) - 1) {
                mBinding.viewPager.setCurrentItem(0, false)
                // This branch reposts itself directly instead of waiting for the idle callback.
                mBinding.viewPager.postDelayed(this, BANNER_SWITCH_TIME)
            } else {
                // Animated move; the next switch is posted when the scroll becomes idle.
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.currentItem + 1)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addListener()
        mAdapter = BannerAdapter()
        // Shares mDataList, so later initData calls reach the adapter.
        mAdapter!!.setData(context, mDataList)
        mBinding.viewPager.adapter = mAdapter
    }

    fun initData(dataList: List<BannerBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        // Zero or one banner disables automatic switching.
        autoFlag = dataList.size > 1
        mAdapter?.notifyDataSetChanged()
        if (autoFlag) {
            // Removing first leaves one pending switch instead of two.
            mBinding.viewPager.removeCallbacks(switchRunnable)
            mBinding.viewPager.postDelayed(switchRunnable, BANNER_SWITCH_TIME)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (autoFlag) {
            if (hasWindowFocus) {
                mBinding.viewPager.postDelayed(switchRunnable, BANNER_SWITCH_TIME)
            } else {
                mBinding.viewPager.removeCallbacks(switchRunnable)
            }
        }
    }

    companion object {
        /**
         * Delay between switches in milliseconds, which is 3 s.
         */
        const val BANNER_SWITCH_TIME = 3000L
    }
}

/*
 * Hosts the Xiao Ai settings screens as fragments swapped into common_layout, starting with
 * XiaoAiSettingsFragment on create. startPlaySourceFragment switches to a new
 * XiaoAiSelectPlaySourceFragment with its type argument. backSettingFragment returns to the
 * settings fragment, reusing the instance kept in mSettingsFragment when there is one.
 */
package com.mi.earphone.settings.ui.xiaoai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.xiaomi.fitness.ui.BR
import com.mi.earphone.settings.R
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.baseui.view.BaseBindingActivity
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding

class XiaoAiSettingsActivity : BaseBindingActivity<CommonBaseViewModel, ActivityCommonBinding>() {

    override fun getLayoutId(): Int
        = R.layout.activity_common
    override fun getViewModelId(): Int = BR.viewModel

    private val xiaoAiSettingsFragment = "XiaoAiSettingsFragment"
    private var mSettingsFragment: XiaoAiSettingsFragment? = null

    private val xiaoAiSelectPlaySourceFragment = "xiaoAiSelectPlaySourceFragment"
    private var mPlaySourceFragment : XiaoAiSelectPlaySourceFragment? = null


    /**
     * Each call creates a fresh settings fragment, and onCreate calls this even when the activity
     * is recreated, so it replaces whatever fragment was restored.
     */
    private fun showFragment() {
        mSettingsFragment = XiaoAiSettingsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.common_layout, mSettingsFragment!!, xiaoAiSettingsFragment)
            .commitAllowingStateLoss()
    }

    fun backSettingFragment() {
        if (mSettingsFragment == null) {
            mSettingsFragment = XiaoAiSettingsFragment()
        }
        // commitAllowingStateLoss commits even after state was saved, so this switch can be lost
        // if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.common_layout, mSettingsFragment!!, xiaoAiSettingsFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setActionBarDisplayable(false)
        showFragment()
    }

    fun startPlaySourceFragment(type: Int) {
        // Creates a new fragment each time; the type goes into its arguments under the key type,
        // so it survives fragment recreation.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.common_layout,
                XiaoAiSelectPlaySourceFragment().also {
                    mPlaySourceFragment = it
                    it.arguments = bundleOf(Pair("type", type))
                         }, xiaoAiSelectPlaySourceFragment
            )
            .commitAllowingStateLoss()
    }

    companion object {
        private const val TAG: String = "XiaoAiSettingsActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, XiaoAiSettingsActivity::class.java))
        }
    }

}

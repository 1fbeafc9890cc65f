/*
 * Base activity that hands activity results to per-call callbacks and lets fragments handle back
 * presses before the default handling. Each startForActivityResult call pushes its callback onto a
 * stack and launches through one shared launcher, whose result handler pops the newest callback.
 * onCreate requests a window feature, styles the MIUI action bar and inflates getLayoutId() unless
 * it is -1. onBackPressed asks visible, resumed BackPressHandler fragments, checking children
 * after their parent, and only falls through to super when none consumes the press.
 */
package com.xiaomi.fitness.baseui.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.xiaomi.fitness.baseui.ViewCreator
import com.xiaomi.fitness.baseui.dialog.CircleProgressDialog
import com.xiaomi.fitness.common.extensions.getResourceColor
import com.xiaomi.fitness.ui.R
import com.xiaomi.fitness.widget.state.StatusPage
import java.util.ArrayDeque
import java.util.Deque
import miuix.appcompat.app.ActionBar
import miuix.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), ViewCreator,
    IActionBar, PageState {

    override var mLoadingDialog: CircleProgressDialog? = null
    /**
     * Last-in-first-out stack of pending result callbacks, held only in memory, so it starts empty
     * after the activity is recreated.
     */
    private val resultCallBacks: Deque<(Int, Intent?) -> Unit> by lazy { ArrayDeque<(Int, Intent?) -> Unit>() }
    /**
     * Registered as a field initializer, so it runs at construction, before the activity reaches
     * STARTED, as the result API requires.
     */
    private val activityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result that arrives with no pending callback is dropped; otherwise the newest
            // callback takes it, e.g. launching A and then B leaves B on top, so the first result
            // delivered goes to B.
            if (resultCallBacks.isNotEmpty()) {
                val callBack = resultCallBacks.pop()
                callBack.invoke(it.resultCode, it.data)
            }
        }

    fun startForActivityResult(intent: Intent, callBack: (Int, Intent?) -> Unit) {
        resultCallBacks.push(callBack)
        activityForResult.launch(intent)
    }

    fun startForActivityResult(
        cls: Class<*>,
        block: (Intent) -> Unit = {},
        callBack: (Int, Intent?) -> Unit
    ) {
        resultCallBacks.push(callBack)
        // block can adjust the Intent, for example by adding extras, before it is launched.
        activityForResult.launch(Intent(this, cls).apply { block(this) })
    }

    // 8 is Window.FEATURE_ACTION_BAR
    open fun setWindowFeature(featureId: Int = 8) {
        requestExtraWindowFeature(featureId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The feature is requested before super.onCreate and setContentView, because window
        // features cannot be requested once content has been added.
        setWindowFeature()
        super.onCreate(savedInstanceState)
        getMiuiActionBar()?.setBackgroundDrawable(ColorDrawable(getResourceColor(R.color.top_bar_bg)))
        // -1 means there is no layout, and the subclass sets its own content.
        if (getLayoutId() != -1) setContentView(getLayoutId())
    }

    override val mStatusPage: StatusPage by lazy { StatusPage(this) }

    override fun getMiuiActionBar(): ActionBar? =
        appCompatActionBar

    override fun setTitle(titleResId: Int) {
        getMiuiActionBar()?.setTitle(titleResId)
    }

    @Deprecated(
        message = "尽快修改成kotlin，直接使用带有默认参数的方法",
        replaceWith = ReplaceWith("showLoading(msg : String = getString(R.string.dialog_loanding), progress : Int = 0, isCancelable: Boolean = true)")
    )
    override fun showLoading() {
        super.showLoading()
    }

    // Walks the fragments from the last one back, descending into child fragments,
    // and stops at the first one that consumes the back press.
    private fun checkChildFragments(fragmentList: List<Fragment>): Boolean {
        fragmentList.asReversed().forEach {
            if (isFragmentBackHandled(it)) {
                return true
            }
            val childFragmentManager = it.childFragmentManager
            if (childFragmentManager.fragments.isNotEmpty()) {
                if (checkChildFragments(childFragmentManager.fragments)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isFragmentBackHandled(fragment: Fragment?): Boolean {
        // && short-circuits, so onBackPressed is only called on a non-null, visible, resumed
        // fragment that implements BackPressHandler.
        return fragment != null && fragment.isVisible && fragment.isResumed && fragment is BackPressHandler
                && (fragment as BackPressHandler).onBackPressed()
    }

    private fun handleBackPress(fragmentActivity: FragmentActivity): Boolean {
        val fragmentManager = fragmentActivity.supportFragmentManager
        return if (fragmentManager.fragments.isNotEmpty()) {
            checkChildFragments(fragmentManager.fragments)
        } else false
    }

    override fun onBackPressed() {
        if (!handleBackPress(this)) {
            super.onBackPressed()
        }
    }
}

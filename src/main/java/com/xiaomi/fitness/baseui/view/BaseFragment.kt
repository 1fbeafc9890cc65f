/*
 * Turns several Android visibility signals (onResume, setUserVisibleHint, onVisibilityChanged and
 * onStop) into one pair of visible/invisible transitions, and loads data lazily when the fragment
 * is first shown. onInflateView inflates the constructor's layout into rootView. onViewCreated
 * then sets isPrepared, and only after that do visible() and invisible() act. visible() calls
 * onVisible, which sets the status bar font color, and then calls loadData either the first time
 * or on every showing when isNeedAwaysToRefresh is set. The activity-result helpers hand off to a
 * host BaseActivity, and the coroutine helper runs on the view lifecycle.
 */
package com.xiaomi.fitness.baseui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.xiaomi.fitness.baseui.ViewCreator
import com.xiaomi.fitness.baseui.dialog.CircleProgressDialog
import com.xiaomi.fitness.common.utils.DisplayUtil
import com.xiaomi.fitness.widget.state.StatusPage
import miuix.appcompat.app.Fragment

/**
 * The default of -1 marks "no layout". onInflateView rejects it unless a subclass overrides
 * getLayoutId.
 */
abstract class BaseFragment constructor(private val contentLayoutId: Int = -1) :
    miuix.appcompat.app.Fragment(), IActionBar, OperateActivityActionBar,
    ViewCreator, PageState, BackPressHandler {

    companion object {
        const val TAG = "BaseFragment"
    }

    /**
     * This is set in onAttach. onVisible and isInvalid dereference it with !!, so they need the
     * fragment to be attached.
     */
    open var mActivity: FragmentActivity? = null

    override var mLoadingDialog: CircleProgressDialog? = null

    /**
     * The container is passed as a lambda instead of a value, and the safe cast gives null when
     * the root view is not a ViewGroup.
     */
    override val mStatusPage: StatusPage by lazy {
        StatusPage { rootView as? ViewGroup }
    }

    var isPrepared: Boolean = false // 视图是否已创建完成
    var isNeedAwaysToRefresh: Boolean = false // 是否需要刷新

    /**
     * This guards visible() and invisible(), so repeated signals, such as onResume followed by
     * setUserVisibleHint(true), run onVisible only once per change.
     */
    var isFragmentVisible: Boolean = false

    var isFirstVisible = true

    /**
     * onVisible reads this flag and isStatusBarFontNeedSet each time the fragment becomes visible.
     */
    var isStatusBarFontBlack = true
    var isStatusBarFontNeedSet = true

    /**
     * If the host is not a BaseActivity, nothing is started and the callback is never called.
     */
    fun startForActivityResult(intent: Intent, callBack: (resultCode: Int, data: Intent?) -> Unit) {
        val activity = (activity as? BaseActivity)
        activity?.startForActivityResult(intent, callBack)
    }


    fun startForActivityResult(
        cls: Class<*>,
        block: (Intent) -> Unit = {},
        callBack: (resultCode: Int, data: Intent?) -> Unit
    ) {
        (activity as? BaseActivity)?.startForActivityResult(cls, block, callBack)
    }

    lateinit var rootView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    override fun onInflateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The require check throws IllegalArgumentException before any inflation happens.
        require(getLayoutId() != -1) { "The layoutId must be passed in the constructor or override layoutId" }
        // rootView is lateinit, and mStatusPage reads it each time it shows a page, so the status
        // page must not be touched before this line runs.
        rootView = inflater?.inflate(getLayoutId(), container, false)!!
        return rootView
    }

    open fun loadData() {
    }

    open fun finish() {
        mActivity?.finish()
    }

    open fun firstVisible() {
        var name = this::class.java.simpleName
        val stringBuilder = StringBuilder()
        stringBuilder.append("firstVisible: ")
        stringBuilder.append(name)
    }

    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    open fun visible() {
        // Before onViewCreated, isPrepared is false, so an early setUserVisibleHint(true) is
        // ignored; the onResume that follows repeats the check.
        if (!isFragmentVisible && isPrepared) {
            isFragmentVisible = true
            onVisible()
            // On the first showing, firstVisible runs, the flag is cleared and loadData runs. On a
            // later showing with isNeedAwaysToRefresh false, only onVisible runs.
            if (isFirstVisible || isNeedAwaysToRefresh) {
                if (isFirstVisible) {
                    firstVisible()
                }
                isFirstVisible = false
                loadData()
            }
        }
    }

    /**
     * isPrepared is set after setListener, so listeners exist before any visible() call can reach
     * loadData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置监听
        setListener()
        //初始化完成
        isPrepared = true
    }

    open fun setListener() {
    }

    open fun handleMessage(context: Context?, msg: Message?) {}

    open fun onNewIntent(bundle: Bundle?) {}

    /**
     * 当视图在屏幕上可见的时候
     */
    open fun onVisible() {
        if (isStatusBarFontNeedSet) {
            // This throws if mActivity is null.
            DisplayUtil.setStatusBarFontColor(mActivity!!, isStatusBarFontBlack)
        }
        var name = this::class.java.simpleName
        val stringBuilder = StringBuilder()
        stringBuilder.append("onVisible: ")
        stringBuilder.append(name)
        if (isNeedPageStat()) {
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            visible()
        } else {
            invisible()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) action is turned into a back press on the host, and returning true
        // consumes the event.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 当视图在屏幕上不可见的时候
     */
    open fun onInvisible() {
        var name = this::class.java.simpleName
        val stringBuilder = StringBuilder()
        stringBuilder.append("onInvisible: ")
        stringBuilder.append(name)
        if (isNeedPageStat()) {
        }
    }

    open fun isNeedPageStat() = true

    override fun getHostActivity(): IActionBar? {
        return getAppCompatActivity() as? IActionBar
    }

    /**
     * Subclasses can override this to supply a layout without passing it to the constructor.
     */
    override fun getLayoutId() = contentLayoutId

    override fun getMiuiActionBar(): miuix.appcompat.app.ActionBar? =
        actionBar

    override fun onResume() {
        super.onResume()
        // The fragment counts as visible only when the hint is set and it is not hidden.
        if (userVisibleHint && !this.isHidden)
            visible()
        else
            invisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visible()
        } else {
            invisible()
        }
    }

    open fun invisible() {
        if (isFragmentVisible && isPrepared) {
            isFragmentVisible = false
            onInvisible()
        }
    }

    override fun onBackPressed(): Boolean = false

    open fun isInvalid(): Boolean {
        return isDetached || activity == null || mActivity!!.isFinishing || mActivity!!.isDestroyed
    }

    //带生命周期的协程方法
    fun launchOnLifecycleScope(execute: suspend () -> Unit) {
        // The block starts once the view lifecycle reaches CREATED and is cancelled when the view
        // is destroyed. viewLifecycleOwner throws if no view exists yet.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            execute()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing isFragmentVisible here lets the next onResume run the visible path again.
        invisible()
    }
}

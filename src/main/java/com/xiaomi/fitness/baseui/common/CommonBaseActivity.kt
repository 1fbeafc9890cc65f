/*
 * Hosts fragments described by FragmentParams in the single container common_layout. onCreate
 * reads the params from the launching intent through FragmentLauncher, applies resize mode and
 * calls showFragment to put the first fragment in place. addFragment and rePlaceFragment put
 * further fragments on top, keeping currentFragment and fragmentStack in step with the support
 * back stack, which onBackPressed then unwinds. Activity results, permission results and new
 * intents go only to currentFragment, so they are dropped while it is null.
 */
package com.xiaomi.fitness.baseui.common

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.xiaomi.fitness.baseui.view.BaseFragment
import com.xiaomi.fitness.common.extensions.toast
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.ui.R
import com.xiaomi.fitness.ui.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.FragmentLauncher
import java.util.Stack

@AndroidEntryPoint
class CommonBaseActivity :
    Hilt_CommonBaseActivity<CommonBaseViewModel, ActivityCommonBinding>() {
    /**
     * Params of the launching intent. onNewIntent refreshes them only while a fragment is current,
     * and onDestroy clears them.
     */
    private var fragmentParam: FragmentParams? = null
    /**
     * Mirror of the fragments shown, with the newest on top. Entries are nullable because
     * currentFragment may still be null when it is pushed.
     */
    private val fragmentStack = Stack<BaseFragment?>()
    private var currentFragment: BaseFragment? = null
    /**
     * Set in onCreate. The !! uses in onNewIntent, addFragment and rePlaceFragment rely on
     * onCreate having run first.
     */
    private var childFragmentManager: FragmentLauncher? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    override fun getViewModelId(): Int {
        // 绑定ViewModel的变量id
        return 4
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The current fragment gets the first chance at the press, and returning true consumes it.
        if (currentFragment?.onBackPressed() == true) {
            return
        }
        // With more than one entry, the top transaction is popped and the mirror follows.
        // Otherwise the activity finishes. Example: after a backable showFragment and one backable
        // addFragment the count is 2, so a press pops back to the first page. The next press sees
        // 1 and finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            // The size checks keep an empty stack from throwing EmptyStackException. If the stack
            // empties, currentFragment keeps its previous value.
            if (fragmentStack.size > 0) fragmentStack.pop()
            if (fragmentStack.size > 0) currentFragment = fragmentStack.peek()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager = FragmentLauncher.getInstance()
        fragmentParam = childFragmentManager?.getFragmentParams(intent)
        // With null params the soft input mode is left unchanged.
        fragmentParam?.let { params ->
            if (params.isResizeMode) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        // showFragment must run after childFragmentManager is set, since it reads the params
        // through it.
        showFragment()
        setActionBarDisplayable(false)
    }

    override fun onDestroy() {
        currentFragment = null
        fragmentParam = null
        fragmentStack.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is handled only when a fragment is current: params are re-read and their
        // bundle, possibly null, is passed on. Otherwise fragmentParam stays as it was.
        currentFragment?.let {
            fragmentParam = childFragmentManager!!.getFragmentParams(intent)
            it.onNewIntent(fragmentParam?.bundle)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 通过FragmentFactory根据参数创建Fragment
     */
    private fun getFragmentByFragmentFactory(params: FragmentParams?): BaseFragment? {
        // Null params give null. An empty class name fails require with IllegalArgumentException
        // instead of returning null.
        if (params == null) return null
        val name = params.className
        Logger.i("target fragment $name")
        require(!TextUtils.isEmpty(name)) { "class name is empty" }
        var fragment: BaseFragment? = null
        // Failures of the three caught kinds are printed and become a null result. A class that is
        // not a BaseFragment throws ClassCastException, which is not caught here.
        try {
            fragment =
                supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    name!!
                ) as BaseFragment
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: java.lang.InstantiationException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return if (fragment == null) {
            null
        } else {
            val extras = params.bundle
            // Giving the bundle this class loader lets parcelable extras be read with the app's
            // classes when the fragment unpacks its arguments.
            extras?.classLoader = CommonBaseActivity::class.java.classLoader
            fragment.arguments = extras
            fragment
        }
    }

    /**
     * 显示Fragment
     */
    private fun showFragment() {
        // Without an intent no page can be resolved, so the user is told and the activity
        // finishes.
        if (intent != null) {
            val params = childFragmentManager?.getFragmentParams(intent)
            Logger.d("CommonBaseActivity", "fragmentParam:${params?.className}")
            // The class name doubles as a tag for finding a fragment the manager already holds,
            // for example after recreation. A new fragment is built from the intent only when none
            // is found.
            val fragmentTag = params?.className
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
            val isExisting = fragment != null
            if (fragment == null) {
                fragment = childFragmentManager?.createFragmentFromIntent(intent)
            }
            if (fragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                val className = fragment.javaClass.name
                Logger.d("CommonBaseActivity", "simple name tag:$className")
                // The tag is the full class name, matching the lookup above when params.className
                // is fully qualified. addFragment and rePlaceFragment tag with the simple name
                // instead.
                transaction.replace(
                    R.id.common_layout,
                    fragment,
                    className
                )
                // A fragment found again is not added to the back stack a second time. params is
                // treated as non-null here.
                if (!isExisting) {
                    if (params!!.isBackAble) {  //响应物理返回
                        transaction.addToBackStack(fragment.javaClass.simpleName)
                    }
                }
                // commitAllowingStateLoss still commits after state has been saved, at the cost of
                // the change possibly being missing on restore.
                transaction.commitAllowingStateLoss()
                transaction.show(fragment)
                // The cast requires every fragment shown here to be a BaseFragment.
                currentFragment = fragment as BaseFragment?
            }
        } else {
            toast(R.string.common_page_not_find)
            finish()
        }
    }

    fun addFragment(fragmentParam: FragmentParams) {
        // The current fragment is pushed only if absent, so the first page shown by showFragment
        // enters the mirror once.
        if (!fragmentStack.contains(currentFragment)) {
            fragmentStack.push(currentFragment)
        }
        val fragment = childFragmentManager!!.createFragment(fragmentParam)
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            // The first two animations run for this transaction and the last two when a back press
            // reverses it.
            transaction.setCustomAnimations(//设置动画效果
                R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out
            )
            // add keeps the previous fragment in the container beneath the new one, whereas
            // rePlaceFragment removes it.
            transaction.add(
                R.id.common_layout,
                fragment,
                fragment.javaClass.simpleName
            )
            // Only backable fragments get a back stack entry, so only they are removed by a back
            // press.
            if (fragmentParam.isBackAble) {  //响应物理返回
                transaction.addToBackStack(fragment.javaClass.simpleName)
            }
            transaction.commitAllowingStateLoss()
            // currentFragment switches at once, even though the commit itself runs later.
            currentFragment = fragment
            fragmentStack.push(currentFragment)
        } else {
            toast(R.string.common_page_not_find)
        }
    }

    /**
     * Same bookkeeping as addFragment but using replace, so the previous fragment's view comes
     * back only if this transaction is popped.
     */
    fun rePlaceFragment(fragmentParam: FragmentParams) {
        if (!fragmentStack.contains(currentFragment)) {
            fragmentStack.push(currentFragment)
        }
        val fragment = childFragmentManager!!.createFragment(fragmentParam)
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(//设置动画效果
                R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                R.anim.fragment_slide_left_in, R.anim.fragment_slide_right_out
            )
            transaction.replace(
                R.id.common_layout,
                fragment,
                fragment.javaClass.simpleName
            )
            if (fragmentParam.isBackAble) {  //响应物理返回
                transaction.addToBackStack(fragment.javaClass.simpleName)
            }
            transaction.commitAllowingStateLoss()
            currentFragment = fragment
            fragmentStack.push(currentFragment)
        } else {
            toast(R.string.common_page_not_find)
        }
    }
}

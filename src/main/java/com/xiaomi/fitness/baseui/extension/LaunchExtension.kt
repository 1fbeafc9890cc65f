/*
 * Starts screens by activity class or by ARouter path, and swaps fragments inside a
 * FragmentActivity. To open a fragment, Context.intent copies the vararg pairs into a Bundle and
 * checks that the fragment class or routed destination can be built as a BaseFragment. It then
 * targets CommonBaseActivity with a FragmentParams parcel under FragmentLauncher.PARAM_KEY.
 * startFragment and startPage both build that Intent and pick startActivityForResult or
 * startActivity from requestCode.
 */
package com.xiaomi.fitness.baseui.extension

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.google.gson.Gson
import com.xiaomi.fitness.baseui.common.CommonBaseActivity
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseFragment
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.fragment.FragmentLauncher

/**
 * The block runs on the new Intent before launch, so callers can add extras or flags; a null
 * activityOptions passes a null options bundle.
 */
fun Context.startActivity(
    activity: Class<*>, activityOptions: ActivityOptions?,
    block: ((Intent) -> Unit)? = null
) =
    startActivity(Intent(this, activity).apply { block?.invoke(this) }, activityOptions?.toBundle())


fun Context.startActivity(activity: Class<*>, block: ((Intent) -> Unit)? = null) =
    startActivity(Intent(this, activity).apply { block?.invoke(this) })

/**
 * 通过arouter启动activity
 */
fun Context.startActivity(path: String, block: ((Postcard) -> Unit)?) {
    // The block edits the Postcard, for example its extras, before navigation(this) resolves the
    // path and starts the target.
    ARouter.getInstance().build(path).apply { block?.invoke(this) }.navigation(this)
}

fun Fragment.startActivity(activity: Class<*>, block: ((Intent) -> Unit)? = null) =
    startActivity(Intent(context, activity).apply { block?.invoke(this) })

/**
 * 通过arouter启动activity
 */
fun Fragment.startActivity(path: String, block: ((Postcard) -> Unit)?) {
    ARouter.getInstance().build(path).apply { block?.invoke(this) }.navigation(context)
}

private var type: Int = 0
/**
 * 组装intent
 */
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun Context.intent(
    fragmentClass: KClass<*>? = null,
    vararg args: Pair<String, Any>,
    fragmentArg: Bundle = Bundle(),
    route: String? = null,
    flags: Int? = null
): Intent {
    // At least one target is needed. If both are given, the route block runs last, and its class
    // and PARAM_KEY extra replace those set from fragmentClass.
    require(fragmentClass != null || route != null) {
        "页面跳转错误，fragment的class name 和 route 不能同时为空"
    }
    return Intent().apply {
        flags?.let { setFlags(it) }

        // Each pair is written into fragmentArg itself, so a caller-supplied bundle is changed in
        // place. The order of the when branches decides the type: a String matches CharSequence,
        // and a class that is both Parcelable and Serializable is stored as Parcelable. For
        // example, "id" to 5 goes in via putInt, while an object matching none of the types
        // becomes a Gson JSON string.
        args.forEach {
            when (val value = it.second ?: return@forEach) {
                is Byte -> fragmentArg.putByte(it.first, value)
                is Char -> fragmentArg.putChar(it.first, value)
                is Int -> fragmentArg.putInt(it.first, value)
                is Short -> fragmentArg.putShort(it.first, value)
                is Long -> fragmentArg.putLong(it.first, value)
                is Float -> fragmentArg.putFloat(it.first, value)
                is Double -> fragmentArg.putDouble(it.first, value)
                is CharSequence -> fragmentArg.putCharSequence(it.first, value)
                is Parcelable -> fragmentArg.putParcelable(it.first, value)
                is Serializable -> fragmentArg.putSerializable(it.first, value)
                else -> fragmentArg.putString(
                    it.first,
                    if (it.second is String) it.second as String else Gson().toJson(it.second)
                )
            }
        }
        // Builds an instance only to check that the class is a BaseFragment with a public no-arg
        // constructor. The instance is then dropped; the Intent opens the common host activity
        // with the class name and fragmentArg, from which the host builds the fragment.
        fragmentClass?.java?.let { clazz ->
            (clazz.getConstructor().newInstance() as? BaseFragment)?.run {
                arguments = fragmentArg
            } ?: throw NullPointerException("页面：${fragmentClass} 不存在")
            setClass(this@intent, CommonBaseActivity::class.java)
            putExtra(FragmentLauncher.PARAM_KEY, FragmentParams.Builder().setFragment(clazz).setArgs(fragmentArg).build() as Parcelable)
        }

        if (route != null) {
            val postcard = ARouter.getInstance().build(route)
            try {
                // completion fills in the postcard's destination class from the route table; an
                // unknown path's NoRouteFoundException is only printed, not rethrown.
                LogisticsCenter.completion(postcard)
            } catch (e: NoRouteFoundException) {
                e.printStackTrace()
            }

            (postcard.destination.getConstructor().newInstance() as? BaseFragment)?.run {
                // As with fragmentClass, the destination must have a public no-arg constructor and
                // be a BaseFragment; otherwise the NullPointerException names the path.
                arguments = fragmentArg
            } ?: throw NullPointerException("页面：${postcard.path} 未添加 @Route 注解")
            setClass(this@intent, CommonBaseActivity::class.java)
            putExtra(FragmentLauncher.PARAM_KEY, FragmentParams.Builder().setFragment(postcard.destination).setArgs(fragmentArg).build() as Parcelable)
        }
    }
}

/**
 * 替换fragment
 */
fun FragmentActivity.replaceFragment(
    @IdRes id: Int,
    fragment: BaseFragment,
    canBack: Boolean = true
) {
    supportFragmentManager.beginTransaction().apply {
        // replace removes the fragments in container id before adding this one. With canBack, the
        // back-stack entry named by fragment.toString() lets a back press undo it.
        replace(id, fragment)
        if (canBack) addToBackStack(fragment.toString())
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change can be lost if that state is restored.
        commitAllowingStateLoss()
        show(fragment)
    }
}

/**
 * 显示fragment
 */
fun FragmentActivity.showFragment(
    @IdRes id: Int,
    showFragment: BaseFragment,
    hideFragment: BaseFragment? = null
) {
    if (showFragment == hideFragment) return
    supportFragmentManager.beginTransaction().apply {
        hideFragment?.let { hide(it) }
        // An already added fragment is only shown, so repeated calls switch between fragments
        // without adding a second copy to the container.
        if (showFragment.isAdded) show(showFragment)
        else add(id, showFragment)
        commitAllowingStateLoss()
    }
}

/**
 * 显示fragment
 */
fun FragmentActivity.showFragmentWithTag(
    @IdRes id: Int,
    showFragment: BaseFragment,
    hideFragment: BaseFragment? = null,
    tag: String = ""
) {
    // Same as showFragment, except that a newly added fragment gets tag, so it can later be found
    // with findFragmentByTag.
    if (showFragment == hideFragment) return
    supportFragmentManager.beginTransaction().apply {
        hideFragment?.let { hide(it) }
        if (showFragment.isAdded) show(showFragment)
        else add(id, showFragment, tag)
        commitAllowingStateLoss()
    }
}

/**
 * 启动fragment所在的activity
 */
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun Fragment.startFragment(
    fragment: KClass<out Fragment>,
    vararg args: Pair<String, Any>,
    bundle: Bundle = Bundle(),
    route: String? = null,
    requestCode: Int? = null,
    option: Bundle? = null
) {
    // Nothing is launched when the fragment is not attached to an activity. No flags are passed
    // here.
    activity?.let {
        val intent = it.intent(fragment, *args, fragmentArg = bundle, route = route)
        // Both null and -1 mean no result is wanted.
        if (requestCode != null && requestCode != -1) {
            // The result is delivered to this fragment's onActivityResult with requestCode.
            startActivityForResult(intent, requestCode, option)
        } else {
            startActivity(intent, option)
        }
    }
}

/**
 * 启动activity或fragement所在的activity，若无参数请传null
 *
 * @param fragmentClass 以Fragment::class的形式传入
 * @param args 传递的数据，以Pair的形式传入
 * @param bundle 额外的数据
 * @param route 路由地址
 * @param requestCode 请求码,是否需要回调
 * @param flags 启动activity的flag
 * @param option 动画
 */
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun Context.startPage(
    fragmentClass: KClass<*>? = null,
    vararg args: Pair<String, Any>,
    bundle: Bundle = Bundle(),
    route: String? = null,
    requestCode: Int? = null,
    flags: Int? = null,
    option: Bundle? = null
) {
    val intent =
        intent(
            fragmentClass,
            *args,
            fragmentArg = bundle,
            route = route,
            flags = flags
        )
    // Only a FragmentActivity starts for a result here; from any other Context the request code is
    // ignored.
    if (this is FragmentActivity && requestCode != null && requestCode != -1) {
        startActivityForResult(intent, requestCode, option)
    } else {
        startActivity(intent, option)
    }
}

/*
 * Navigation helpers added to BaseFragment. Each page helper builds a FragmentParams from the
 * target class and options. It hands that, with the hosting activity, to the PageNavigator
 * singleton, or to the host's rePlaceFragment for the replace variants. Overloads without
 * isParcelable pass true, and every helper except the canBack overload sets canBack to true. The
 * gotoPageFinish variants then finish the host, and goActivity starts a plain Activity after
 * isContextInvalid checks the given context.
 */
package com.xiaomi.fitness.baseui.common

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.xiaomi.fitness.baseui.view.BaseFragment
import app.fragment.PageNavigator

fun BaseFragment.gotoPage(targetClazz: Class<*>, bundle: Bundle?) {
    gotoPage(targetClazz, bundle, true)
}

fun BaseFragment.gotoPage(targetClazz: Class<*>, bundle: Bundle?, isParcelable: Boolean) {
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(true).build()
    PageNavigator.getInstance().startFragmentWithMode(this.activity, fragmentParams, isParcelable)
}

fun BaseFragment.gotoPage(
    targetClazz: Class<*>,
    bundle: Bundle?,
    isParcelable: Boolean,
    activityOptions: ActivityOptions?
) {
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(true).build()
    PageNavigator.getInstance().startFragmentWithOptions(this.activity, fragmentParams, isParcelable, activityOptions)
}

fun BaseFragment.gotoPageByReplace(
    targetClazz: Class<*>,
    bundle: Bundle?,
    isParcelable: Boolean
) {
    // The hard cast requires the host to be a CommonBaseActivity; a null or different activity
    // makes this line throw, unlike the safe cast in the canBack overload.
    val activity = this.activity as CommonBaseActivity
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(true).build()
    activity.rePlaceFragment(fragmentParams)
}

fun BaseFragment.gotoPageForResult(
    targetClazz: Class<*>,
    requestCode: Int
) {
    gotoPageForResult(targetClazz, null, requestCode)
}

fun BaseFragment.gotoPageForResult(
    targetClazz: Class<*>,
    bundle: Bundle?,
    requestCode: Int
) {
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(true).build()
    PageNavigator.getInstance().launchFragmentForResult(activity, fragmentParams, requestCode)
}

fun BaseFragment.gotoPageByReplace(
    targetClazz: Class<*>,
    bundle: Bundle?,
    isParcelable: Boolean,
    canBack: Boolean
) {
    // Returns without navigating when the host is null, finishing or destroyed; a host that is not
    // a CommonBaseActivity is also skipped by the safe cast below.
    if (isContextInvalid(this.activity)) {
        return
    }
    val activity = this.activity as? CommonBaseActivity
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(canBack).build()

    activity?.rePlaceFragment(fragmentParams)
}

fun BaseFragment.gotoPageFinish(
    targetClazz: Class<*>,
    bundle: Bundle?
) {
    gotoPageFinish(targetClazz, bundle, true)
}

fun BaseFragment.gotoPageFinish(
    targetClazz: Class<*>,
    bundle: Bundle?,
    isParcelable: Boolean
) {
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(true).build()
    PageNavigator.getInstance().startFragmentWithMode(activity, fragmentParams, isParcelable)
    // The new page is launched before the host activity is finished, so the launch still has a
    // live activity to start from.
    if (this.activity != null) {
        this.activity?.finish()
    }
}

fun BaseFragment.gotoPageFinish(
    targetClazz: Class<*>,
    bundle: Bundle?,
    flags: Int
) {
    gotoPageFinish(targetClazz, bundle, flags, true)
}

fun BaseFragment.gotoPageFinish(
    targetClazz: Class<*>,
    bundle: Bundle?,
    flags: Int,
    isParcelable: Boolean
) {
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setCanBack(true).build()
    // Same flow as the overload above, but the flags go to startFragmentForResultWithFlags before
    // the host is finished.
    PageNavigator.getInstance().startFragmentForResultWithFlags(activity, flags, fragmentParams, isParcelable)
    if (this.activity != null) {
        this.activity?.finish()
    }
}

fun BaseFragment.gotoPageForResult(
    targetClazz: Class<*>,
    isResizeMode: Boolean,
    requestCode: Int
) {
    // Only the target class and the resize-mode flag are set here; no bundle is passed.
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setResizeMode(isResizeMode).setCanBack(true).build()
    PageNavigator.getInstance().launchFragmentForResult(activity, fragmentParams, requestCode)
}

fun BaseFragment.gotoPageResizeMode(
    targetClazz: Class<*>,
    bundle: Bundle?,
    isResizeMode: Boolean
) {
    val fragmentParams =
        FragmentParams.Builder().setTargetClazz(targetClazz).setBundle(bundle).setResizeMode(isResizeMode)
            .setCanBack(true).build()
    PageNavigator.getInstance().startFragmentWithMode(activity, fragmentParams, true)
}

fun BaseFragment.goActivity(
    _this: Context,
    _class: Class<out Activity>?,
    bundle: Bundle? = null,
    activityOptions: ActivityOptions? = null
) {
    // Only the passed context is checked and used, not the fragment receiver; an application
    // context passes, since only Activity instances are tested for finishing.
    if (isContextInvalid(_this)) {
        return
    }

    val intent = Intent()
    // A null _class throws NullPointerException here through the !! operator.
    intent.setClass(_this, _class!!)
    if (null != bundle) {
        intent.putExtras(bundle)
    }
    if (null == activityOptions) {
        _this.startActivity(intent)
    } else {
        _this.startActivity(intent, activityOptions.toBundle())
    }
}

private fun isContextInvalid(context: Context?): Boolean {
    // True for null, or for an Activity that is finishing or destroyed; because && binds tighter
    // than ||, the activity checks run only for non-null Activity contexts.
    return (context == null) || (context is Activity) && (context.isFinishing || context.isDestroyed)
}

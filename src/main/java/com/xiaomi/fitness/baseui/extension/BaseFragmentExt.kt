/*
 * Resolves colors, dimensions, drawables and strings for a BaseFragment, using the fragment's
 * context or, when it has none, getApplication(). It also recolors the host activity's status bar.
 */
package com.xiaomi.fitness.baseui.extension

import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.xiaomi.fitness.baseui.view.BaseFragment
import com.xiaomi.fitness.common.extensions.getApplication

fun BaseFragment.getColor(@ColorRes colorRes: Int): Int {
    // Falls back to getApplication() while the fragment is not attached; the !! throws a
    // NullPointerException only if both are null.
    val context = (context ?: getApplication())!!
    return ContextCompat.getColor(context, colorRes)
}

fun BaseFragment.getDimen(@DimenRes dimenRes: Int): Float {
    val context = (context ?: getApplication())!!
    return context.resources.getDimension(dimenRes)
}

fun BaseFragment.getDrawable(@DrawableRes drawableRes: Int): Drawable {
    val context = (context ?: getApplication())!!
    return ContextCompat.getDrawable(context, drawableRes)!!
}

fun BaseFragment.getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
    val context = (context ?: getApplication())!!
    return context.getString(stringRes, *formatArgs)
}

fun BaseFragment.setStatusBarColor(colorResource: Int) {
    setStatusBarColor2(getColor(colorResource))
}

fun BaseFragment.setStatusBarColor2(color: Int) {
    // Does nothing when the fragment has no activity. The system-bar flag is added and translucent
    // status is cleared because statusBarColor is only drawn under those window flags.
    val window = activity?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window?.statusBarColor = color
}

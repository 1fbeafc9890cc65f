package com.xiaomi.fitness.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A colour of the app's resources, for the current theme of the application.
 */
fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(AppUtil.getApp(), colorRes)

@JvmName("colorOf")
fun Int.getColor(): Int = getColor(this)

fun getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(AppUtil.getApp(), drawableRes)

/** A dimension of the app's resources in whole pixels. */
fun getDimension(@DimenRes dimenRes: Int): Int = AppUtil.getApp().resources.getDimensionPixelSize(dimenRes)

@JvmName("dimensionOf")
fun Int.getDimension(): Int = getDimension(this)

/** dp to whole pixels on the application's display. */
fun getDp(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppUtil.getApp().resources.displayMetrics
).toInt()

@JvmName("dpOf")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("dpValue") get() = getDp(this)

/** Fractional dp to whole pixels. */
val Float.dp: Int
    @JvmName("dpValueOfFloat") get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, AppUtil.getApp().resources.displayMetrics
    ).toInt()

@JvmName("dpOfDouble")
fun Double.getDp(): Int = toFloat().dp

val Double.dp: Int
    @JvmName("dpValueOfDouble") get() = toFloat().dp

fun getInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

@JvmName("inflaterOf")
fun Context.getInflater(): LayoutInflater = LayoutInflater.from(this)

val Context.inflater: LayoutInflater
    @JvmName("inflaterValue") get() = LayoutInflater.from(this)

/** Shows the view, or hides it with GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

val View.isVisible: Boolean
    @JvmName("visibleOf") get() = isVisible()

/*
 * Small helpers for View and Fragment: visibility switches, layout size setters, a click listener
 * that drops quick repeat clicks, and resource lookups through the view's or fragment's context.
 * The top-level getColor, getDimen and getDrawable forms that take a View call the extension forms
 * or read the same resources. An extension such as View.getColor compiles to a static method with
 * the same parameters as getColor(view, colorRes), so @JvmName gives those forms separate JVM
 * names. getDimen(context, …) takes a Context, so it needs no new name.
 */
package com.xiaomi.fitness.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

/**
 * True only for GONE; an INVISIBLE view still takes up layout space and returns false.
 */
fun View.isGone(): Boolean = visibility == View.GONE

/** Shows the view, or hides it with GONE. */
fun View.setVisible(visible: Boolean) = if (visible) visible() else gone()

fun View.setWidthAndHeight(width: Int, height: Int) {
    // A view with no layout params yet is left unchanged; assigning layoutParams back makes the
    // view request a new layout with the new size.
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/**
 * A click listener that ignores clicks coming within [time] milliseconds of the last one taken.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600L, block: (T) -> Unit) {
    // Each clickWithTrigger call captures its own lastClick, so views never share a timer.
    // Starting at 0 lets the first click through. Example with time 600: clicks at 1000, 1400 and
    // 1700 ms are taken, skipped (gap 400) and taken (gap 700). A skipped click does not move
    // lastClick.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= time) {
            lastClick = now
            // The listener is set on this same view, so the clicked view is the receiver and the
            // cast to T holds.
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun View.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * requireContext throws if the fragment is not attached, so call this only while it is.
 */
fun Fragment.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun View.getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

fun Fragment.getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(requireContext(), drawableRes)

/** A dimension in pixels. */
fun View.getDimen(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

@JvmName("colorOfView")
fun getColor(view: View, @ColorRes colorRes: Int): Int = view.getColor(colorRes)

@JvmName("dimenOfView")
fun getDimen(view: View, @DimenRes dimenRes: Int): Float = view.resources.getDimension(dimenRes)

fun getDimen(context: Context, @DimenRes dimenRes: Int): Float = context.resources.getDimension(dimenRes)

@JvmName("drawableOfView")
fun getDrawable(view: View, @DrawableRes drawableRes: Int): Drawable? = view.getDrawable(drawableRes)

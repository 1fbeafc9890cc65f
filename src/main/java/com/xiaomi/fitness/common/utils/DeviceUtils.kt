package com.xiaomi.fitness.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

object DeviceUtils {
    /** The system status bar height in pixels, 0 when the system does not say. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Sets the margins in pixels of a view whose layout params have margins. */
    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }
}

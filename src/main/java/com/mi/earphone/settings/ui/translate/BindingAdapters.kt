/*
 * Data-binding adapters that let layouts set a view's background or an ImageView's image from a
 * bound drawable resource id.
 */
package com.mi.earphone.settings.ui.translate

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("android:backgroundRes")
    fun setBackgroundRes(view: View, @DrawableRes resId: Int) {
        // A zero id is skipped, leaving the current drawable in place.
        if (resId != 0) {
            view.setBackgroundResource(resId)
        }
    }

    @JvmStatic
    @BindingAdapter("android:srcRes")
    fun setSrcRes(view: ImageView, @DrawableRes resId: Int) {
        if (resId != 0) {
            view.setImageResource(resId)
        }
    }
}

/*
 * Connects layout data-binding attributes to setters of RightArrowSingleLineTextView. Each
 * BindingAdapter in the companion is a static hook that generated binding code calls with the
 * bound value, and it passes that value unchanged to the matching view method. The adapters and
 * inverse declarations name the parent type, so they apply to any RightArrowSingleLineTextView in
 * a layout, not only to this subclass, which adds no behaviour of its own.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.xiaomi.fitness.common.extensions.getString
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Declares title, icon, more, remindText and showRemind as two-way bindable on the parent view;
 * with no method given, each is read back through a getter derived from its attribute name.
 */
@InverseBindingMethods(
    InverseBindingMethod(type = RightArrowSingleLineTextView::class, attribute = "title"),
    InverseBindingMethod(type = RightArrowSingleLineTextView::class, attribute = "icon"),
    InverseBindingMethod(type = RightArrowSingleLineTextView::class, attribute = "more"),
    InverseBindingMethod(type = RightArrowSingleLineTextView::class, attribute = "remindText"),
    InverseBindingMethod(type = RightArrowSingleLineTextView::class, attribute = "showRemind")
)
class RightArrowBindingSingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RightArrowSingleLineTextView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * An Int, a Drawable or a String icon expression each reaches a different adapter, because
         * Data Binding picks the overload whose parameter type matches the bound value; title and
         * remindText resolve the same way.
         */
        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: RightArrowSingleLineTextView, icon: Int) {
            view.setIcon(icon)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: RightArrowSingleLineTextView, titleRes: Int) {
            // the resolved text only feeds a debug message
            "setTitle: ${titleRes.getString()}"
            view.setTitle(titleRes)
        }

        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: RightArrowSingleLineTextView, @StringRes textRes: Int) {
            view.setRemindText(textRes)
        }

        /**
         * Accepts null and hands it to the view as is, whereas the String title adapter's non-null
         * parameter needs non-null text.
         */
        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: RightArrowSingleLineTextView, text: String?) {
            view.setRemindText(text)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: RightArrowSingleLineTextView, iconDrawable: Drawable) {
            view.setIcon(iconDrawable)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: RightArrowSingleLineTextView, title: String) {
            view.setTitle(title)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: RightArrowSingleLineTextView, url: String) {
            view.setIcon(url)
        }

        @BindingAdapter("more")
        @JvmStatic
        fun showMore(view: RightArrowSingleLineTextView, more: Boolean = true) {
            view.showMore(more)
        }
    }
}

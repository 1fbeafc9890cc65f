/*
 * Binds layout attributes to RightArrowBindingTwoLineTextView. Each companion BindingAdapter is
 * called by generated binding code with the bound value and passes it unchanged to the view's
 * setter of the same kind, covering title, subtitle, icon, remind text, the more flag and the
 * enabled state. Unlike the single-line variant, the adapters and inverse declarations name this
 * subclass, so only views declared with this class in a layout get these attributes.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Marks seven attributes as two-way bindable; each one is read back through a getter derived from
 * its attribute name, which the view has to provide.
 */
@InverseBindingMethods(
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "title"),
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "subtitle"),
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "icon"),
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "more"),
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "remindText"),
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "showRemind"),
    InverseBindingMethod(type = RightArrowBindingTwoLineTextView::class, attribute = "isEnabled"),
)
class RightArrowBindingTwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RightArrowTwoLineTextView(context, attrs, defStyleAttr) {
    companion object {
        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: RightArrowBindingTwoLineTextView, icon: Int) {
            view.setIcon(icon)
        }

        /**
         * Paired with the String? subtitle adapter below: an Int expression lands here, and a
         * String expression lands in setSubtitle(String?), which also passes null through.
         */
        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: RightArrowBindingTwoLineTextView, subtitleRes: Int) {
            view.setSubtitle(subtitleRes)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: RightArrowBindingTwoLineTextView, titleRes: Int) {
            view.setTitle(titleRes)
        }

        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: RightArrowBindingTwoLineTextView, @StringRes textRes: Int) {
            view.setRemindText(textRes)
        }

        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: RightArrowBindingTwoLineTextView, text: String?) {
            view.setRemindText(text)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: RightArrowBindingTwoLineTextView, iconDrawable: Drawable) {
            view.setIcon(iconDrawable)
        }

        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: RightArrowBindingTwoLineTextView, subtitle: String?) {
            view.setSubtitle(subtitle)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: RightArrowBindingTwoLineTextView, title: String) {
            view.setTitle(title)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: RightArrowBindingTwoLineTextView, url: String) {
            view.setIcon(url)
        }

        /**
         * Routes the isEnabled attribute to the view's setEnable method rather than to the
         * platform setEnabled.
         */
        @BindingAdapter("isEnabled")
        @JvmStatic
        fun setEnable(view: RightArrowBindingTwoLineTextView, isEnabled: Boolean) {
            view.setEnable(isEnabled)
        }

        @BindingAdapter("more")
        @JvmStatic
        fun showMore(view: RightArrowBindingTwoLineTextView, more: Boolean = true) {
            view.showMore(more)
        }
    }
}

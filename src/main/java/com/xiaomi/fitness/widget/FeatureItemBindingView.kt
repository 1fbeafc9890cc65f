/*
 * Connects layout data-binding expressions to this view's setters. Each static adapter in the
 * companion takes the view and a bound value and passes the value to the matching setter. Several
 * adapters share one attribute name, and the binding picks one by the type of the bound value. The
 * class has no state of its own and hands its constructor arguments to FeatureItemView unchanged.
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
 * Declares two-way binding for six attributes. Because no method or event is named, data binding
 * looks for a getter named after each attribute and for an event attribute with the attribute's
 * name plus AttrChanged.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        type = FeatureItemBindingView::class,
        attribute = "title"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingView::class,
        attribute = "subtitle"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingView::class,
        attribute = "icon"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingView::class,
        attribute = "more"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingView::class,
        attribute = "remindText"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingView::class,
        attribute = "showRemind"
    ),
)
class FeatureItemBindingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FeatureItemView(context, attrs, defStyleAttr) {
    companion object {

        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: FeatureItemBindingView, text: String?) {
            view.setRemindText(text)
        }

        /**
         * Shares the remindText attribute with the String? adapter, so an Int expression such as a
         * string resource id resolves here and a string resolves to the adapter above.
         */
        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: FeatureItemBindingView, @StringRes textRes: Int) {
            view.setRemindText(textRes)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: FeatureItemBindingView, url: String) {
            view.setIcon(url)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: FeatureItemBindingView, icon: Int) {
            view.setIcon(icon)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: FeatureItemBindingView, iconDrawable: Drawable) {
            view.setIcon(iconDrawable)
        }

        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: FeatureItemBindingView, subtitleRes: Int) {
            view.setSubtitle(subtitleRes)
        }

        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: FeatureItemBindingView, subtitle: String?) {
            view.setSubtitle(subtitle)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: FeatureItemBindingView, title: String) {
            view.setTitle(title)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: FeatureItemBindingView, titleRes: Int) {
            "setTitle: ${getString(titleRes)}"
            view.setTitle(titleRes)
        }

        /**
         * This adapter lives in this companion but only accepts FeatureItemBindingSwitchView, so
         * switch_on binds only on that type.
         */
        @BindingAdapter("switch_on")
        @JvmStatic
        fun setSwitchOn(view: FeatureItemBindingSwitchView, switchOn: Boolean) {
            view.setSwitch(switchOn)
        }

        /**
         * The default of true only helps direct Kotlin callers, because a binding always passes
         * its bound Boolean explicitly.
         */
        @BindingAdapter("more")
        @JvmStatic
        fun showMore(view: FeatureItemBindingView, more: Boolean = true) {
            view.showMore(more)
        }

    }
}

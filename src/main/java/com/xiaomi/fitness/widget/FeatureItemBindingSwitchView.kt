/*
 * Exposes data-binding adapters so layout expressions can set the title, subtitle, icon and switch
 * state of FeatureItemBindingSwitchView. Each adapter forwards to the view's own setter. Title,
 * subtitle and icon each have a String or Drawable overload and an Int overload. Data binding
 * chooses the adapter whose parameter type matches the bound expression, so a resource id goes to
 * the Int variant.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.xiaomi.fitness.common.extensions.getString

/**
 * Declares title, subtitle, icon, more and switch_on as attributes that data binding may read back
 * from the view for two-way binding.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        type = FeatureItemBindingSwitchView::class,
        attribute = "title",
    ),
    InverseBindingMethod(
        type = FeatureItemBindingSwitchView::class,
        attribute = "subtitle"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingSwitchView::class,
        attribute = "icon"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingSwitchView::class,
        attribute = "more"
    ),
    InverseBindingMethod(
        type = FeatureItemBindingSwitchView::class,
        attribute = "switch_on"
    ),
)
class FeatureItemBindingSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeatureItemSwitchView(context, attrs, defStyleAttr) {

    companion object {


        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: FeatureItemBindingSwitchView, title: String) {
            view.setTitle(title)
        }


        /**
         * Resolves the id to a string only to build the message below; the view itself receives
         * the raw resource id.
         */
        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: FeatureItemBindingSwitchView, titleRes: Int) {
            val string = titleRes.getString()
            // the message is built but not logged
            "setTitle: $string"
            view.setTitle(titleRes)
        }


        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: FeatureItemBindingSwitchView, subtitle: String?) {
            view.setSubtitle(subtitle)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: FeatureItemBindingSwitchView, iconDrawable: Drawable) {
            view.setIcon(iconDrawable)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: FeatureItemBindingSwitchView, icon: Int) {
            view.setIcon(icon)
        }


        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: FeatureItemBindingSwitchView, subtitleRes: Int) {
            view.setSubtitle(subtitleRes)
        }


        /**
         * Drives the view's checked state through its setSwitch whenever the bound value changes.
         */
        @BindingAdapter("switch_on")
        @JvmStatic
        fun setSwitchOn(view: FeatureItemBindingSwitchView, switchOn: Boolean) {
            view.setSwitch(switchOn)
        }


    }


}

/*
 * Connects data-binding layout attributes to SwitchButtonTwoLineTextView. The class adds no
 * behavior of its own. Its companion holds static adapters that forward each attribute to the
 * view's setter or property. Title, subtitle, icon and remindText have overloads chosen by the
 * bound expression's type: a resource id, a string, and for icon also a drawable or a url string.
 * The InverseBindingMethods annotation declares two-way binding for seven attributes, among them
 * switch_on and isEnabled.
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

@InverseBindingMethods(
    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "title"
    ),
    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "subtitle"
    ),
    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "icon"
    ),

    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "remindText"
    ),
    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "showRemind"
    ),
    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "switch_on"
    ),
    InverseBindingMethod(
        type = SwitchButtonTwoLineTextView::class,
        attribute = "isEnabled"
    ),
)
class SwitchButtonBindingTwoLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchButtonTwoLineTextView(context, attrs, defStyleAttr) {


    companion object {

        @BindingAdapter(value = ["remindText"])
        @JvmStatic
        fun remindText(view: SwitchButtonTwoLineTextView, @StringRes textRes: Int) {
            view.setRemindText(textRes)
        }


        @BindingAdapter(value = ["icon"])
        @JvmStatic
        fun setIcon(view: SwitchButtonTwoLineTextView, icon: Int) {
            view.setIcon(icon)
        }

        /**
         * This is the resource-id overload, and the id is passed to the view unchanged.
         */
        @BindingAdapter(value = ["subtitle"])
        @JvmStatic
        fun setSubtitle(view: SwitchButtonTwoLineTextView, subtitleRes: Int) {
            view.setSubtitle(subtitleRes)
        }

        @BindingAdapter(value = ["title"])
        @JvmStatic
        fun setTitle(view: SwitchButtonTwoLineTextView, titleRes: Int) {
            val text = "setTitle: ${getString(titleRes)}"
            view.setTitle(titleRes)
        }

        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: SwitchButtonTwoLineTextView, text: String?) {
            view.setRemindText(text)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: SwitchButtonTwoLineTextView, iconDrawable: Drawable?) {
            view.setIcon(iconDrawable)
        }

        /**
         * This String overload wins over the Int one when the bound expression is a String. A null
         * value is handed to the view as null.
         */
        @BindingAdapter("subtitle")
        @JvmStatic
        fun setSubtitle(view: SwitchButtonTwoLineTextView, subtitle: String?) {
            view.setSubtitle(subtitle)
        }

        /**
         * A null title becomes an empty string before it reaches the view, so this adapter never
         * passes null, unlike the subtitle and remindText String overloads.
         */
        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: SwitchButtonTwoLineTextView, title: String?) {
            view.setTitle(title ?: "")
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: SwitchButtonTwoLineTextView, url: String?) {
            view.setIcon(url)
        }

        /**
         * Maps isEnabled to the view's own setEnable rather than to the framework's setEnabled.
         */
        @BindingAdapter("isEnabled")
        @JvmStatic
        fun setEnable(view: SwitchButtonTwoLineTextView, isEnabled: Boolean) {
            view.setEnable(isEnabled)
        }

        /**
         * Assigns the view's switch property, so that property's setter runs on every binding
         * update of switch_on.
         */
        @BindingAdapter("switch_on")
        @JvmStatic
        fun setSwitchOn(view: SwitchButtonTwoLineTextView, switchOn: Boolean) {
            view.switch = switchOn
        }


    }

}

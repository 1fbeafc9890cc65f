/*
 * Connects data-binding layout attributes to SwitchButtonSingleLineTextView. The class adds no
 * behavior of its own. Its companion holds static adapters that each forward one attribute to the
 * matching setter on the view. For title, icon and remindText, the binding compiler picks the
 * overload from the bound expression's type, so a resource id, a string or a drawable can be
 * bound. The InverseBindingMethods annotation declares two-way binding for title, icon, remindText
 * and showRemind.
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
        type = SwitchButtonSingleLineTextView::class,
        attribute = "title"
    ),
    InverseBindingMethod(
        type = SwitchButtonSingleLineTextView::class,
        attribute = "icon"
    ),

    InverseBindingMethod(
        type = SwitchButtonSingleLineTextView::class,
        attribute = "remindText"
    ),
    InverseBindingMethod(
        type = SwitchButtonSingleLineTextView::class,
        attribute = "showRemind"
    ),

    )
class SwitchButtonBindingSingleLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchButtonSingleLineTextView(context, attrs, defStyleAttr) {


    companion object {

        @BindingAdapter(value = ["remindText"])
        @JvmStatic
        fun remindText(view: SwitchButtonSingleLineTextView, @StringRes textRes: Int) {
            view.setRemindText(textRes)
        }


        @BindingAdapter(value = ["icon"])
        @JvmStatic
        fun setIcon(view: SwitchButtonSingleLineTextView, icon: Int) {
            view.setIcon(icon)
        }

        /**
         * This is the Int overload for a resource id, and the id itself is what goes to the view.
         */
        @BindingAdapter(value = ["title"])
        @JvmStatic
        fun setTitle(view: SwitchButtonSingleLineTextView, titleRes: Int) {
            val text = "setTitle: ${getString(titleRes)}"
            view.setTitle(titleRes)
        }

        @BindingAdapter("remindText")
        @JvmStatic
        fun remindText(view: SwitchButtonSingleLineTextView, text: String?) {
            view.setRemindText(text)
        }

        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: SwitchButtonSingleLineTextView, iconDrawable: Drawable?) {
            view.setIcon(iconDrawable)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: SwitchButtonSingleLineTextView, title: String?) {
            view.setTitle(title)
        }

        /**
         * This String overload of icon, taken as a url, is chosen over the Drawable one when the
         * bound expression is a String.
         */
        @BindingAdapter("icon")
        @JvmStatic
        fun setIcon(view: SwitchButtonSingleLineTextView, url: String?) {
            view.setIcon(url)
        }

        /**
         * This adapter targets FeatureItemBindingSwitchView, not the single-line view, and maps
         * switch_on to its setSwitch.
         */
        @BindingAdapter("switch_on")
        @JvmStatic
        fun setSwitchOn(view: FeatureItemBindingSwitchView, switchOn: Boolean) {
            view.setSwitch(switchOn)
        }


    }

}

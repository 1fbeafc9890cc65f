/*
 * Builds a card-style settings row by inflating its own binding layout into itself, and exposes
 * title, subtitle, icon, reminder text, reminder badge and enabled state. Each one is available
 * both as a plain setter and as a data-binding attribute. Each companion adapter forwards directly
 * to the matching instance method, so binding expressions and direct calls share one path. The
 * text setters use one helper that hides a text view whenever its string is null or empty, so the
 * row collapses unused lines instead of leaving blank space.
 */
package com.mi.earphone.settings.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsLayoutDeviceCardItemViewBinding
import com.xiaomi.fitness.common.utils.dp

@InverseBindingMethods(
    InverseBindingMethod(
        type = DeviceCardItemView::class,
        attribute = "iconRes"
    ),
    InverseBindingMethod(
        type = DeviceCardItemView::class,
        attribute = "title"
    ),
    InverseBindingMethod(
        type = DeviceCardItemView::class,
        attribute = "subTitle"
    ),
    InverseBindingMethod(
        type = DeviceCardItemView::class,
        attribute = "isEnabled"
    ),
    InverseBindingMethod(
        type = DeviceCardItemView::class,
        attribute = "remindText"
    ),
    InverseBindingMethod(
        type = DeviceCardItemView::class,
        attribute = "remind"
    )
)
class DeviceCardItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attr, defStyleAttr, defStyleRes) {
    /**
     * Holds the child views created in init; every setter below reaches its target view through
     * this binding.
     */
    private val mBinding: DeviceSettingsLayoutDeviceCardItemViewBinding

    init {
        setBackgroundResource(R.drawable.selector_card_bg)
        setPadding(18.dp, 13.33.dp, 18.dp, 13.33.dp)
        // Background and padding are applied before inflating, and passing true attaches the
        // inflated layout directly under this ConstraintLayout, so no separate addView is needed.
        mBinding = DeviceSettingsLayoutDeviceCardItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    companion object {

        @BindingAdapter("remindText")
        @JvmStatic
        fun setRemindText(view: DeviceCardItemView, remindText: String?) {
            view.setRemindText(remindText)
        }

        @BindingAdapter("remind")
        @JvmStatic
        fun setRemind(view: DeviceCardItemView, remind: Boolean) {
            view.setRemind(remind)
        }

        @BindingAdapter("isEnabled")
        @JvmStatic
        fun setIsEnabled(view: DeviceCardItemView, isEnabled: Boolean) {
            // Goes through the private setEnable, which also switches the title, subtitle and
            // reminder text, while the icon and badge keep their state.
            view.setEnable(isEnabled)
        }

        @BindingAdapter("subTitle")
        @JvmStatic
        fun setSubtitle(view: DeviceCardItemView, subTitle: String?) {
            view.setSubtitle(subTitle)
        }

        @BindingAdapter("iconRes")
        @JvmStatic
        fun setIconRes(view: DeviceCardItemView, icon: Int?) {
            view.setIcon(icon)
        }

        @BindingAdapter("title")
        @JvmStatic
        fun setTitle(view: DeviceCardItemView, title: String?) {
            view.setTitle(title)
        }
    }

    fun setTitle(title: String?) {
        mBinding.title.setText2(title)
    }

    fun setIcon(iconRes: Int?) {
        // A null resource id leaves the current image in place rather than clearing it.
        iconRes?.let {
            mBinding.itemIcon.setImageResource(it)
        }
    }

    fun setRemind(remind: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        mBinding.remindView.visibility = if (remind) View.VISIBLE else View.GONE
    }

    fun setRemindText(remindText: String?) {
        mBinding.remindText.setText2(remindText)
    }

    fun setSubtitle(subTitle: String?) {
        mBinding.subtitle.setText2(subTitle)
    }

    private fun setEnable(enabled: Boolean) {
        // The container and the three text views are switched together, so their state-dependent
        // drawables and colours stay in step.
        isEnabled = enabled
        mBinding.title.isEnabled = enabled
        mBinding.subtitle.isEnabled = enabled
        mBinding.remindText.isEnabled = enabled
    }

    private fun TextView.setText2(text: String?) {
        // For example, null or "" makes the view GONE and "On" makes it VISIBLE; the text is
        // assigned in both cases.
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        setText(text)
    }
}

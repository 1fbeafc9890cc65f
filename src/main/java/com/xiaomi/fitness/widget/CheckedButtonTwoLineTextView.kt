/*
 * Builds a settings row: a start icon, a title with an optional subtitle, a remind marker, and a
 * trailing check box used as a switch. It is configured first from XML attributes and later
 * through public setters. The init block reads the styled attributes, inflates the child layout
 * into this horizontal layout, and then passes each value through the same setters that callers
 * use. Every icon setter first calls setSwitchViewPadding, which picks the horizontal padding from
 * whether an icon source was given. The remind view has two modes, a fixed-size dot and
 * wrap-content text, and each mode's setter resets its size and background.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Icon
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.getDimen
import com.xiaomi.fitness.extensions.getDrawable
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.setWidthAndHeight
import com.xiaomi.fitness.extensions.visible

open class CheckedButtonTwoLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mIvFeatureItemStartIcon: ImageView

    private val mTvFeatureItemTitle: TextView

    private val mTvFeatureItemSubtitle: TextView

    private val mTvFeatureItemRemind: TextView

    /**
     * The check box's checked state is what getSwitch and setSwitch read and write, and showSwitch
     * controls its visibility.
     */
    private val mIvFeatureItemSwitchBtn: CheckBox

    init {
        // All attributes are read before ta.recycle(). showSwitch defaults to true, and the dot
        // colour falls back to feature_item_remind_dot_color when unset.
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.CheckedButtonTwoLineTextView)
        val icon = ta.getDrawable(R.styleable.CheckedButtonTwoLineTextView_icon)
        val iconCircle =
            ta.getBoolean(R.styleable.CheckedButtonTwoLineTextView_iconCircle, false)
        val iconCorners =
            ta.getFloat(R.styleable.CheckedButtonTwoLineTextView_iconCorners, 0f)
        val title = ta.getString(R.styleable.CheckedButtonTwoLineTextView_title)
        val subtitle = ta.getString(R.styleable.CheckedButtonTwoLineTextView_subtitle)
        val remind = ta.getBoolean(R.styleable.CheckedButtonTwoLineTextView_showRemind, false)
        val showSwitch = ta.getBoolean(R.styleable.CheckedButtonTwoLineTextView_showSwitch, true)
        val remindColor = ta.getColor(
            R.styleable.CheckedButtonTwoLineTextView_remind,
            getColor(R.color.feature_item_remind_dot_color)
        )
        val remindTextEnable =
            ta.getBoolean(R.styleable.CheckedButtonTwoLineTextView_remindTextEnable, true)
        val titleBlod =
            ta.getBoolean(R.styleable.CheckedButtonTwoLineTextView_titleBlod, false)
        val remindText = ta.getString(R.styleable.CheckedButtonTwoLineTextView_remindText)
        ta.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search its children and the background set below covers the whole row.
        val startIconView =
            LayoutInflater.from(context).inflate(R.layout.layout_two_textview_checked_button, this, true)
        mIvFeatureItemStartIcon =
            startIconView.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle =
            startIconView.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemSubtitle =
            startIconView.findViewById(R.id.tv_feature_item_subtitle)
        mTvFeatureItemRemind =
            startIconView.findViewById(R.id.tv_feature_item_remind)
        mIvFeatureItemSwitchBtn = startIconView.findViewById(R.id.switch_btn)
        setSwitchViewPadding(icon = icon)
        startIconView.setBackgroundResource(R.drawable.right_arrow_white)
        setIcon(icon, iconCircle, iconCorners)
        setTitle(title)
        setSubtitle(subtitle)
        showSwitch(showSwitch)
        setRemindTextEnable(remindTextEnable)
        setTitleBold(titleBlod)
        // showRemind false hides the marker. True with no remindText shows a dot tinted with
        // remindColor. True with remindText shows the text, and passing remind (true) re-enables
        // it, replacing the remindTextEnable value applied above.
        if (remind) {
            if (remindText.isNullOrEmpty()) {
                setRemindDotColor(remindColor)
            } else {
                setRemindText(remindText)
                setRemindTextEnable(remind)
            }
        } else {
            mTvFeatureItemRemind.gone()
        }
    }

    /**
     * The Drawable variants hide the icon when given null, and Coil loads the image with a circle
     * crop.
     */
    fun setCircleIcon(icon: Drawable?) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * The resource variants always show the icon. Any iconRes other than -2 counts as an icon, so
     * padding uses the with-icon values.
     */
    fun setCircleIcon(@DrawableRes iconRes: Int) {
        setSwitchViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(CircleCropTransformation())
        }
    }

    fun setIcon(icon: Drawable?) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.setImageDrawable(icon)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setSwitchViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    /**
     * A null or empty url hides the icon view, but the url is still handed to Coil.
     */
    fun setIcon(url: String?) {
        setSwitchViewPadding(iconUrl = url)
        mIvFeatureItemStartIcon.setVisible(!url.isNullOrEmpty())
        mIvFeatureItemStartIcon.load(url)
    }

    fun setRoundedIcon(icon: Drawable?, corner: Float) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        setSwitchViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    /**
     * Switches the marker to text mode. The dot background is cleared and the fixed dot size is
     * replaced by wrap-content so the text fits. Null or empty text hides the marker.
     */
    fun setRemindText(remindText: String?) {
        if (!remindText.isNullOrEmpty()) {
            mTvFeatureItemRemind.background = null
            mTvFeatureItemRemind.visible()
            mTvFeatureItemRemind.setWidthAndHeight(WRAP_CONTENT, WRAP_CONTENT)
            mTvFeatureItemRemind.text = remindText
        } else {
            mTvFeatureItemRemind.gone()
        }
    }

    /**
     * Unlike the String overload, this always shows the marker and leaves any dot background in
     * place.
     */
    fun setRemindText(@StringRes remindTextRes: Int) {
        mTvFeatureItemRemind.visible()
        mTvFeatureItemRemind.setWidthAndHeight(WRAP_CONTENT, WRAP_CONTENT)
        mTvFeatureItemRemind.setText(remindTextRes)
    }

    fun setSubtitle(subtitle: String?) {
        if (!subtitle.isNullOrEmpty()) {
            mTvFeatureItemSubtitle.visible()
            mTvFeatureItemSubtitle.text = subtitle
        } else {
            mTvFeatureItemSubtitle.gone()
        }
    }

    /**
     * Shows the subtitle again, also when an empty string or a missing attribute had hidden it.
     */
    fun setSubtitle(@StringRes subtitle: Int) {
        mTvFeatureItemSubtitle.visible()
        mTvFeatureItemSubtitle.setText(subtitle)
    }

    /**
     * Unlike the subtitle, the title is never hidden; a null title just shows no text.
     */
    fun setTitle(title: String?) {
        mTvFeatureItemTitle.text = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTvFeatureItemTitle.setText(titleRes)
    }

    /**
     * Applies the XML icon attributes with precedence circle, then rounded, then plain. For
     * example, iconCircle false with iconCorners 8f takes the rounded branch with radius 8, while
     * 0f falls through to setIcon(icon).
     */
    private fun setIcon(icon: Drawable?, iconCircle: Boolean, iconCorners: Float) {
        setSwitchViewPadding(icon = icon)
        if (icon == null) {
            mIvFeatureItemStartIcon.gone()
            return
        }

        if (iconCircle) {
            setCircleIcon(icon)
        } else if (iconCorners > 0) {
            setRoundedIcon(icon, iconCorners)

        } else {
            setIcon(icon)
        }
    }

    fun getSwitch() = mIvFeatureItemSwitchBtn.isChecked

    /**
     * CompoundButton notifies a listener set through setOnCheckedChangeCallback when the checked
     * value actually changes.
     */
    fun setSwitch(switchOn: Boolean) {
        mIvFeatureItemSwitchBtn.isChecked = switchOn
    }

    /**
     * Cascades the enabled flag from the row to every child view; it is open so subclasses can
     * extend it.
     */
    open fun setEnable(enable: Boolean) {
        isEnabled = enable
        mIvFeatureItemStartIcon.isEnabled = enable
        mIvFeatureItemSwitchBtn.isEnabled = enable
        mTvFeatureItemRemind.isEnabled = enable
        mTvFeatureItemSubtitle.isEnabled = enable
        mTvFeatureItemTitle.isEnabled = enable
    }

    /**
     * CompoundButton holds a single listener, so each call replaces the previous callback.
     */
    fun setOnCheckedChangeCallback(callback: (CompoundButton.OnCheckedChangeListener)) {
        mIvFeatureItemSwitchBtn.setOnCheckedChangeListener(callback)
    }

    /**
     * Switches the marker to dot mode, a square of feature_item_remind_dot_size. The colour is
     * applied only when the loaded drawable is a GradientDrawable; otherwise it is shown untinted.
     */
    fun setRemindDotColor(@ColorInt remindDotColor: Int) {
        mTvFeatureItemRemind.visible()
        val size = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(size, size)
        mTvFeatureItemRemind.background = getDrawable(R.drawable.icon_feature_item_remind)?.apply {
            if (this is GradientDrawable) {
                setColor(remindDotColor)
            }
        }
    }

    fun setRemindDotDrawable(@DrawableRes drawableId: Int) {
        mTvFeatureItemRemind.visible()
        val size = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(size, size)
        mTvFeatureItemRemind.background = getDrawable(drawableId)
    }

    fun setRemindTextEnable(isEnabled: Boolean) {
        mTvFeatureItemRemind.isEnabled = isEnabled
    }

    fun setSubTitleTextEnable(isEnabled: Boolean) {
        mTvFeatureItemSubtitle.isEnabled = isEnabled
    }

    /**
     * With every parameter at its default (icon null, iconRes -2, iconDrawable null, iconUrl
     * null), padding is 26dp start and 20dp end; otherwise it is 18dp on both sides. Each icon
     * setter passes only its own argument, so setIcon(null as Drawable?) gets the no-icon padding
     * while setIcon(someRes) gets 18dp.
     */
    fun setSwitchViewPadding(
        icon: Drawable? = null,
        iconRes: Int? = -2,
        iconDrawable: Icon? = null,
        iconUrl: String? = null
    ) {
        val paddingStart: Int
        val paddingEnd: Int
        if (icon == null && iconRes == -2 && iconDrawable == null && iconUrl == null) {
            paddingStart = getDimen(R.dimen.feature_header_dimen_margin_26dp).toInt()
            paddingEnd = getDimen(R.dimen.feature_header_dimen_margin_20dp).toInt()
        } else {
            paddingStart = getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt()
            paddingEnd = getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt()
        }
        // Top and bottom padding are reset to 0, overriding vertical padding set earlier, for
        // example through setViewPadding.
        setPadding(paddingStart, 0, paddingEnd, 0)
    }

    /**
     * Only ever switches to bold; passing false leaves the current typeface as it is.
     */
    fun setTitleBold(isBold: Boolean) {
        if (isBold) {
            mTvFeatureItemTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    fun showSwitch(more: Boolean) {
        mIvFeatureItemSwitchBtn.setVisible(more)
    }


}

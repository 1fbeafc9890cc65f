/*
 * Builds a horizontal settings row from an inflated layout: an optional leading icon, a title, a
 * remind indicator and a switch. The init block reads every XML attribute into locals, recycles
 * the typed array, inflates the children into this layout, and then applies the values through the
 * same setters that callers use later. Every icon setter first recalculates the row's horizontal
 * padding so that it matches whether an icon is present. The single remind view has two modes. In
 * dot mode it is a fixed-size square with a background drawable. In text mode it wraps its
 * content. Whichever remind setter was called last decides the mode.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.getDimen
import com.xiaomi.fitness.extensions.getDrawable
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.setWidthAndHeight
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.button.ISwitchButton
import com.xiaomi.fitness.widget.button.SwitchButton

open class SwitchButtonSingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These four child views are bound once in init from the inflated layout and are set for the
     * whole life of the view.
     */
    private val mIvFeatureItemStartIcon: ImageView
    private val mTvFeatureItemTitle: TextView
    private val mTvFeatureItemRemind: TextView
    private val mIvFeatureItemSwitchBtn: SwitchButton

    init {
        // All attributes are copied into locals before the typed array is recycled, because none
        // of the child views exist yet at this point.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SwitchButtonSingleLineTextView
        )
        val icon = typedArray.getDrawable(R.styleable.SwitchButtonSingleLineTextView_icon)
        val iconCircle =
            typedArray.getBoolean(R.styleable.SwitchButtonSingleLineTextView_iconCircle, false)
        val iconCorners =
            typedArray.getFloat(R.styleable.SwitchButtonSingleLineTextView_iconCorners, 0f)
        val title = typedArray.getString(R.styleable.SwitchButtonSingleLineTextView_title)
        val remindVisible = typedArray.getBoolean(
            R.styleable.SwitchButtonSingleLineTextView_showRemind, false
        )
        val switchShow = typedArray.getBoolean(
            R.styleable.SwitchButtonSingleLineTextView_showSwitch,
            true
        )
        // When the XML sets no remind colour, the dot uses the feature_item_remind_dot_color
        // resource.
        val dotColor = typedArray.getColor(R.styleable.SwitchButtonSingleLineTextView_remind, getColor(this, R.color.feature_item_remind_dot_color))
        val remindTextEnable = typedArray.getBoolean(
            R.styleable.SwitchButtonSingleLineTextView_remindTextEnable,
            true
        )
        val isTitleBold = typedArray.getBoolean(
            R.styleable.SwitchButtonSingleLineTextView_titleBlod,
            false
        )
        val remindText = typedArray.getString(
            R.styleable.SwitchButtonSingleLineTextView_remindText
        )
        typedArray.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // With attachToRoot set to true, inflate returns this layout itself, so the lookups and
        // the background set below act on this view.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_single_textview_switch_button, this, true)
        mIvFeatureItemStartIcon =
            rootView.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle = rootView.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemRemind = rootView.findViewById(R.id.tv_feature_item_remind)
        mIvFeatureItemSwitchBtn = rootView.findViewById(R.id.switch_btn)

        setSwitchViewPadding(icon = icon)

        rootView.setBackgroundResource(R.drawable.right_arrow_white)
        setIcon(icon, iconCircle, iconCorners)
        setTitle(title)
        showSwitch(switchShow)
        setRemindTextEnable(remindTextEnable)
        setTitleBold(isTitleBold)
        // With remindVisible false, the remind view is hidden. With remindVisible true and no
        // text, it becomes a dot in dotColor. With remindVisible true and some text, for example
        // "New", it becomes text and is re-enabled with true, whatever remindTextEnable set on the
        // earlier line.
        if (remindVisible) {
            if (remindText.isNullOrEmpty()) {
                setRemindDotColor(dotColor)
            } else {
                setRemindText(remindText);
                setRemindTextEnable(remindVisible)
            }

        } else {
            gone(mTvFeatureItemRemind)
        }

    }

    /**
     * Coil loads the image asynchronously with a circle crop. The view is always shown and always
     * gets icon padding, because a resource id is given.
     */
    fun setCircleIcon(@DrawableRes iconRes: Int) {
        setSwitchViewPadding(iconRes = iconRes)
        visible(mIvFeatureItemStartIcon)
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * The image is set synchronously and without any transformation.
     */
    fun setIcon(@DrawableRes iconRes: Int) {
        setSwitchViewPadding(iconRes = iconRes)
        visible(mIvFeatureItemStartIcon)
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    /**
     * This switches to text mode with wrapped size. Unlike the String overload, it leaves the
     * background alone, so a dot drawable set earlier stays behind the text.
     */
    fun setRemindText(@StringRes remindTextRes: Int) {
        visible(mTvFeatureItemRemind)
        mTvFeatureItemRemind.setWidthAndHeight(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        mTvFeatureItemRemind.setText(remindTextRes)
    }

    /**
     * The corner value is passed straight to Coil as the radius.
     */
    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        setSwitchViewPadding(iconRes = iconRes)
        visible(mIvFeatureItemStartIcon)
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTvFeatureItemTitle.setText(titleRes)
    }

    /**
     * A null drawable hides the image and selects the wider padding used when there is no icon.
     */
    fun setCircleIcon(icon: Drawable?) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(CircleCropTransformation())
        }
    }

    fun setIcon(icon: Drawable?) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.setImageDrawable(icon)
    }

    /**
     * Null or empty text hides the remind view. Otherwise the dot background is cleared and the
     * view wraps the text.
     */
    fun setRemindText(remindText: String?) {
        if (remindText.isNullOrEmpty()) {
            gone(mTvFeatureItemRemind)
        } else {
            mTvFeatureItemRemind.background = null
            visible(mTvFeatureItemRemind)
            mTvFeatureItemRemind.setWidthAndHeight(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            mTvFeatureItemRemind.setText(remindText)
        }
    }

    fun setRoundedIcon(icon: Drawable?, corner: Float) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    fun setTitle(title: String?) {
        mTvFeatureItemTitle.text = title
    }

    /**
     * A circle takes precedence over rounded corners, and corners are used only when they are
     * above zero. For example, iconCircle=false with iconCorners=8 gives setRoundedIcon(icon, 8f).
     * The delegated setter recalculates the padding with the same drawable, so the result does not
     * change.
     */
    private fun setIcon(icon: Drawable?, iconCircle: Boolean, iconCorners: Float) {
        setSwitchViewPadding(icon = icon)
        if (icon == null) {
            gone(mIvFeatureItemStartIcon)
            return
        }
        if (iconCircle) {
            setCircleIcon(icon)
        } else if (iconCorners > 0f) {
            setRoundedIcon(icon, iconCorners)
        } else {
            setIcon(icon)
        }
    }


    /**
     * An empty string hides the image, but it still counts as an icon for padding, because
     * setSwitchViewPadding only checks iconUrl for null.
     */
    fun setIcon(url: String?) {
        setSwitchViewPadding(iconUrl = url)
        mIvFeatureItemStartIcon.setVisible(!url.isNullOrEmpty())
        mIvFeatureItemStartIcon.load(url)
    }

    /**
     * This changes the enabled state of this row and all four children at once.
     * setRemindTextEnable touches only the remind view.
     */
    open fun setEnable(enable: Boolean) {
        isEnabled = enable
        mTvFeatureItemTitle.isEnabled = enable
        mTvFeatureItemRemind.isEnabled = enable
        mIvFeatureItemSwitchBtn.isEnabled = enable
        mIvFeatureItemStartIcon.isEnabled = enable
    }

    /**
     * The value is read from and written to the switch's checked state, so nothing is stored
     * separately in this class.
     */
    var switch: Boolean
        get() = mIvFeatureItemSwitchBtn.isChecked
        set(switchOn) {
            mIvFeatureItemSwitchBtn.isChecked = switchOn
        }

    /**
     * The callback is handed straight to the switch, so this row does not wrap it.
     */
    fun setOnCheckedChangeCallback(callback: ISwitchButton.OnCheckedChangeCallback) {
        mIvFeatureItemSwitchBtn.setOnCheckedChangeCallback(callback)
    }


    /**
     * Dot mode sizes the view to a square of feature_item_remind_dot_size. The colour is applied
     * only when the loaded drawable is a GradientDrawable; any other type is drawn as it is.
     */
    fun setRemindDotColor(@ColorInt remindDotColor: Int) {
        visible(mTvFeatureItemRemind)
        val size = getDimen(this, R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(size, size)
        val drawable = getDrawable(this, R.drawable.icon_feature_item_remind)
        if (drawable is GradientDrawable) {
            drawable.setColor(remindDotColor)
        }
        mTvFeatureItemRemind.background = drawable
    }

    /**
     * This uses the same square sizing with any drawable, and no colour is applied.
     */
    fun setRemindDotDrawable(@DrawableRes drawableRes: Int) {
        visible(mTvFeatureItemRemind)
        val size = getDimen(this, R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(size, size)
        mTvFeatureItemRemind.background = getDrawable(this, drawableRes)
    }

    fun setRemindTextEnable(isEnabled: Boolean) {
        mTvFeatureItemRemind.isEnabled = isEnabled
    }

    // -2 for iconRes means "no icon resource given"
    fun setSwitchViewPadding(
        icon: Drawable? = null,
        @DrawableRes iconRes: Int? = -2,
        iconDrawable: Icon? = null,
        iconUrl: String? = null
    ) {
        // If any one argument differs from its default, the row gets 18dp-named padding on both
        // sides. Otherwise it gets 26dp-named padding on the left and 20dp-named on the right. A
        // null iconRes counts as an icon, because null differs from -2. Top and bottom padding are
        // always reset to 0.
        if (icon != null ||
            iconRes != -2 || iconDrawable != null || iconUrl != null
        ) {
            setPadding(getDimen(this, R.dimen.feature_header_dimen_margin_18dp).toInt(), 0,
                getDimen(this, R.dimen.feature_header_dimen_margin_18dp).toInt(), 0)
        } else {
            setPadding(getDimen(this, R.dimen.feature_header_dimen_margin_26dp).toInt(), 0,
                getDimen(this, R.dimen.feature_header_dimen_margin_20dp).toInt(), 0)
        }

    }

    /**
     * False does nothing, so it never reverts a bold title back to normal.
     */
    fun setTitleBold(isTitleBoldEnable: Boolean) {
        if (isTitleBoldEnable) {
            mTvFeatureItemTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * 设置根布局的内边距
     */
    fun setViewPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // Any later icon setter replaces these values, because it resets the padding through
        // setSwitchViewPadding.
        this.setPadding(left, top, right, bottom)
    }

    /**
     * 显示开关按钮
     */
    fun showSwitch(more: Boolean) {
        // True shows the switch and false hides it.
        mIvFeatureItemSwitchBtn.setVisible(more)
    }

}

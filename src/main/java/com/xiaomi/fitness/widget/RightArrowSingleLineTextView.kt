/*
 * A horizontal list row that inflates a fixed layout into itself with a start icon, a title, a
 * remind label or dot, and an end arrow. The constructor reads styled attributes and routes them
 * through the same public setters that callers use later. Those setters share one rule: each icon
 * setter first calls setArrowViewPadding, so the row's start and end padding follow whether an
 * icon was supplied. Touches on a disabled row go to an optional callback set by setDisableClick,
 * which is cleared when the view detaches.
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
import android.view.MotionEvent
import android.view.View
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

import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.getDimen
import com.xiaomi.fitness.extensions.getDrawable
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.setWidthAndHeight
import com.xiaomi.fitness.extensions.visible

/**
 * 标题样式的布局辅助类 - 一行
 */
open class RightArrowSingleLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mTvFeatureItemTitle: TextView
    private val mTvFeatureItemRemind: TextView
    private val mIvFeatureItemStartIcon: ImageView
    private val mIvFeatureItemMore: ImageView
    
    private val mRemindView: View

    init {
        // All attributes are read into locals before recycle(), because the TypedArray must not be
        // used afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RightArrowSingleLineTextView)
        val icon = array.getDrawable(R.styleable.RightArrowSingleLineTextView_icon)
        val iconCircle = array.getBoolean(R.styleable.RightArrowSingleLineTextView_iconCircle, false)
        val iconCorners = array.getFloat(R.styleable.RightArrowSingleLineTextView_iconCorners, 0f)
        val title = array.getString(R.styleable.RightArrowSingleLineTextView_title)
        val showRemind = array.getBoolean(R.styleable.RightArrowSingleLineTextView_showRemind, false)
        val showMore = array.getBoolean(R.styleable.RightArrowSingleLineTextView_showMore, true)
        val remindDotColor = array.getColor(
            R.styleable.RightArrowSingleLineTextView_remind, getColor(R.color.feature_item_remind_dot_color)
        )
        val remindTextEnable = array.getBoolean(
            R.styleable.RightArrowSingleLineTextView_remindTextEnable, true
        )
        val showBack = array.getBoolean(
            R.styleable.RightArrowSingleLineTextView_showBackground, true
        )

        val boldTitle = array.getBoolean(R.styleable.RightArrowSingleLineTextView_titleBlod, false)
        val remindText = array.getString(R.styleable.RightArrowSingleLineTextView_remindText)
        array.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // With attachToRoot set to true, inflate returns the root, so view is this row itself, and
        // the background set below applies to the whole row.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_single_textview_right_arrow, this, true
        )
        mIvFeatureItemStartIcon = view.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle = view.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemRemind = view.findViewById(R.id.tv_feature_item_remind)
        mIvFeatureItemMore = view.findViewById(R.id.iv_feature_item_more)
        mRemindView = view.findViewById(R.id.remindView)


        // The icon setter below recomputes the same padding, so this call only repeats that
        // result.
        setArrowViewPadding(icon)
        setIcon(icon, iconCircle, iconCorners)
        setTitle(title)
        showMore(showMore)
        if(showBack) {
            view.setBackgroundResource(R.drawable.right_arrow_white)
        }
        setRemindTextEnable(remindTextEnable)
        setTitleBold(boldTitle)
        // Remind text takes priority over the dot. When the text is non-empty, the label is
        // enabled by passing showRemind, which is true here, so the remindTextEnable attribute
        // read above no longer decides its state.
        if (showRemind) {
            if (remindText.isNullOrEmpty()) {
                setRemindDotColor(remindDotColor)
            } else {
                setRemindText(remindText)
                setRemindTextEnable(showRemind)
            }
        } else {
            mTvFeatureItemRemind.gone()
        }
    }

    fun setCircleIcon(@DrawableRes iconRes: Int) {
        setArrowViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * The icon is hidden for a null drawable, but it is still handed to Coil with a circle-crop
     * transformation.
     */
    fun setCircleIcon(icon: Drawable?) {
        setArrowViewPadding(icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * The shape is chosen in a fixed order: circle, then rounded corners, then a plain drawable.
     * For example, iconCircle false with iconCorners 8f takes the rounded branch, while
     * iconCorners 0f takes the plain one.
     */
    private fun setIcon(icon: Drawable?, iconCircle: Boolean, iconCorners: Float) {
        setArrowViewPadding(icon)
        if (icon == null) {
            mIvFeatureItemStartIcon.gone()
        } else {
            if (iconCircle) {
                setCircleIcon(icon)
            } else if (iconCorners > 0) {
                setRoundedIcon(icon, iconCorners)
            } else {
                setIcon(icon)
            }
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setArrowViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    fun setIcon(icon: Drawable?) {
        setArrowViewPadding(icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.setImageDrawable(icon)
    }

    /**
     * Padding is chosen on url != null, but visibility is chosen on non-empty. An empty string
     * therefore gets the 18dp icon padding while the icon view is hidden.
     */
    fun setIcon(url: String?) {
        setArrowViewPadding(iconUrl = url)
        mIvFeatureItemStartIcon.setVisible(!url.isNullOrEmpty())
        mIvFeatureItemStartIcon.load(url)
    }

    /**
     * Unlike the String overload, this overload does not clear a dot background left by
     * setRemindDotColor.
     */
    fun setRemindText(@StringRes remindTextRes: Int) {
        mTvFeatureItemRemind.visible()
        mTvFeatureItemRemind.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTvFeatureItemRemind.setText(remindTextRes)
    }

    fun setRemindText(remindText: String?) {
        if (remindText.isNullOrEmpty()) {
            mTvFeatureItemRemind.gone()
        } else {
            // The background is cleared so that a dot drawable from setRemindDotColor does not
            // remain behind the text, and the size is reset from the fixed dot size to wrap
            // content.
            mTvFeatureItemRemind.background = null
            mTvFeatureItemRemind.visible()
            mTvFeatureItemRemind.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mTvFeatureItemRemind.text = remindText
        }
    }

    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        setArrowViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    fun setRoundedIcon(icon: Drawable?, corner: Float) {
        setArrowViewPadding(icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTvFeatureItemTitle.setText(titleRes)
    }

    fun setTitle(title: String?) {
        mTvFeatureItemTitle.text = title
    }

    fun showMore(more: Boolean) {
        mIvFeatureItemMore.setVisible(more)
    }

    /**
     * This toggles mRemindView, a separate view from the remind label, which the dot and text
     * setters do not touch.
     */
    fun showRemindDot(isShow: Boolean = true) {
        mRemindView.setVisible(isShow)
    }

    fun getRemindTextView(): TextView {
        return mTvFeatureItemRemind
    }

    /**
     * The callback is cleared on detach, so it must be set again if the row is attached again.
     */
    private var disableClick: (() -> Unit)? = null
    override fun onDetachedFromWindow() {
        disableClick = null
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN on a disabled row fires the callback. The event still goes to super, so
        // the normal handling of disabled views applies.
        if (event?.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            disableClick?.invoke()
        }
        return super.onTouchEvent(event)
    }

    /**
     * An icon counts as present when any argument differs from its default. iconRes compares
     * against -1, so passing null for it also counts as present. With no icon, the padding is 26dp
     * at the start and 20dp at the end. Top and bottom padding are always reset to 0.
     */
    fun setArrowViewPadding(icon: Drawable? = null,
                            iconRes: Int? = -1,
                            iconDrawable: Icon? = null,
                            iconUrl: String? = null) {
        val startMargin: Int
        val endMargin: Int
        if (icon != null || iconRes != -1 || iconDrawable != null || iconUrl != null) {
            startMargin = getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt()
            endMargin = getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt()
        } else {
            startMargin = getDimen(R.dimen.feature_header_dimen_margin_26dp).toInt()
            endMargin = getDimen(R.dimen.feature_header_dimen_margin_20dp).toInt()
        }
        setPadding(startMargin, 0, endMargin, 0)
    }

    /**
     * The callback runs from onTouchEvent only while isEnabled is false, for example after
     * setEnable(false).
     */
    fun setDisableClick(click: () -> Unit) {
        this.disableClick = click
    }

    /**
     * Disabling the row also disables each child, and isEnabled false turns touches into
     * disableClick calls.
     */
    open fun setEnable(enable: Boolean) {
        isEnabled = enable
        mIvFeatureItemMore.isEnabled = enable
        mIvFeatureItemStartIcon.isEnabled = enable
        mTvFeatureItemRemind.isEnabled = enable
        mTvFeatureItemTitle.isEnabled = enable
    }

    /**
     * The new button is appended as the last child. mIvFeatureItemMore still refers to the removed
     * arrow, so later showMore or setEndButtonIcon calls act on a view that is no longer in this
     * row.
     */
    fun setEndButton(btn: View) {
        removeView(mIvFeatureItemMore)
        addView(btn)
    }

    fun setEndButtonIcon(@DrawableRes i: Int) {
        mIvFeatureItemMore.setImageResource(i)
    }

    fun setPopSelectBtn(@DrawableRes i: Int) {
        mIvFeatureItemMore.setImageResource(i)
    }

    /**
     * The label shrinks to a square of the dot-size dimension. The color is applied only when the
     * resource inflates to a GradientDrawable; any other drawable is used unchanged.
     */
    fun setRemindDotColor(@ColorInt remindDotColor: Int) {
        mTvFeatureItemRemind.visible()
        val px: Int = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(px, px)
        val drawable = getDrawable(R.drawable.icon_feature_item_remind)
        if (drawable is GradientDrawable) {
            drawable.setColor(remindDotColor)
        }
        mTvFeatureItemRemind.background = drawable
    }

    fun setRemindDotDrawable(@DrawableRes i: Int) {
        mTvFeatureItemRemind.visible()
        val px: Int = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(px, px)
        mTvFeatureItemRemind.background = getDrawable(i)
    }

    fun setRemindDrawableLeft(drawable: Drawable?) {
        // setCompoundDrawables draws the drawable at its existing bounds, so the caller must set
        // those bounds first or the drawable will not be visible.
        mTvFeatureItemRemind.setCompoundDrawables(drawable, null, null, null)
        mTvFeatureItemRemind.compoundDrawablePadding = getDp(5)
    }

    fun setRemindTextEnable(isEnabled: Boolean){
        mTvFeatureItemRemind.isEnabled = isEnabled
    }

    /**
     * Passing false leaves the current typeface in place and does not undo an earlier bold
     * setting.
     */
    fun setTitleBold(isBold: Boolean){
        if (isBold) {
            mTvFeatureItemTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * This padding is overwritten by the next icon setter call, because each one calls
     * setArrowViewPadding.
     */
    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.setPadding(left, top, right, bottom)
    }
}

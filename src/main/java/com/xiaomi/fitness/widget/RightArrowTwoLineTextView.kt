/*
 * Builds a horizontal row with a leading icon, a title, an optional subtitle, a remind view and a
 * trailing arrow or button image, all inflated from one layout in the init block. The styled XML
 * attributes are read first and then applied through the same setters that callers use later, so
 * the initial state and later changes follow one path. Each setIcon, setRoundedIcon and
 * setCircleIcon variant first calls setArrowViewPadding, which picks the row's horizontal padding
 * from whether any icon source was passed. Icons from a URL, or with round or circle cropping,
 * load asynchronously through Coil's shared image loader. A callback stored with setDisableClick
 * runs when a touch starts on the disabled row, and it is dropped on detach.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.getDimen
import com.xiaomi.fitness.extensions.getDrawable
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.setWidthAndHeight
import com.xiaomi.fitness.extensions.visible

import kotlin.jvm.JvmOverloads

open class RightArrowTwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mIvFeatureItemStartIcon: ImageView
    private val mTvFeatureItemTitle: TextView
    private val mTvFeatureItemSubtitle: TextView
    /**
     * The remind view works both as a text label and as a dot. The setters switch between the two
     * by changing its size and background.
     */
    private val mTvFeatureItemRemind: NoSpaceTextView
    private val mIvFeatureItemMore: ImageView
    /**
     * Runs on ACTION_DOWN while the row is disabled. It is cleared in onDetachedFromWindow, so the
     * view does not keep the lambda after it leaves the window.
     */
    private var disableClick: (() -> Unit)? = null
    override fun onDetachedFromWindow() {
        disableClick = null
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only the start of a press on a disabled row fires the callback, so one tap invokes it
        // once. The event still goes to LinearLayout's handling, and that result is returned
        // unchanged.
        if (event?.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            disableClick?.invoke()
        }
        return super.onTouchEvent(event)
    }

    // -2 marks that no icon resource was given
    fun setArrowViewPadding(
        icon: Drawable? = null,
        @DrawableRes iconRes: Int? = -2,
        iconDrawable: Icon? = null,
        iconUrl: String? = null,
    ) {
        // The wide 26dp/20dp padding applies only when no icon source is given at all. For
        // example, setIcon(null as Drawable?) leaves iconRes at -2 and gets 26dp/20dp, while
        // setIcon with a resource id gets 18dp on both sides. A null iconRes makes the equals
        // check null, which is not true, so it counts as a given icon. Top and bottom padding are
        // always set to zero.
        if (icon == null && iconRes?.equals(-2) == true && iconDrawable == null && iconUrl == null) {
            setPadding(
                getDimen(R.dimen.feature_header_dimen_margin_26dp).toInt(),
                0,
                getDimen(R.dimen.feature_header_dimen_margin_20dp).toInt(),
                0
            )
        } else {
            setPadding(
                getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt(),
                0,
                getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt(),
                0
            )
        }
    }

    fun setEndButtonIcon(@DrawableRes i: Int) {
        mIvFeatureItemMore.setImageResource(i)
    }

    fun setDisableClick(click: () -> Unit) {
        this.disableClick = click
    }

    /**
     * Does the same as setEndButtonIcon: it replaces the trailing image.
     */
    fun setPopSelectBtn(@DrawableRes i: Int) {
        mIvFeatureItemMore.setImageResource(i)
    }

    /**
     * Changes made through this reference can be undone by later remind setters, which reset the
     * view's size and visibility.
     */
    fun getRemindTextView(): TextView {
        return mTvFeatureItemRemind
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setArrowViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    fun setIcon(icon: Drawable?) {
        setArrowViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.setImageDrawable(icon)
    }

    fun setIcon(url: String?) {
        setArrowViewPadding(iconUrl = url)
        // The view is shown only for a non-empty URL, but the request is enqueued in either case.
        // Coil puts the result into the start icon when it finishes.
        mIvFeatureItemStartIcon.setVisible(url.isNullOrEmpty().not())
        Coil.imageLoader(mIvFeatureItemStartIcon.context).enqueue(
            ImageRequest.Builder(mIvFeatureItemStartIcon.context).data(url)
                .target(mIvFeatureItemStartIcon).build()
        )
    }

    /**
     * The resource goes through Coil rather than setImageResource, so that
     * RoundedCornersTransformation can apply corner as the radius of all four corners.
     */
    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        setArrowViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        val loader: ImageLoader = Coil.imageLoader(mIvFeatureItemStartIcon.context)
        val builder = ImageRequest.Builder(mIvFeatureItemStartIcon.context).data(iconRes)
            .target(mIvFeatureItemStartIcon)
        builder.transformations(RoundedCornersTransformation(corner))
        loader.enqueue(builder.build())
    }

    fun setRoundedIcon(icon: Drawable?, corner: Float) {
        setArrowViewPadding(icon = icon)
        // Visibility follows whether icon is null, while the Coil request is enqueued either way.
        mIvFeatureItemStartIcon.setVisible(icon != null)
        val loader: ImageLoader = Coil.imageLoader(mIvFeatureItemStartIcon.context)
        val builder = ImageRequest.Builder(mIvFeatureItemStartIcon.context).data(icon)
            .target(mIvFeatureItemStartIcon)
        builder.transformations(RoundedCornersTransformation(corner))
        loader.enqueue(builder.build())
    }

    fun setCircleIcon(@DrawableRes iconRes: Int) {
        setArrowViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        val loader: ImageLoader = Coil.imageLoader(mIvFeatureItemStartIcon.context)
        val builder = ImageRequest.Builder(mIvFeatureItemStartIcon.context).data(iconRes)
            .target(mIvFeatureItemStartIcon)
        // CircleCropTransformation crops the loaded image to a circle before it reaches the start
        // icon.
        builder.transformations(CircleCropTransformation())
        loader.enqueue(builder.build())
    }

    fun setCircleIcon(icon: Drawable?) {
        setArrowViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        val loader: ImageLoader = Coil.imageLoader(mIvFeatureItemStartIcon.context)
        val builder = ImageRequest.Builder(mIvFeatureItemStartIcon.context).data(icon)
            .target(mIvFeatureItemStartIcon)
        builder.transformations(CircleCropTransformation())
        loader.enqueue(builder.build())
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTvFeatureItemTitle.setText(titleRes)
    }

    /**
     * Always shows the subtitle. Unlike the String overload, it never hides it.
     */
    fun setSubtitle(@StringRes subtitle: Int) {
        mTvFeatureItemSubtitle.visible()
        mTvFeatureItemSubtitle.setText(subtitle)
    }

    fun setRemindText(@StringRes remindTextRes: Int) {
        mTvFeatureItemRemind.visible()
        // Resets the view to wrap content so it can hold text after having been sized as a dot.
        // Unlike the String overload, it leaves the background as it is.
        mTvFeatureItemRemind.setWidthAndHeight(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mTvFeatureItemRemind.setText(remindTextRes)
    }

    fun setTitle(title: String?) {
        mTvFeatureItemTitle.text = title
    }

    fun setSubtitle(subtitle: String?) {
        // A null or empty subtitle sets the view to gone, so it takes no layout space.
        if (subtitle.isNullOrEmpty().not()) {
            mTvFeatureItemSubtitle.visible()
            mTvFeatureItemSubtitle.text = subtitle
        } else {
            mTvFeatureItemSubtitle.gone()
        }
    }

    fun setRemindTextEnable(isEnabled: Boolean) {
        mTvFeatureItemRemind.isEnabled = isEnabled
    }

    fun setSubTitleTextEnable(isEnabled: Boolean) {
        mTvFeatureItemSubtitle.isEnabled = isEnabled
    }

    fun setRemindText(remindText: String?) {
        if (!remindText.isNullOrEmpty()) {
            // Clearing the background removes any dot set by setRemindDotColor or
            // setRemindDotDrawable before the view is resized to hold text.
            mTvFeatureItemRemind.background = null
            mTvFeatureItemRemind.visible()
            mTvFeatureItemRemind.setWidthAndHeight(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mTvFeatureItemRemind.text = remindText
        } else {
            mTvFeatureItemRemind.gone()
        }
    }

    /**
     * Turns the remind view into a square of feature_item_remind_dot_size. The color is applied
     * only when the resource loads as a GradientDrawable; any other drawable keeps its own color.
     */
    fun setRemindDotColor(@ColorInt remindDotColor: Int) {
        mTvFeatureItemRemind.visible()
        val dotSize = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(dotSize, dotSize)
        val bg =
            getDrawable(R.drawable.icon_feature_item_remind)
        if (bg is GradientDrawable) {
            bg.setColor(remindDotColor)
        }
        mTvFeatureItemRemind.background = bg
    }

    /**
     * Uses the same dot sizing as setRemindDotColor, but with a caller-chosen background and no
     * tinting.
     */
    fun setRemindDotDrawable(@DrawableRes i: Int) {
        mTvFeatureItemRemind.visible()
        getDimen(R.dimen.feature_item_remind_dot_size).toInt().let {
            mTvFeatureItemRemind.setWidthAndHeight(it, it)
        }
        mTvFeatureItemRemind.background = getDrawable(i)
    }

    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    fun showMore(more: Boolean) {
        mIvFeatureItemMore.setVisible(more)
    }

    /**
     * Passes the enabled state to the row and its five child views, so state-based drawables and
     * text colors switch together. A disabled row then sends press starts to the disable callback.
     */
    open fun setEnable(enable: Boolean) {
        isEnabled = enable
        mIvFeatureItemMore.isEnabled = enable
        mIvFeatureItemStartIcon.isEnabled = enable
        mTvFeatureItemRemind.isEnabled = enable
        mTvFeatureItemSubtitle.isEnabled = enable
        mTvFeatureItemTitle.isEnabled = enable
    }

    /**
     * This overload only changes the title's enabled state and swaps the start icon image. The row
     * and its other children keep their state, and the padding is not recalculated.
     */
    open fun setEnable(enable: Boolean, iconRes: Int) {
        mTvFeatureItemTitle.isEnabled = enable
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    fun setTitleBold(isBold: Boolean) {
        // Only switches to bold. Passing false leaves the current typeface unchanged.
        if (isBold) {
            mTvFeatureItemTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RightArrowTwoLineTextView)
        val icon = typedArray.getDrawable(R.styleable.RightArrowTwoLineTextView_icon)
        val circleIcon =
            typedArray.getBoolean(R.styleable.RightArrowTwoLineTextView_iconCircle, false)
        val iconCorners =
            typedArray.getFloat(R.styleable.RightArrowTwoLineTextView_iconCorners, 0f)
        val title = typedArray.getString(R.styleable.RightArrowTwoLineTextView_title)
        val subtitle = typedArray.getString(R.styleable.RightArrowTwoLineTextView_subtitle)
        val showRemind =
            typedArray.getBoolean(R.styleable.RightArrowTwoLineTextView_showRemind, false)
        // Defaults to true, so the trailing image is visible unless the attribute turns it off.
        val showMore =
            typedArray.getBoolean(R.styleable.RightArrowTwoLineTextView_showMore, true)
        val remindColor = typedArray.getColor(
            R.styleable.RightArrowTwoLineTextView_remind,
            getColor(R.color.feature_item_remind_dot_color)
        )
        val remindTextEnable = typedArray.getBoolean(R.styleable.RightArrowTwoLineTextView_remindTextEnable,true)
        val showBackground = typedArray.getBoolean(
            R.styleable.RightArrowSingleLineTextView_showBackground, true
        )
        val isTitleBold = typedArray.getBoolean(R.styleable.RightArrowTwoLineTextView_titleBlod, false)
        val remindText =
            typedArray.getString(R.styleable.RightArrowTwoLineTextView_remindText)
        // All attributes are read before the TypedArray is recycled, because it must not be used
        // after recycle.
        typedArray.recycle()
        // With attachToRoot set to true, inflate returns this row itself, so the background set
        // below lands on the row.
        val inflateView =
            LayoutInflater.from(context).inflate(R.layout.layout_two_textview_right_arrow, this, true)
        mIvFeatureItemStartIcon = inflateView.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle = inflateView.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemSubtitle = inflateView.findViewById(R.id.tv_feature_item_subtitle)
        mTvFeatureItemRemind = inflateView.findViewById(R.id.tv_feature_item_remind)
        mIvFeatureItemMore = inflateView.findViewById(R.id.iv_feature_item_more)
        if (showBackground) {
            inflateView.setBackgroundResource(R.drawable.right_arrow_white)
        }
        setArrowViewPadding(icon = icon)
        setIcon(icon, circleIcon, iconCorners)
        setTitle(title)
        setSubtitle(subtitle)
        showMore(showMore)
        setRemindTextEnable(remindTextEnable)
        setTitleBold(isTitleBold)
        // With showRemind set, a non-empty remindText shows as text; otherwise a dot is drawn in
        // remindColor, which defaults to feature_item_remind_dot_color. The call
        // setRemindTextEnable(showRemind) here always passes true, which replaces the
        // remindTextEnable value applied just above.
        if (showRemind) {
            if (!remindText.isNullOrEmpty()) {
                setRemindText(remindText)
                setRemindTextEnable(showRemind)
            } else {
                remindColor.let {
                    setRemindDotColor(it)
                }
            }
        } else {
            // Without showRemind the remind view is gone, whatever remindText holds.
            mTvFeatureItemRemind.gone()
        }
    }

    /**
     * Picks one look for the XML icon. A null drawable hides the view, and iconCircle wins over
     * iconCorners. A corner radius is used only when it is above zero: iconCorners=8 without
     * iconCircle gives a rounded Coil load, while leaving both unset sets the drawable directly.
     */
    private fun setIcon(drawable: Drawable?, circleIcon: Boolean, iconCorners: Float) {
        setArrowViewPadding(icon = drawable)
        if (drawable == null) {
            mIvFeatureItemStartIcon.gone()
        } else if (circleIcon) {
            setCircleIcon(drawable)
        } else if (iconCorners > 0f) {
            setRoundedIcon(drawable, iconCorners)
        } else {
            setIcon(drawable)
        }
    }
}

/*
 * Builds a horizontal list row with a start icon, a title, an optional subtitle, a remind
 * indicator and a trailing control that is either a more arrow or a switch. The constructor reads
 * the FeatureItemView attributes, inflates view_feature_item into this layout and caches the child
 * views. It then applies each attribute through the same public setters that callers use later, so
 * XML and code go through one path. The remind view is shared by two modes: the text setters size
 * it to wrap content, while the dot setters force it to the dot size and set its background.
 * Whichever remind setter runs last decides how that view looks.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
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

import com.xiaomi.fitness.common.utils.ColorUtil
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.getDimen
import com.xiaomi.fitness.extensions.getDrawable
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.setWidthAndHeight
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.button.ISwitchButton
import com.xiaomi.fitness.widget.button.SwitchButton

open class FeatureItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The non-null child fields are assigned straight from findViewById in init, so
     * view_feature_item must contain every one of these ids.
     */
    private val mIvFeatureItemStartIcon: ImageView
    private val mTvFeatureItemTitle: TextView
    private val mTvFeatureItemSubtitle: TextView
    private val mTvFeatureItemRemind: TextView
    private val mIvFeatureItemMore: ImageView
    private val mIvFeatureItemSwitchBtn: SwitchButton

    init {
        // All values are copied out of the typed array before it is recycled below.
        val tas = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FeatureItemView
        )
        val icon = tas.getDrawable(R.styleable.FeatureItemView_icon)
        val iconCircle = tas.getBoolean(R.styleable.FeatureItemView_iconCircle, false)
        val iconCorners = tas.getFloat(R.styleable.FeatureItemView_iconCorners, 0f)
        val title = tas.getString(R.styleable.FeatureItemView_title)
        val subtitle = tas.getString(R.styleable.FeatureItemView_subtitle)
        val showRemind = tas.getBoolean(R.styleable.FeatureItemView_showRemind, false)
        val showMore = tas.getBoolean(R.styleable.FeatureItemView_showMore, false)
        val showSwitchBtn = tas.getBoolean(R.styleable.FeatureItemView_showSwitch, false)
        // When the remind attribute is absent, the dot color falls back to
        // feature_item_remind_dot_color. This value is used only when showRemind is set and
        // remindText is empty.
        val remindDotColor =
            tas.getColor(
                R.styleable.FeatureItemView_remind,
                getColor(R.color.feature_item_remind_dot_color)
            )
        val viewPaddingStart = tas.getDimension(R.styleable.FeatureItemView_viewPaddingStart, 0f)
        val viewPaddingEnd = tas.getDimension(R.styleable.FeatureItemView_viewPaddingEnd, 0f)
        val viewPaddingTop = tas.getDimension(R.styleable.FeatureItemView_viewPaddingTop, 0f)
        val viewPaddingBottom = tas.getDimension(R.styleable.FeatureItemView_viewPaddingBottom, 0f)
        // Defaults to true, which gives the enabled remind text color.
        val remindTextEnable =
            tas.getBoolean(R.styleable.FeatureItemView_remindTextEnable, true)
        val titleBlod = tas.getBoolean(R.styleable.FeatureItemView_titleBlod, false)
        val remindText = tas.getString(R.styleable.FeatureItemView_remindText)
        tas.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // attachToRoot is true, so the inflated views join this row and the returned root is this
        // view itself.
        val root = LayoutInflater.from(context).inflate(R.layout.view_feature_item, this, true)
        mIvFeatureItemStartIcon = root.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle = root.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemSubtitle = root.findViewById(R.id.tv_feature_item_subtitle)
        mTvFeatureItemRemind = root.findViewById(R.id.tv_feature_item_remind)
        mIvFeatureItemMore = root.findViewById(R.id.iv_feature_item_more)
        mIvFeatureItemSwitchBtn = root.findViewById(R.id.switch_btn)
        // A zero or absent viewPaddingStart falls back to the feature_header_dimen_margin_18dp
        // dimension. For example, 12.6px set in XML becomes 12px, because toInt truncates.
        val paddingStart =
            if (viewPaddingStart.toInt() == 0) getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt() else viewPaddingStart.toInt()
        val paddingEnd =
            if (viewPaddingStart.toInt() == 0) getDimen(R.dimen.feature_header_dimen_margin_30dp).toInt() else viewPaddingEnd.toInt()
        val paddingTop = if (viewPaddingTop == 0f) 0 else viewPaddingTop.toInt()
        val paddingBottom = if (viewPaddingBottom == 0f) 0 else viewPaddingBottom.toInt()
        setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
        setIcon(
            icon, iconCircle, iconCorners
        )
        setTitle(title)
        setSubtitle(subtitle)
        showSwitch(showSwitchBtn)
        showMore(showMore)
        // The switch is applied first, and showing it then hides the arrow whatever showMore says,
        // so XML never shows both.
        if (showSwitchBtn)
            showMore(false)
        setRemindTextEnable(remindTextEnable)
        setTitleBold(titleBlod)
        // With showRemind false, the remind view is hidden whatever remindText holds. With it
        // true, an empty remindText draws a colored dot and any other text is shown as a label.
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

    /**
     * The visibility changes at once, but Coil loads and crops the image asynchronously, so the
     * picture may appear after this call returns.
     */
    fun setCircleIcon(@DrawableRes iconRes: Int) {
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * A null drawable hides the icon view. A non-null one is shown and circle-cropped by Coil.
     */
    fun setCircleIcon(drawable: Drawable?) {
        mIvFeatureItemStartIcon.setVisible(drawable != null)
        mIvFeatureItemStartIcon.load(drawable) {
            transformations(CircleCropTransformation())
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    /**
     * Sets the drawable directly, with no crop or corner rounding.
     */
    fun setIcon(drawable: Drawable?) {
        mIvFeatureItemStartIcon.setVisible(drawable != null)
        mIvFeatureItemStartIcon.setImageDrawable(drawable)
    }


    /**
     * A null or empty url hides the icon. Otherwise Coil fetches the url asynchronously.
     */
    fun setIcon(url: String?) {
        mIvFeatureItemStartIcon.setVisible(!url.isNullOrEmpty())
        mIvFeatureItemStartIcon.load(url)
    }

    /**
     * Used only by init. A missing icon attribute hides the icon view.
     */
    private fun setIcon(
        icon: Drawable?,
        iconCircle: Boolean,
        iconCorners: Float
    ) {
        if (icon == null) {
            mIvFeatureItemStartIcon.gone()
        } else {
            // Circle wins over corners: iconCircle=true with iconCorners=8 gives a circle crop,
            // and the corner value is ignored.
            if (iconCircle) {
                setCircleIcon(icon)
            } else if (iconCorners > 0) {
                setRoundedIcon(icon, iconCorners)
            } else {
                setIcon(icon)
            }
        }
    }

    /**
     * Unlike the String overload, this does not clear the background, so a dot drawable set
     * earlier stays behind the text.
     */
    fun setRemindText(@StringRes remindTextRes: Int) {
        mTvFeatureItemRemind.visible()
        mTvFeatureItemRemind.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTvFeatureItemRemind.setText(remindTextRes)
    }

    /**
     * Clearing the background and restoring wrap_content undoes an earlier dot setter, turning the
     * view back from a dot into a label.
     */
    fun setRemindText(remindText: String?) {
        if (remindText.isNullOrEmpty()) {
            mTvFeatureItemRemind.gone()
        } else {
            mTvFeatureItemRemind.background = null
            mTvFeatureItemRemind.visible()
            mTvFeatureItemRemind.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mTvFeatureItemRemind.text = remindText
        }
    }


    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    /**
     * A null drawable hides the icon. The corner radius is passed to Coil in pixels.
     */
    fun setRoundedIcon(drawable: Drawable?, corner: Float) {
        mIvFeatureItemStartIcon.setVisible(drawable != null)
        mIvFeatureItemStartIcon.load(drawable) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    /**
     * Always shows the subtitle, even when the resource resolves to an empty string.
     */
    fun setSubtitle(@StringRes subtitle: Int) {
        mTvFeatureItemSubtitle.visible()
        mTvFeatureItemSubtitle.setText(subtitle)
    }

    fun setSubtitle(subtitle: String?) {
        if (subtitle.isNullOrEmpty()) {
            mTvFeatureItemSubtitle.gone()
        } else {
            mTvFeatureItemSubtitle.visible()
            mTvFeatureItemSubtitle.text = subtitle
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTvFeatureItemTitle.setText(titleRes)
    }

    /**
     * The title view is never hidden, even for null text.
     */
    fun setTitle(title: String?) {
        mTvFeatureItemTitle.text = title
    }

    /**
     * Replaces the padding that init derived from the attributes.
     */
    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    fun getSwitch() = mIvFeatureItemSwitchBtn.isChecked()

    fun setSwitch(switchOn: Boolean) {
        mIvFeatureItemSwitchBtn.setChecked(switchOn)
    }

    /**
     * Only recolors the title and replaces the icon image. It does not make a hidden icon visible,
     * and it leaves the switch, subtitle and remind view untouched.
     */
    open fun setEnable(isEnable: Boolean, iconResource: Int) {
        mTvFeatureItemTitle.setTextColor(
            ColorUtil.getColorSafely(
                if (isEnable)
                    R.color.black
                else
                    R.color.common_item_sub_title_txt_color
            )
        )
        mIvFeatureItemStartIcon.setImageResource(iconResource)
    }

    /**
     * Removes the more arrow and appends btn as the last child of this row. The field still refers
     * to the detached arrow, so later showMore or setEndButtonIcon calls no longer change what is
     * on screen.
     */
    fun setEndButton(btn: View) {
        removeView(mIvFeatureItemMore)
        addView(btn)
    }

    fun setEndButtonIcon(@DrawableRes resId: Int) {
        mIvFeatureItemMore.setImageResource(resId)
    }

    fun setOnCheckedChangeCallback(callback: ISwitchButton.OnCheckedChangeCallback) {
        mIvFeatureItemSwitchBtn.setOnCheckedChangeCallback(callback)
    }

    /**
     * Turns the remind view into a square of feature_item_remind_dot_size. The color is applied
     * only if icon_feature_item_remind loads as a GradientDrawable; otherwise the drawable keeps
     * its own color. Any earlier text stays set and is drawn inside the dot-sized box.
     */
    fun setRemindDotColor(@ColorInt color: Int) {
        mTvFeatureItemRemind.visible()
        val dotSize = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(
            dotSize, dotSize
        )
        val dotDrawable = getDrawable(R.drawable.icon_feature_item_remind)
        (dotDrawable as? GradientDrawable)?.setColor(color)
        mTvFeatureItemRemind.background = dotDrawable
    }

    /**
     * Uses the same dot sizing as setRemindDotColor, but the background is the given drawable with
     * no tint applied.
     */
    fun setRemindDotDrawable(@DrawableRes resId: Int) {
        mTvFeatureItemRemind.visible()
        val dotSize = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(
            dotSize, dotSize
        )
        mTvFeatureItemRemind.background = getDrawable(resId)
    }
    /**
     * Enabled uses feature_item_subtitle_text_color and disabled uses black_40. The same pair is
     * used for the subtitle below.
     */
    fun setRemindTextEnable(enable: Boolean) {
        mTvFeatureItemRemind.setTextColor(
            getColor(if (enable) R.color.feature_item_subtitle_text_color else R.color.black_40)
        )
    }

    fun setSubTitleTextEnable(enable: Boolean) {
        mTvFeatureItemSubtitle.setTextColor(
            getColor(if (enable) R.color.feature_item_subtitle_text_color else R.color.black_40)
        )
    }

    /**
     * Passing false does nothing, so once the title is bolded it stays bold until its typeface is
     * changed elsewhere.
     */
    fun setTitleBold(bold: Boolean){
        if(bold){
            mTvFeatureItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * Unlike init, this call alone leaves the more arrow as it was.
     */
    fun showSwitch(showSwitch: Boolean) {
        mIvFeatureItemSwitchBtn.setVisible(showSwitch)
    }

    fun showMore(more: Boolean) {
        mIvFeatureItemMore.setVisible(more)
    }

}

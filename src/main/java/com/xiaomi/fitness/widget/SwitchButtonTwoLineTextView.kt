/*
 * A horizontal row widget that inflates a layout holding a start icon, a title, an optional
 * subtitle, a remind view and a switch, and sets them up from XML attributes when it is built.
 * Every icon setter first calls setSwitchViewPadding, so the row's horizontal padding depends on
 * whether an icon argument was given. The remind view is used either as a text badge or as a small
 * colored dot, and each remind setter changes its size and background for that mode. Switch state
 * and the checked-change callback pass straight through to the inner SwitchButton, and setEnable
 * pushes one enabled flag to the row and all five child views.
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
import android.view.View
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

open class SwitchButtonTwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private val mIvFeatureItemStartIcon: ImageView
    private val mTvFeatureItemTitle: TextView
    private val mTvFeatureItemSubtitle: TextView
    private val mTvFeatureItemRemind: TextView
    private val mIvFeatureItemSwitchBtn: SwitchButton

    /**
     * 初始化
     */
    init {
        // Every attribute is copied into a local before the TypedArray is recycled. The defaults
        // are: switch shown, remind text enabled, corner radius 0 (no rounding), and the color
        // resource for the remind dot.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButtonTwoLineTextView)
        val icon = array.getDrawable(R.styleable.SwitchButtonTwoLineTextView_icon)
        val iconCircle = array.getBoolean(R.styleable.SwitchButtonTwoLineTextView_iconCircle, false)
        val iconCorners = array.getFloat(R.styleable.SwitchButtonTwoLineTextView_iconCorners, 0f)
        val title = array.getString(R.styleable.SwitchButtonTwoLineTextView_title)
        val subtitle = array.getString(R.styleable.SwitchButtonTwoLineTextView_subtitle)
        val showRemind = array.getBoolean(R.styleable.SwitchButtonTwoLineTextView_showRemind, false)
        val showSwitch = array.getBoolean(R.styleable.SwitchButtonTwoLineTextView_showSwitch, true)
        val remindDotColor = array.getColor(
            R.styleable.SwitchButtonTwoLineTextView_remind,
            getColor(R.color.feature_item_remind_dot_color)
        )
        val remindTextEnable = array.getBoolean(R.styleable.SwitchButtonTwoLineTextView_remindTextEnable, true)
        val titleBlod = array.getBoolean(R.styleable.SwitchButtonTwoLineTextView_titleBlod, false)
        val remindText = array.getString(R.styleable.SwitchButtonTwoLineTextView_remindText)
        array.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // With attachToRoot set to true, inflate returns the root, so view is this row itself and
        // the background set below applies to the whole row.
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_two_textview_switch_button, this, true)
        mIvFeatureItemStartIcon = view.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle = view.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemSubtitle = view.findViewById(R.id.tv_feature_item_subtitle)
        mTvFeatureItemRemind = view.findViewById(R.id.tv_feature_item_remind)
        mIvFeatureItemSwitchBtn = view.findViewById(R.id.switch_btn)

        // With no icon attribute this picks the wider no-icon padding; setIcon below works out the
        // same padding again.
        setSwitchViewPadding(icon)
        view.setBackgroundResource(R.drawable.right_arrow_white)
        setIcon(icon, iconCircle, iconCorners)
        setTitle(title)
        setSubtitle(subtitle)
        showSwitch(showSwitch)
        setRemindTextEnable(remindTextEnable)
        setTitleBold(titleBlod)
        // If showRemind is true and the text is not empty, text mode is used and the view is
        // enabled by passing showRemind, which is true here. For example, showRemind=true,
        // remindTextEnable=false and remindText="New" gives enabled text. If the text is empty,
        // the colored dot is shown instead.
        if (showRemind) {
            if (!remindText.isNullOrEmpty()) {
                setRemindText(remindText)
                setRemindTextEnable(showRemind)
            } else {
                setRemindDotColor(remindDotColor)
            }
        } else {
            mTvFeatureItemRemind.gone()
        }
    }

    /**
     * 图标
     */
    private fun setIcon(icon: Drawable?, iconCircle: Boolean, iconCorners: Float) {
        setSwitchViewPadding(icon = icon)
        // Checks run in order: a null icon hides the view, a circle wins over corners, and only a
        // radius above 0 rounds. For example, iconCircle=true with iconCorners=8 gives a circle
        // crop.
        when {
            icon == null -> mIvFeatureItemStartIcon.gone()
            iconCircle -> setCircleIcon(icon)
            iconCorners > 0 -> setRoundedIcon(icon, iconCorners)
            else -> setIcon(icon)
        }
    }

    /**
     * 设置资源id
     */
    fun setIcon(@DrawableRes iconRes: Int) {
        // Passing the id as iconRes selects the icon padding for any id other than -2.
        setSwitchViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    /**
     * 设置图标
     */
    fun setIcon(icon: Drawable?) {
        setSwitchViewPadding(icon = icon)
        // A null drawable hides the image but still sets it, and it selects the no-icon padding.
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.setImageDrawable(icon)
    }

    /**
     * 设置网络图标
     */
    fun setIcon(url: String?) {
        // Padding only tests the url for null, while visibility also treats empty as absent, so an
        // empty url hides the image yet keeps the icon padding.
        setSwitchViewPadding(iconUrl = url)
        mIvFeatureItemStartIcon.setVisible(!url.isNullOrEmpty())
        // Coil loads the url asynchronously, so the image appears after the view has already been
        // made visible.
        mIvFeatureItemStartIcon.load(url)
    }

    /**
     * 设置圆形图标
     */
    fun setCircleIcon(@DrawableRes iconRes: Int) {
        setSwitchViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        // CircleCropTransformation crops the loaded resource to a circle before it is shown.
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * 设置圆形图标
     */
    fun setCircleIcon(icon: Drawable?) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(CircleCropTransformation())
        }
    }

    /**
     * 圆角图标
     */
    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        setSwitchViewPadding(iconRes = iconRes)
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            // Coil applies this radius, in pixels, to all four corners.
            transformations(RoundedCornersTransformation(corner))
        }
    }

    /**
     * 圆角图标
     */
    fun setRoundedIcon(icon: Drawable?, corner: Float) {
        setSwitchViewPadding(icon = icon)
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    /**
     * 显示开关按钮
     */
    fun showSwitch(more: Boolean) {
        mIvFeatureItemSwitchBtn.setVisible(more)
    }

    /**
     * 文本内容
     */
    fun setTitle(title: String?) = mTvFeatureItemTitle.setText(title)

    /**
     * 大标题
     */
    fun setTitle(@StringRes titleRes: Int) = mTvFeatureItemTitle.setText(titleRes)

    /**
     * toggle text bold
     * @param isBold whether the title is bold
     */
    fun setTitleBold(isBold: Boolean) {
        // Passing false leaves the current typeface alone, so a bold title stays bold.
        if (isBold) {
            mTvFeatureItemTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * 副标题
     */
    fun setSubtitle(subtitle: String?) {
        // A null or empty subtitle removes the line from layout with gone instead of leaving a
        // blank line.
        if (subtitle.isNullOrEmpty()) {
            mTvFeatureItemSubtitle.gone()
        } else {
            mTvFeatureItemSubtitle.visible()
            mTvFeatureItemSubtitle.text = subtitle
        }
    }

    /**
     * 副标题
     */
    fun setSubtitle(@StringRes subtitle: Int) = mTvFeatureItemSubtitle.run { visible(); setText(subtitle) }

    /**
     * 设置setRemindText
     */
    fun setRemindText(remindText: String?) {
        if (remindText.isNullOrEmpty()) {
            mTvFeatureItemRemind.gone()
        } else {
            // Clearing the background removes any dot drawable set earlier, and -2 equals
            // ViewGroup.LayoutParams.WRAP_CONTENT, so the badge resizes to fit its text.
            mTvFeatureItemRemind.background = null
            mTvFeatureItemRemind.visible()
            mTvFeatureItemRemind.setWidthAndHeight(-2, -2)
            mTvFeatureItemRemind.text = remindText
        }
    }

    /**
     * 设置setRemindText
     */
    fun setRemindText(@StringRes remindTextRes: Int) {
        // Unlike the String variant, this does not clear the background, so a dot drawable set
        // earlier stays behind the text.
        mTvFeatureItemRemind.visible()
        mTvFeatureItemRemind.setWidthAndHeight(-2, -2)
        mTvFeatureItemRemind.setText(remindTextRes)
    }

    /**
     * 设置提醒小点颜色
     */
    fun setRemindDotColor(@ColorInt remindDotColor: Int) {
        mTvFeatureItemRemind.visible()
        // Dot mode sizes the view to a fixed square from the dimension resource. The color is
        // applied only when the drawable is a GradientDrawable; otherwise it is ignored.
        val remindDotSize = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(remindDotSize, remindDotSize)
        val drawable = getDrawable(R.drawable.icon_feature_item_remind)
        (drawable as? GradientDrawable)?.setColor(remindDotColor)
        mTvFeatureItemRemind.background = drawable
    }

    /**
     * 设置小点
     */
    fun setRemindDotDrawable(@DrawableRes drawableRes: Int) {
        mTvFeatureItemRemind.visible()
        val remindDotSize = getDimen(R.dimen.feature_item_remind_dot_size).toInt()
        mTvFeatureItemRemind.setWidthAndHeight(remindDotSize, remindDotSize)
        // The drawable is used as given, with no color applied.
        mTvFeatureItemRemind.background = getDrawable(drawableRes)
    }

    /**
     * 设置提醒文本启用
     */
    fun setRemindTextEnable(isEnabled: Boolean) {
        mTvFeatureItemRemind.isEnabled = isEnabled
    }

    /**
     * 设置字幕文本启用
     */
    fun setSubTitleTextEnable(isEnabled: Boolean) {
        mTvFeatureItemSubtitle.isEnabled = isEnabled
    }

    /**
     * 设置开启/关闭
     */
    var switch: Boolean
        get() = mIvFeatureItemSwitchBtn.isChecked()
        set(switchOn) = mIvFeatureItemSwitchBtn.setChecked(switchOn)

    fun setOnCheckedChangeCallback(callback: ISwitchButton.OnCheckedChangeCallback) {
        mIvFeatureItemSwitchBtn.setOnCheckedChangeCallback(callback)
    }

    /**
     * Returns the inner button typed as the interface, so callers can reach it without the
     * concrete class.
     */
    fun getSwitchButton(): ISwitchButton = mIvFeatureItemSwitchBtn

    open fun setEnable(enable: Boolean) {
        // setEnabled on a ViewGroup does not reach its children, so each child is set here
        // explicitly.
        this.isEnabled = enable
        mIvFeatureItemStartIcon.isEnabled = enable
        mIvFeatureItemSwitchBtn.isEnabled = enable
        mTvFeatureItemRemind.isEnabled = enable
        mTvFeatureItemSubtitle.isEnabled = enable
        mTvFeatureItemTitle.isEnabled = enable
    }

    /**
     * A later icon setter or setSwitchViewPadding call replaces these left and right values and
     * sets top and bottom to 0.
     */
    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

    /**
     * 无任何图标时使用较大的左右内边距
     */
    fun setSwitchViewPadding(
        icon: Drawable? = null,
        @DrawableRes iconRes: Int? = -2,
        iconDrawable: Icon? = null,
        iconUrl: String? = null,
    ) {
        // Any argument not left at its default picks the narrow icon padding from the 18dp-named
        // resource on both sides. Calling it with every argument at its default, for example
        // setIcon(null as Drawable?), picks the 26dp-named resource on the left and the 20dp-named
        // one on the right. An explicit null iconRes also counts as an icon, because null is not
        // -2.
        val (leftPadding, rightPadding) = if (
            icon != null || iconRes != -2 || iconDrawable != null || iconUrl != null
        ) {
            getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt() to getDimen(R.dimen.feature_header_dimen_margin_18dp).toInt()
        } else {
            getDimen(R.dimen.feature_header_dimen_margin_26dp).toInt() to getDimen(R.dimen.feature_header_dimen_margin_20dp).toInt()
        }
        // Vertical padding is always reset to 0, which overwrites top and bottom values set
        // earlier through setViewPadding.
        setPadding(leftPadding, 0, rightPadding, 0)
    }
}

/*
 * Builds a horizontal row with a start icon, a title, an optional subtitle and a switch by
 * inflating view_feature_switch_item into itself. The constructor reads the styled attributes once
 * and copies them into locals. It then looks up the four child views and applies the values
 * through the same setters callers use later, so XML and code go through one path. Icons are set
 * directly or loaded through Coil with a circle or rounded-corner transform. The icon and subtitle
 * views hide when there is nothing to show.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.setVisible
import com.xiaomi.fitness.extensions.visible
import com.xiaomi.fitness.widget.button.ISwitchButton
import com.xiaomi.fitness.widget.button.SwitchButton
import kotlin.jvm.JvmOverloads

open class FeatureItemSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These four child views are assigned only in init after inflation, so every setter depends on
     * init having reached that point.
     */
    private val mIvFeatureItemStartIcon: ImageView
    private val mTvFeatureItemTitle: TextView
    private val mTvFeatureItemSubtitle: TextView
    private val mSwitchBtn: SwitchButton

    init {
        // When attrs is null, as when the view is built from code, each read below returns its
        // default: no icon, no circle, 0 corners, null texts and unchecked.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FeatureItemSwitchView
        )
        val icon = typedArray.getDrawable(R.styleable.FeatureItemSwitchView_switch_icon)
        val iconCircle = typedArray.getBoolean(
            R.styleable.FeatureItemSwitchView_switch_iconCircle,
            false
        )
        val iconCorners = typedArray.getFloat(
            R.styleable.FeatureItemSwitchView_switch_iconCorners,
            0f
        )
        val title = typedArray.getString(R.styleable.FeatureItemSwitchView_switch_title)
        val subtitle = typedArray.getString(R.styleable.FeatureItemSwitchView_switch_subtitle)
        val switch = typedArray.getBoolean(R.styleable.FeatureItemSwitchView_switch_on, false)
        // Every value was copied into a local first, because the pooled TypedArray must not be
        // read after recycling.
        typedArray.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_feature_switch_item, this, true)
        mIvFeatureItemStartIcon = view.findViewById(R.id.iv_feature_item_start_icon)
        mTvFeatureItemTitle = view.findViewById(R.id.tv_feature_item_title)
        mTvFeatureItemSubtitle = view.findViewById(R.id.tv_feature_item_subtitle)
        mSwitchBtn = view.findViewById(R.id.switch_btn)
        setIcon(icon, iconCircle, iconCorners)
        setTitle(title)
        setSubtitle(subtitle)
        setSwitch(switch)
    }

    /**
     * The checks run in order, so a circle flag beats a corner radius. A null drawable hides the
     * icon, circle true with 8f crops to a circle, 8f alone rounds the corners, and 0 or a
     * negative radius sets the drawable plainly. The else branch calls the public one-argument
     * setIcon(Drawable?), not this method.
     */
    private fun setIcon(drawable: Drawable?, iconCircle: Boolean, iconCorners: Float) {
        when {
            drawable == null -> mIvFeatureItemStartIcon.gone()
            iconCircle -> setCircleIcon(drawable)
            iconCorners > 0 -> setRoundedIcon(drawable, iconCorners)
            else -> setIcon(drawable)
        }
    }

    /**
     * A callback registered here is attached only after init has applied switch_on.
     */
    fun setOnCheckedChangeCallback(callback: ISwitchButton.OnCheckedChangeCallback) {
        mSwitchBtn.setOnCheckedChangeCallback(callback)
    }

    fun setSwitch(switch: Boolean) {
        mSwitchBtn.setChecked(switch)
    }

    /**
     * The resource-id overloads always make the icon visible, while the Drawable overloads show it
     * only for a non-null drawable.
     */
    fun setCircleIcon(@DrawableRes iconRes: Int) {
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(CircleCropTransformation())
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.setImageResource(iconRes)
    }

    fun setRoundedIcon(@DrawableRes iconRes: Int, corner: Float) {
        mIvFeatureItemStartIcon.visible()
        mIvFeatureItemStartIcon.load(iconRes) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    /**
     * Shows the subtitle again, also when an empty string or a missing attribute had hidden it.
     */
    fun setSubtitle(@StringRes subtitle: Int) {
        mTvFeatureItemSubtitle.visible()
        mTvFeatureItemSubtitle.setText(subtitle)
    }

    fun setTitle(@StringRes titleRes: Int) {
        mTvFeatureItemTitle.setText(titleRes)
    }

    fun setCircleIcon(icon: Drawable?) {
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(CircleCropTransformation())
        }
    }

    fun setIcon(icon: Drawable?) {
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.setImageDrawable(icon)
    }

    fun setRoundedIcon(icon: Drawable?, corner: Float) {
        mIvFeatureItemStartIcon.setVisible(icon != null)
        mIvFeatureItemStartIcon.load(icon) {
            transformations(RoundedCornersTransformation(corner))
        }
    }

    fun setSubtitle(subtitle: String?) {
        // A whitespace-only subtitle is not empty, so it stays visible.
        if (subtitle.isNullOrEmpty()) {
            mTvFeatureItemSubtitle.gone()
        } else {
            mTvFeatureItemSubtitle.visible()
            mTvFeatureItemSubtitle.text = subtitle
        }
    }

    /**
     * The title is never hidden, and a null title only clears the text.
     */
    fun setTitle(title: String?) {
        mTvFeatureItemTitle.text = title
    }
}

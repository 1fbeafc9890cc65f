/*
 * A settings-row widget that inflates a fixed layout into itself, looks up its child views and
 * applies the styled XML attributes once when it is built. Its public setters then change the
 * title, description, right-hand value, divider, red dot and right icon. The init block must run
 * inflate, then initView, then setValue, because every later method reaches the child views with
 * !! and would throw before they are found. setThemeBlack and the colour setters write the same
 * text colours, so whichever runs last wins.
 */
package com.xiaomi.fitness.widget.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.xiaomi.fitness.widget.R

class SetRightArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {
    /**
     * Each view field is null only until initView fills it during construction.
     */
    private var rootView_: View? = null
    private var title_: TextView? = null
    var des_: TextView? = null
    private var line_: View? = null
    private var rightImgV: ImageView? = null
    var rightValueView: TextView? = null
        private set
    private var rightRedPoint_: View? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_item_set_arrow, this)
        setGravity(Gravity.CENTER_VERTICAL)
        // A null attrs is accepted, so every read below falls back to its stated default.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SetRightArrowView
        )
        initView()
        setValue(typedArray)
        // Recycled only after setValue has read every attribute it needs.
        typedArray.recycle()
    }


    private fun initView() {
        rootView_ = findViewById(R.id.rootView)
        title_ = findViewById(R.id.arrow_name_tv)
        des_ = findViewById(R.id.arrow_des_tv)
        line_ = findViewById(R.id.arrow_item_lineview)
        rightImgV = findViewById(R.id.arrow_right_arrow_imgv)
        rightValueView = findViewById(R.id.arrow_right_value_tv)
        rightRedPoint_ = findViewById(R.id.arrow_right_red_point)
    }


    private fun setValue(typedarry: TypedArray?) {
        if (typedarry == null) return
        val mTitleTxt: String? =
            typedarry.getString(R.styleable.SetRightArrowView_arrow_name)
        val mDesTxt: String? = typedarry.getString(R.styleable.SetRightArrowView_arrow_des)
        val showDes: Boolean = typedarry.getBoolean(R.styleable.SetRightArrowView_arrow_desShow, false)
        val showLine: Boolean =
            typedarry.getBoolean(R.styleable.SetRightArrowView_arrow_lineShow, false)
        val rightImgDrawable: Drawable? = typedarry.getDrawable(R.styleable.SetRightArrowView_arrow_rightIconDrawable)
        val showRightValue: Boolean =
            typedarry.getBoolean(R.styleable.SetRightArrowView_arrow_rightValueShow, false)
        // The right icon defaults to shown, unlike the other optional parts, which default to
        // hidden.
        val showRignImg: Boolean =
            typedarry.getBoolean(R.styleable.SetRightArrowView_arrow_rightIconShow, true)
        val showRedPoint: Boolean =
            typedarry.getBoolean(R.styleable.SetRightArrowView_arrow_right_redPointShow, false)
        val isTheme: Boolean = typedarry.getBoolean(R.styleable.SetRightArrowView_arrow_theme_black, false)
        val rightValueText = typedarry.getString(R.styleable.SetRightArrowView_arrow_rightValue_text)
        // -1 marks that no colour was given, and setRightValueTextColor then returns without
        // changing anything.
        val rightValueColorId =
            typedarry.getResourceId(R.styleable.SetRightArrowView_arrow_rightValue_textColor, -1)
        title_!!.setText(mTitleTxt)
        // The theme runs before the right-value colour is applied, so an explicit
        // arrow_rightValue_textColor overrides the theme's value colour.
        setThemeBlack(isTheme)
        if (showDes) {
            des_!!.setVisibility(View.VISIBLE)
            des_!!.setText(mDesTxt)
        } else {
            des_!!.setVisibility(View.GONE)
        }

        if (showLine) {
            line_!!.setVisibility(View.VISIBLE)
        } else {
            line_!!.setVisibility(View.GONE)
        }

        if (showRightValue) {
            rightValueView!!.setVisibility(View.VISIBLE)
            rightValueView!!.setText(rightValueText)
            setRightValueTextColor(rightValueColorId)
        } else {
            rightValueView!!.setVisibility(View.GONE)
        }
        if (!showRignImg) {
            rightImgV!!.setVisibility(View.GONE)
        }
        // A drawable is set even when the icon was hidden above, so showRightIcon(true) later
        // shows it.
        if (rightImgDrawable != null) {
            rightImgV!!.setImageDrawable(rightImgDrawable)
        }

        if (showRedPoint) {
            rightRedPoint_!!.setVisibility(View.VISIBLE)
        } else {
            rightRedPoint_!!.setVisibility(View.GONE)
        }
    }

    /**
     * Drops characters with code 32 or below from both ends. For example, "  12 km\n" moves i to 2
     * and len from 7 to 6, so subSequence(2, 7) gives "12 km". All-blank or empty text leaves i at
     * len + 1 and returns "".
     */
    fun getRightValue(): String? {
        val text: String = rightValueView!!.text.toString()
        var i = 0
        var len = text.length - 1
        var first = false
        // Trims leading and trailing characters up to and including the space
        while (i <= len) {
            val value = (if (!first) text[i] else text[len]).code <= 32
            if (!first) {
                if (!value) {
                    first = true
                } else {
                    i++
                }
            } else {
                if (!value) {
                    break
                }
                len--
            }
        }

        return text.subSequence(i, len + 1).toString()
    }

    /**
     * An empty string clears the text and also hides the view.
     */
    fun setDes(des: String) {
        des_!!.setText(des)
        des_!!.setVisibility(if (TextUtils.isEmpty(des)) View.GONE else View.VISIBLE)
    }

    /**
     * Only the title, description and value follow the enabled state, so colour state lists on
     * them can change with it. The divider and icon are left as they are.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        title_!!.setEnabled(enabled)
        des_!!.setEnabled(enabled)
        rightValueView!!.setEnabled(enabled)
    }

    /**
     * Hides with INVISIBLE, which keeps the divider's space, while the XML attribute path uses
     * GONE.
     */
    fun setLineShow(isLineShow: Boolean) {
        line_!!.setVisibility(if (isLineShow) View.VISIBLE else View.INVISIBLE)
    }

    fun setRedPointShow(isRedPointShow: Boolean) {
        rightRedPoint_!!.setVisibility(if (isRedPointShow) View.VISIBLE else View.GONE)
    }

    /**
     * Makes the value visible even if arrow_rightValueShow hid it. A null value clears the text.
     */
    fun setRightValue(value: String?) {
        rightValueView!!.setVisibility(View.VISIBLE)
        rightValueView!!.setText(value)
    }

    /**
     * Loads a ColorStateList, so a selector resource can vary the colour by state, including
     * enabled.
     */
    fun setRightValueTextColor(@ColorRes colorId: Int) {
        if (colorId == -1) {
            return
        }
        rightValueView!!.setTextColor(ContextCompat.getColorStateList(context, colorId))
    }

    /**
     * Also overwrites any colours set earlier through setTitleColor or setRightValueTextColor, so
     * call those after it to keep custom colours.
     */
    fun setThemeBlack(isBlack: Boolean) {
        rootView_!!.setBackgroundResource(if (isBlack) R.color.common_main_dark_gray_color else R.drawable.right_arrow_white)
        setTitleColor(if (isBlack) R.color.white else R.color.setting_item_title)
        setRightValueTextColor(if (isBlack) R.color.white else R.color.setting_item_second)
        line_!!.setBackgroundResource(if (isBlack) R.color.white_15_transparent else R.drawable.layer_divider_line)
    }

    fun setTitle(title: String?) {
        title_!!.setText(title)
    }

    /**
     * Same -1 guard as setRightValueTextColor.
     */
    fun setTitleColor(@ColorRes colorId: Int) {
        if (colorId == -1) return
        title_!!.setTextColor(ContextCompat.getColorStateList(context, colorId))
    }

    fun setTitleStyle(typeface: Typeface?) {
        title_!!.setTypeface(typeface)
    }

    fun showRightIcon(show: Boolean) {
        rightImgV!!.setVisibility(if (show) View.VISIBLE else View.GONE)
    }
}

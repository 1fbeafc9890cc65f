/*
 * Shows a selectable row with a check icon, a title and an optional subtitle, inflated from one
 * layout and filled from styled XML attributes. The isChecked property drives all selection
 * visuals at once: the check icon's visibility, the text color of both labels and the selected
 * state of the row.
 */
package com.xiaomi.fitness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.xiaomi.fitness.extensions.gone
import com.xiaomi.fitness.extensions.getColor
import com.xiaomi.fitness.extensions.visible

import kotlin.jvm.JvmOverloads

class SelectedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val inflateView: View
    private val checkedIcon: ImageView
    private val titleView: TextView
    private val subTitleView: TextView

    /**
     * The setter runs on every assignment, even when the value does not change. When unchecked,
     * the icon is INVISIBLE rather than gone, so it keeps its space and the labels do not shift.
     */
    var isChecked = false
        set(value) {
            field = value
            if (value) {
                checkedIcon.visibility = View.VISIBLE
                titleView.setTextColor(getColor(R.color.colorPrimary))
                subTitleView.setTextColor(getColor(R.color.colorPrimary))
                // inflateView is this row, because inflate attaches to it, so selector drawables
                // on the row follow the check state.
                inflateView.isSelected = true
            } else {
                checkedIcon.visibility = View.INVISIBLE
                titleView.setTextColor(getColor(R.color.text_color))
                subTitleView.setTextColor(getColor(R.color.text_color))
                inflateView.isSelected = false
            }
        }

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectedItemView)
        val title = typedArray.getString(R.styleable.SelectedItemView_selected_item_title)
        val subtitle = typedArray.getString(R.styleable.SelectedItemView_selected_item_subtitle)
        // This local shadows the property. It is assigned back through this.isChecked only at the
        // end of init, because the setter needs the views found below.
        val isChecked =
            typedArray.getBoolean(R.styleable.SelectedItemView_selected_item_isChecked, false)
        typedArray.recycle()
        // 初始化控件
        inflateView = LayoutInflater.from(context).inflate(R.layout.layout_selected_item, this, true)
        checkedIcon = inflateView.findViewById(R.id.selected_item_checked)
        titleView = inflateView.findViewById(R.id.selected_item_title)
        subTitleView = inflateView.findViewById(R.id.selected_item_subtitle)
        // 设置文本和图标
        titleView.text = title
        if (subtitle.isNullOrEmpty().not()) {
            subTitleView.visible()
            subTitleView.text = subtitle
        } else {
            subTitleView.gone()
        }
        this.isChecked = isChecked // 调用setter方法来设置选中状态
    }

    fun setTitle(@StringRes res: Int) {
        titleView.setText(res)
    }

    /**
     * Sets the text without making the subtitle visible, so a subtitle hidden at init stays
     * hidden.
     */
    fun setSubTitle(@StringRes res: Int) {
        subTitleView.setText(res)
    }
}

package com.xiaomi.fitness.feedback.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets are left and right margins plus a bottom gap of the divider height. The constructor
 * parameters are applied at creation through the four-argument setup function, with margin used
 * for both sides and the divider height.
 */
class CommonItemDecoration(margin: Int, isShowBottomDivider: Boolean) : RecyclerView.ItemDecoration() {
    //分割线高度
    private var dividerHeight = 0
    //左边距
    private var leftMargin = 0
    //右边距
    private var rightMargin = 0
    //是否显示底部分割线，默认显示
    private var mIsShowBottomDivider = true

    init {
        this.CommonItemDecoration(margin, margin, margin, isShowBottomDivider)
    }

    fun CommonItemDecoration(left: Int, right: Int, divider: Int) {
        // invoke is an empty extension, so this call changes no field.
        invoke(left, right, divider, true)
    }

    /**
     * 为item统一设置margin和分割线高度
     *
     * @param left 左边距
     * @param right 右边距
     * @param divider 分隔线高度
     * @param isShowBottomDivider 是否显示最后一条底部线
     */
    fun CommonItemDecoration(left: Int, right: Int, divider: Int, isShowBottomDivider: Boolean) {
        // Stores the values read by getItemOffsets; this is the only function that changes the
        // margins and divider height.
        leftMargin = left
        rightMargin = right
        dividerHeight = divider
        mIsShowBottomDivider = isShowBottomDivider
    }

    fun CommonItemDecoration(value: Int, mIsShowBottomDivider: Boolean) {
        invoke(value, value, value, mIsShowBottomDivider)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Index of the last item. With an empty adapter it is -1, so every position counts as
        // last.
        val itemCount = state.itemCount - 1
        // This returns NO_POSITION (-1) for a view being removed, which falls into the normal
        // branch unless the list is empty.
        val itemPosition = parent.getChildAdapterPosition(view)
        // 最后一个元素
        if (!mIsShowBottomDivider && itemPosition >= itemCount) {
            //没有分割线
            outRect[leftMargin, 0, rightMargin] = 0
        } else {
            // 其他元素
            outRect[leftMargin, 0, rightMargin] = dividerHeight
        }

    }
}

/**
 * Body is empty, so calls through invoke set nothing.
 */
internal operator fun CommonItemDecoration.invoke(leftMargin: Int, rightMargin: Int, dividerHeight: Int, isShowBottomDivider: Boolean) {
}

/*
 * Adds spacing around RecyclerView items: fixed left and right margins, plus a bottom gap that can
 * be left off the last item.
 */
package com.xiaomi.fitness.login.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonItemDecoration @JvmOverloads constructor(
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val dividerHeight: Int,//分割线高度
    private var mIsShowBottomDivider: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    /**
     * One value fills both margins and the divider height, so CommonItemDecoration(8) gives left
     * 8, right 8 and bottom 8.
     */
    @JvmOverloads
    constructor(
        value: Int = 0,
        mIsShowBottomDivider: Boolean = true
    ):this(value,value,value,mIsShowBottomDivider)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is the last adapter index: with 5 items it is 4, so only the item at position 4
        // loses its bottom gap.
        val childCount = state.itemCount -1
        val itemIndex = parent.getChildAdapterPosition(view)
        if (!mIsShowBottomDivider && itemIndex >= childCount) {
            // Kotlin's indexed-set convention calls Rect.set(left, top, right, bottom), so the top
            // offset is always 0.
            outRect[leftMargin, 0, rightMargin] = 0
        } else {
            outRect[leftMargin, 0, rightMargin] = dividerHeight
        }
    }
}

/*
 * Scrolling helpers for RecyclerView: jump to the last item, work out a scroll target for a
 * character range inside a TextView row, and scroll to a position with a pixel offset through
 * LinearLayoutManager.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Does nothing without an adapter or with zero items; otherwise it scrolls to index itemCount - 1.
 * This variant defaults to an instant jump, while the miuix one below defaults to a smooth scroll.
 */
fun RecyclerView.scrollToBottom(smooth: Boolean = false) {
    takeIf { adapter == null }?.run { return }
    takeIf { adapter?.itemCount == 0 }?.run { return }
    when(smooth) {
        true -> smoothScrollToPosition(adapter!!.itemCount -1)
        false -> scrollToPosition(adapter!!.itemCount -1)
    }
}
fun miuix.recyclerview.widget.RecyclerView.scrollToBottom(smooth: Boolean = true) {
    takeIf { adapter == null }?.run { return }
    takeIf { adapter?.itemCount == 0 }?.run { return }
    when(smooth) {
        true -> smoothScrollToPosition(adapter!!.itemCount -1)
        false -> scrollToPosition(adapter!!.itemCount -1)
    }
}


/**
 * Returns (0,0) for a null range or a missing layout manager. Returns (1,0) when the row is not
 * laid out, is not a TextView, or is shorter than the list. Otherwise it places the bottom of the
 * range's last line relative to the list.
 */
fun RecyclerView.getSpanOffset(position: Int, offset: Pair<Int, Int>?): Pair<Int, Int> {
    if (offset == null) return Pair(0, 0)
    takeIf { layoutManager == null }?.run { return Pair(0, 0) }
    layoutManager!!.findViewByPosition(position)?.let {
        // 获取文本高度
        if (it is TextView) {
            if (it.height < this.height) {
                return  Pair(1,0)
            } else {
                // 获取行高
                val layout = it.layout
                val startLine = layout.getLineForOffset(offset.first)
                val lastLine: Int = layout.getLineForOffset(offset.second)
                val lineTop = layout.getLineTop(startLine)
                val lineBottom = layout.getLineBottom(lastLine)
                val textViewY = it.top
                val scrollY = lineBottom - this.height
                // Example: list height 1000, row top -200 and lineBottom 1500 give absoluteY 1300,
                // which is past the bottom, so the result is (1, -(1500 - 1000)) = (1, -500).
                val absoluteY = textViewY + lineBottom
                return when {
                    // 在父容器上面
                    absoluteY < 0 -> Pair(1, lineTop * -1)
                    // 在父容器中间
                    absoluteY < this.height -> Pair(-1, textViewY * -1)
                    // 在父容器下面
                    else -> Pair(1, scrollY * -1)
                }
            }
        }
    }
    return Pair(1,0)
}

fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    takeIf { layoutManager == null }?.run { return }
    // Other layout manager types are ignored.
    when(layoutManager) {
        is LinearLayoutManager -> {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
        }
    }
}

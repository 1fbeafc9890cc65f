/*
 * Holds two view helpers: one widens a child's touch area through its parent's TouchDelegate, and
 * the other debounces clicks with one shared timestamp.
 */
package com.mi.earphone.settings.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ViewUtil {
    private const val spaceTime: Int = 500 // 这里是时间间隔

    private var lastClickTime: Long = 0

    @JvmStatic
    fun setTouchDelegate(view: View, expandTouchWidth: Int) {
        val parent = view.parent as View
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.top -= expandTouchWidth
            rect.bottom += expandTouchWidth
            rect.left -= expandTouchWidth
            rect.right += expandTouchWidth
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    // 判断是否快速，是就是true，不是就是false
    val isFastClick: Boolean
        get() {
            val nowTime: Long = System.currentTimeMillis()
            // A read within 500 ms of the previous read counts as fast, and every read moves the
            // timestamp. For example, reads at t, t+400 and t+800 give false, true and true.
            val fast: Boolean = nowTime - lastClickTime <= spaceTime
            lastClickTime = nowTime
            return fast
        }
}

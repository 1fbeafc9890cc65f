/*
 * Extensions that make View setup shorter. The two click helpers pass the listener, with either an
 * interval or a predicate, to an AntiViolenceClickListener and install that as the click listener.
 * The insets helper turns the keyboard height into a bottom system-bar inset so that content can
 * sit above the keyboard. The last two helpers map a Boolean to a visibility value.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ma.AntiViolenceClickListener

//默认双击间隔600ms
fun View.setOnAntiViolenceClickListener(
    interval: Int = 600,
    listener: (v: View) -> Unit
) {
    val onAntiViolenceClickListener = AntiViolenceClickListener(
        listener, interval
    )
    this.setOnClickListener(onAntiViolenceClickListener)
}

/**
 *
 * 避免连续点击
 */
fun View.setOnAntiViolenceClickListener(
    needAntiViolence: () -> Boolean,
    listener: (v: View) -> Unit
) {
    val onAntiViolenceClickListener = AntiViolenceClickListener(
        listener, needAntiViolence = needAntiViolence
    )
    this.setOnClickListener(onAntiViolenceClickListener)
}

/**
 * 用于适配键盘遮挡问题
 */
fun View?.fitSystemWindowsAndAdjustResize() =
    this?.let { mView ->
        ViewCompat.setOnApplyWindowInsetsListener(mView) { v: View, insets: WindowInsetsCompat ->
            mView.fitsSystemWindows = true
            // 获取输入法高度
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            // Only the bottom edge is set, and it is set to the keyboard height. For example, an
            // 800px keyboard gives system-bar insets of (0, 0, 0, 800), and with no keyboard all
            // four edges are 0.
            val inset = WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(0, 0, 0, bottomInset)
                )
                .build()
            // The rewritten insets go through the view's default handling and are also returned,
            // so the real status and navigation bar insets are dropped.
            ViewCompat.onApplyWindowInsets(v, inset)
            inset
        }
    }


//将View的可见性 false 为view.INVISIBLE ,true为 view.VISIBLE
fun View.setVisibleState(isVisible: Boolean) {
    // INVISIBLE still takes up layout space, unlike GONE in visibleOrgone below.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Because the default is false, a call with no arguments hides the view and frees its space.
 */
fun View.visibleOrgone(isVisible: Boolean = false, ) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

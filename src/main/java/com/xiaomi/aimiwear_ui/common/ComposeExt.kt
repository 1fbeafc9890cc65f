/*
 * Two click modifiers that drop repeated taps. clickDebounce turns the click off after each tap
 * and a keyed effect turns it back on after the wait. debounceClickable stays enabled and compares
 * each tap's time with the last accepted one.
 */
package com.xiaomi.aimiwear_ui.common

import androidx.compose.foundation.clickable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay

/**
 * Modifier，防抖
 * @param debouncePeriod 两次点击的间隔
 * @param action 点击事件
 */
//点击事件防抖（防止短时间内，两次点击）
fun Modifier.clickDebounce(debouncePeriod: Long = 1000L, action: () -> Unit) = composed {
    // Shared by the click handler and the effect below: the handler clears it, and the effect sets
    // it again.
    var isClickEnabled by remember { mutableStateOf(true) }
    // Keyed on the flag, so the effect restarts on every change and only waits when clicks are
    // off.
    LaunchedEffect(isClickEnabled) {
        if (!isClickEnabled) {
            delay(debouncePeriod)
            isClickEnabled = true
        }
    }
    clickable(enabled = isClickEnabled) {
        // Cleared before the action, so further taps do nothing until the effect restores it after
        // debouncePeriod.
        isClickEnabled = false
        action()
    }
}

fun Modifier.debounceClickable(
    //控制是否可点击的参数
    enabled: Boolean = true,
    //点击间隔时间
    debounceTime: Long = 500,
    //点击事件回调
    onClick: () -> Unit
) = composed {
    // Remembered before the early return, so the last click time survives while enabled toggles.
    var lastClickTime by remember { mutableStateOf(0L) }
    // When disabled, no clickable is added at all, so taps pass through untouched.
    if (!enabled) return@composed this
    clickable(onClick = {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= debounceTime) {
            // With debounceTime 500: a tap at 1000 fires, one at 1300 is ignored, and one at 1500
            // fires. The first tap always passes, since the start value is 0.
            lastClickTime = currentTime
            onClick()
        }
    })
}

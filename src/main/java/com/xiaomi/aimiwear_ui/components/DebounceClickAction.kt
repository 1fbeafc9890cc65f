/*
 * Builds a click handler that ignores any click arriving less than debounceTime milliseconds after
 * the last accepted one.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.runtime.MutableState

/**
 * @description 处理防抖，本地点击事件
 */
fun debounceClickAction(debounceTime: Long, lastClickTime: MutableState<Long>, clickAction: (() -> Unit)?): () -> Unit {
    return {
        val currentTimeMillis = System.currentTimeMillis()
        // With debounceTime 500 and a last accepted click at 1000, a click at 1400 is dropped and
        // one at 1500 runs.
        if (currentTimeMillis - lastClickTime.value >= debounceTime) {
            // The time is recorded even when clickAction is null, so null actions still start a
            // debounce window.
            lastClickTime.value = currentTimeMillis
            clickAction?.invoke()
        }
    }
}

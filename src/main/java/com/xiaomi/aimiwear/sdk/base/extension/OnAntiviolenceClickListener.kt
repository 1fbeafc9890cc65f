package com.xiaomi.aimiwear.sdk.base.extension

import ma.AntiViolenceClickListener

class OnAntiviolenceClickListener(
    private val canClick: () -> Boolean = { true },
) {

    companion object {
        /**
         * Backed by the shared last click time, so every instance and caller sees the same value.
         */
        var time: Long
            get() = AntiViolenceClickListener.lastClickTime
            set(value) {
                AntiViolenceClickListener.lastClickTime = value
            }
    }
}

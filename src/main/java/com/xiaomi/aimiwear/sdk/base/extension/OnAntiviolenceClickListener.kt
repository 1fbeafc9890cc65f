package com.xiaomi.aimiwear.sdk.base.extension

import ma.a_2

class OnAntiviolenceClickListener(
    private val canClick: () -> Boolean = { true },
) {

    companion object {
        /**
         * Backed by the shared a_2.d field, so every instance and caller sees the same value.
         */
        var time: Long
            get() = a_2.d
            set(value) {
                a_2.d = value
            }
    }
}

package com.xiaomi.fitness.widget.button

import android.widget.CompoundButton

/** A two-state switch whose changes are reported to one callback. */
interface ISwitchButton {
    fun isChecked(): Boolean

    fun setChecked(checked: Boolean)

    fun setOnCheckedChangeCallback(callback: OnCheckedChangeCallback?)

    fun interface OnCheckedChangeCallback {
        fun onCheckedChanged(isChecked: Boolean, button: CompoundButton)
    }
}

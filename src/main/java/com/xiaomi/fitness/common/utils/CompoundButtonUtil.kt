package com.xiaomi.fitness.common.utils

import android.widget.CompoundButton

/**
 * Sets the checked state without calling [listener], which is put back afterwards.
 */
fun setCheckedWithoutListener(button: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    button.setOnCheckedChangeListener(null)
    button.isChecked = checked
    button.setOnCheckedChangeListener(listener)
}

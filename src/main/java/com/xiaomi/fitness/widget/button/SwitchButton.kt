package com.xiaomi.fitness.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch that reports its changes through ISwitchButton's callback; setChecked can skip the report. */
open class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs), ISwitchButton {

    private var callback: ISwitchButton.OnCheckedChangeCallback? = null
    private var notify = true

    init {
        super.setOnCheckedChangeListener { button, isChecked ->
            if (notify) callback?.onCheckedChanged(isChecked, button)
        }
    }

    override fun setOnCheckedChangeCallback(callback: ISwitchButton.OnCheckedChangeCallback?) {
        this.callback = callback
    }

    /** Sets the state; the callback hears of it only when notify is true. */
    fun setChecked(checked: Boolean, animate: Boolean, notify: Boolean) {
        this.notify = notify
        try {
            if (animate) isChecked = checked else {
                isChecked = checked
                jumpDrawablesToCurrentState()
            }
        } finally {
            this.notify = true
        }
    }
}

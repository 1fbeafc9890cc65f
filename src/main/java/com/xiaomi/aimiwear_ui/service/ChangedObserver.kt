package com.xiaomi.aimiwear_ui.service

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ChangedObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality and hash follow the wrapped function, so removing an observer built from the same
     * lambda matches this one.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T): Unit {
        return function(value)
    }
}

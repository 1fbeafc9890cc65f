/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value to it; equality and
 * hash come from the wrapped function, so adapters built around the same function compare equal.
 */
package com.mi.earphone.device.manager.manager

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class DeviceManagerImplObserverAdapter(private val function:(Any?) -> Unit): Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Matches any Observer that also exposes a function delegate, when both delegates are equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = functionDelegate.hashCode()
}

/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and hash
 * follow the wrapped function, so separate adapters around the same function count as the same
 * observer.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为LiveData观察者
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

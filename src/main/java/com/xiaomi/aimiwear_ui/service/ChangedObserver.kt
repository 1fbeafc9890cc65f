/*
 * Wraps a plain Kotlin function as a LiveData Observer that forwards each change to it, with
 * equality and hash based on that function so wrappers of one function match.
 */
package com.xiaomi.aimiwear_ui.service

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ChangedObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T): Unit {
        return function(value)
    }
}

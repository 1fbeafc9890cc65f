/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value to
 * it. Equality and hash both come from the wrapped function, so two wrappers around the same
 * function count as one observer when it is added or removed.
 */
package com.mi.earphone.settings.ui.voicetranslation

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AudioRecordObserverAdapter(private val function: Function1<Any?, kotlin.Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

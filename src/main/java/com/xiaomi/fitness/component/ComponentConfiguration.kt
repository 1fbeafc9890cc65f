/*
 * Declares the maps a component configuration supplies: tasks by event name, delegates by name,
 * and main and background init tasks keyed by integers.
 */
package com.xiaomi.fitness.component

import androidx.annotation.Keep

@Keep
interface ComponentConfiguration {
    fun createOnEventTaskMap(): Map<String, Task>
    fun createAppComponentDelegates(): Map<String, AppComponentDelegate<*>>
    fun createMainComponentInitMap(): MutableMap<Int, MutableList<Task>>
    fun createBackgroundComponentInitMap(): Map<Int, Map<Int, MutableList<Task>>>
}

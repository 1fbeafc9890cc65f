/*
 * Registers the app component delegate under the key "onetrack" and schedules its "initOnetrack"
 * task in the main init map under order key 4. The background and event task maps are empty.
 */
package com.xiaomi.fitness.initialization

import com.mi.earphone.statistics.StatisticsComponent_AppComponent
import com.xiaomi.fitness.component.AppComponentDelegate
import com.xiaomi.fitness.component.ComponentConfiguration
import com.xiaomi.fitness.component.Task
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

class Statistics_ComponentConfiguration : ComponentConfiguration {
    override fun createBackgroundComponentInitMap(): MutableMap<Int, Map<Int, MutableList<Task>>> {
        return TreeMap()
    }

    /**
     * The map key "onetrack" is the same string the Task below names as its component.
     */
    override fun createAppComponentDelegates(): MutableMap<String, AppComponentDelegate<*>> {
        return ConcurrentHashMap<String, AppComponentDelegate<*>>().apply {
            put("onetrack", StatisticsComponent_AppComponent())
        }
    }
    
    override fun createOnEventTaskMap(): MutableMap<String, Task> {
        return TreeMap()
    }

    override fun createMainComponentInitMap(): MutableMap<Int, MutableList<Task>> {
        // A TreeMap keeps order keys sorted ascending. The map key 4 is separate from the Task's
        // own initOrder argument of 2.
        val initOrder = TreeMap<Int, MutableList<Task>>()
        val task2Order = 4
        initOrder[task2Order] = LinkedList<Task>().also {
            it.add(Task("onetrack", initOrder = 2, "initOnetrack", true, ""))
        }
        return initOrder
    }

}

/*
 * Registers two app component delegates, "Development" and "AppBoot", and schedules their tasks.
 * The background map holds one AppBoot task, nested under outer key 2 and inner key 11. The main
 * map holds three tasks under order keys 1 and 2. Each Task names its component by the same string
 * used as its delegate key.
 */
package com.xiaomi.fitness.initialization

import com.xiaomi.fitness.app.AppBootComponent_AppComponent
import com.xiaomi.fitness.app.DevelopmentComponent_AppComponent
import com.xiaomi.fitness.component.AppComponentDelegate
import com.xiaomi.fitness.component.ComponentConfiguration
import com.xiaomi.fitness.component.Task
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

class FitApp_ComponentConfiguration : ComponentConfiguration {
    override fun createBackgroundComponentInitMap(): MutableMap<Int, Map<Int, MutableList<Task>>> {
        // Two-level map of outer order key, then inner order key, then a task list. Both levels
        // are TreeMaps, so keys iterate ascending.
        val initOrder: MutableMap<Int, Map<Int, MutableList<Task>>> = TreeMap()
        val subInitOrder: MutableMap<Int, MutableList<Task>> = TreeMap()
        initOrder[2] = subInitOrder
        val task2Order: Int = 11
        subInitOrder[task2Order] = LinkedList<Task>().also {
            it.add(Task("AppBoot", initOrder = 4, "initAppInMain", false, ""))
        }
        return initOrder
    }

    override fun createAppComponentDelegates(): MutableMap<String, AppComponentDelegate<*>> {
        return ConcurrentHashMap<String, AppComponentDelegate<*>>().apply {
            put("Development", DevelopmentComponent_AppComponent())
            put("AppBoot", AppBootComponent_AppComponent())
        }
    }
    
    override fun createOnEventTaskMap(): MutableMap<String, Task> {
        return TreeMap()
    }

    override fun createMainComponentInitMap(): MutableMap<Int, MutableList<Task>> {
        val initOrder = TreeMap<Int, MutableList<Task>>()
        val task2Order = 1
        // LinkedList keeps insertion order, so within key 1 "initFlavor" is listed before
        // "initLibs". Their initOrder arguments, 6 and 2, do not affect the list order.
        initOrder[task2Order] = LinkedList<Task>().also {
            it.add(Task("Development", initOrder = 6, "initFlavor", true, ""))
            it.add(Task("AppBoot", initOrder = 2, "initLibs", true, ""))
        }
        val task3Order = 2
        // Order key 2 sorts after key 1 in the TreeMap, so "initAppManager" comes after both key-1
        // tasks when the map is iterated in key order.
        initOrder[task3Order] = LinkedList<Task>().also {
            it.add(Task("AppBoot", initOrder = 3, "initAppManager", true, ""))
        }
        return initOrder
    }

}

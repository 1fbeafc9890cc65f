/*
 * Registers the "device_settings" app component delegate and schedules its "init" task in the main
 * init map under order key 3. The background and event task maps are empty.
 */
package com.xiaomi.fitness.initialization

import com.mi.earphone.settings.DeviceSettingsComponent_AppComponent
import com.xiaomi.fitness.component.AppComponentDelegate
import com.xiaomi.fitness.component.ComponentConfiguration
import com.xiaomi.fitness.component.Task
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

class DeviceSettings_ComponentConfiguration : ComponentConfiguration {
    override fun createBackgroundComponentInitMap(): MutableMap<Int, Map<Int, MutableList<Task>>> {
        return TreeMap()
    }

    /**
     * The map key "device_settings" is the same string the Task below names as its component.
     */
    override fun createAppComponentDelegates(): MutableMap<String, AppComponentDelegate<*>> {
        return ConcurrentHashMap<String, AppComponentDelegate<*>>().apply {
            put("device_settings", DeviceSettingsComponent_AppComponent())
        }
    }
    
    override fun createOnEventTaskMap(): MutableMap<String, Task> {
        return TreeMap()
    }

    override fun createMainComponentInitMap(): MutableMap<Int, MutableList<Task>> {
        // A TreeMap keeps order keys sorted ascending. The map key 3 is separate from the Task's
        // own initOrder argument of 2.
        val initOrder = TreeMap<Int, MutableList<Task>>()
        val task2Order = 3
        initOrder[task2Order] = LinkedList<Task>().also {
            it.add(Task("device_settings", initOrder = 2, "init", false, ""))
        }
        return initOrder
    }

}

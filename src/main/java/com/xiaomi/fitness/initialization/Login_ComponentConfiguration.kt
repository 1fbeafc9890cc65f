/*
 * Registers the app component delegate under the key "登录" and schedules its tasks under that same
 * key. One background task, "initWebviewCookie", is placed under outer and inner key 4. Three main
 * tasks are placed under order keys 2 and 10. The event task map is empty.
 */
package com.xiaomi.fitness.initialization

import com.xiaomi.fitness.component.AppComponentDelegate
import com.xiaomi.fitness.component.ComponentConfiguration
import com.xiaomi.fitness.component.Task
import com.xiaomi.fitness.login.LoginComponent_AppComponent
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

class Login_ComponentConfiguration : ComponentConfiguration {
    override fun createBackgroundComponentInitMap(): MutableMap<Int, Map<Int, MutableList<Task>>> {
        // Two-level map of outer order key, then inner order key, then a task list, both TreeMaps.
        // task1Order (4) is used as the key at both levels.
        val initOrder: MutableMap<Int, Map<Int, MutableList<Task>>> = TreeMap()
        val subInitOrder: MutableMap<Int, MutableList<Task>> = TreeMap()
        val task1Order = 4
        initOrder[task1Order] = subInitOrder
        subInitOrder[task1Order] = LinkedList<Task>().also {
            it.add(Task("登录", initOrder = 11, "initWebviewCookie", false, ""))
        }
        return initOrder
    }

    override fun createAppComponentDelegates(): MutableMap<String, AppComponentDelegate<*>> {
        return ConcurrentHashMap<String, AppComponentDelegate<*>>().apply {
            put("登录", LoginComponent_AppComponent())
        }
    }
    
    override fun createOnEventTaskMap(): MutableMap<String, Task> {
        return TreeMap()
    }

    override fun createMainComponentInitMap(): MutableMap<Int, MutableList<Task>> {
        // TreeMap order puts key 2 before key 10, so "refreshToken" is listed after "initAccount"
        // and "initAccountLogOut".
        val initOrder = TreeMap<Int, MutableList<Task>>()
        val task2Order = 2
        initOrder[task2Order] = LinkedList<Task>().also {
            // The LinkedList keeps these two tasks in this order. Only the first carries true as
            // its fourth argument.
            it.add(Task("登录", initOrder = 7, "initAccount", true, ""))
            it.add(Task("登录", initOrder = 10, "initAccountLogOut", false, ""))
        }
        val task4Order = 10
        initOrder[task4Order] = LinkedList<Task>().also {
            it.add(Task("登录", initOrder = 12, "refreshToken", false, ""))
        }
        return initOrder
    }

}

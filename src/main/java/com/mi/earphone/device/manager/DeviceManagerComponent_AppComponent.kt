/*
 * Delegate that creates DeviceManagerComponent and routes numbered startup tasks to it; it exposes
 * no named methods.
 */
package com.mi.earphone.device.manager

import com.xiaomi.fitness.component.AppComponentDelegate

class DeviceManagerComponent_AppComponent : AppComponentDelegate<DeviceManagerComponent>() {

    override fun createAppComponent(): DeviceManagerComponent {
        return DeviceManagerComponent()
    }

    override fun callTask(
        appContext: Any, methodName: String, inputData: Any?
    ): Any {
        // No method names are callable, so every name throws.
        throw IllegalArgumentException("DeviceManagerComponent:$methodName")
    }

    override fun performTask(appContext: Any, taskId: Int) {
        when (taskId) {
            // Only task id 2 runs init on the shared instance, and every other id throws.
            2 -> singleton.init()
            else -> throw IllegalArgumentException("DeviceManagerComponent:$taskId")
        }
    }
}

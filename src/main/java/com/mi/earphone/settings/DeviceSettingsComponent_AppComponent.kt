/*
 * Adapts DeviceSettingsComponent to the component framework. createAppComponent builds the
 * component, performTask runs its init only for task 2, and callTask rejects every method name.
 */
package com.mi.earphone.settings

import com.xiaomi.fitness.component.AppComponentDelegate

class DeviceSettingsComponent_AppComponent : AppComponentDelegate<DeviceSettingsComponent>() {
    override fun createAppComponent(): DeviceSettingsComponent {
        return DeviceSettingsComponent()
    }

    override fun callTask(appContext: Any, methodName: String, inputData: Any?): Any {
        throw IllegalArgumentException("DeviceSettingsComponent:$methodName")
    }

    override fun performTask(appContext: Any, taskId: Int) {
        if (taskId != 2) {
            throw IllegalArgumentException("DeviceSettingsComponent:$taskId")
        }
        // The non-null assertion throws NullPointerException if the base class has not set
        // singleton yet.
        singleton!!.init()
    }
}

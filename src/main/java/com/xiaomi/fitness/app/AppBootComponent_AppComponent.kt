/*
 * Adapts AppBootComponent to the component framework by creating the instance and mapping numeric
 * task ids to its init methods.
 */
package com.xiaomi.fitness.app

import android.app.Application
import com.xiaomi.fitness.component.AppComponentDelegate

class AppBootComponent_AppComponent : AppComponentDelegate<AppBootComponent>() {
    override fun createAppComponent(): AppBootComponent {
        return AppBootComponent()
    }

    /**
     * AppBootComponent exposes no callable methods, so every name is rejected.
     */
    @Throws(Exception::class)
    override fun callTask(appContext: Any, methodName: String, inputData: Any?): Any {
        throw IllegalArgumentException("AppBootComponent:$methodName")
    }

    @Throws(Exception::class)
    override fun performTask(appContext: Any, taskId: Int) {
        // Ids 2, 3 and 4 reach initLibInAllProcess, initAppManager and initAppInMain with the
        // context cast to Application; any other id throws, naming the id.
        when (taskId) {
            2 -> getSingleton().initLibInAllProcess(appContext as Application)
            3 -> getSingleton().initAppManager(appContext as Application)
            4 -> getSingleton().initAppInMain(appContext as Application)
            else -> throw IllegalArgumentException("AppBootComponent:$taskId")
        }
    }
}

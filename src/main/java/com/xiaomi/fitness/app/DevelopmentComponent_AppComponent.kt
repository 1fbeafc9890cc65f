/*
 * Adapts DevelopmentComponent to the component framework, creating it and dispatching its single
 * task.
 */
package com.xiaomi.fitness.app

import com.xiaomi.fitness.component.AppComponentDelegate

class DevelopmentComponent_AppComponent : AppComponentDelegate<DevelopmentComponent>() {
    override fun createAppComponent(): DevelopmentComponent {
        return DevelopmentComponent()
    }

    /**
     * No named methods are exposed, so callTask always throws.
     */
    @Throws(Exception::class)
    override fun callTask(appContext: Any, methodName: String, inputData: Any?): Any {
        throw IllegalArgumentException("DevelopmentComponent:$methodName")
    }

    @Throws(Exception::class)
    override fun performTask(appContext: Any, taskId: Int) {
        // Only id 6 is known; initFlavor takes no arguments, so appContext is not used, and any
        // other id throws naming the id.
        when (taskId) {
            6 -> getSingleton().initFlavor()
            else -> throw IllegalArgumentException("DevelopmentComponent:$taskId")
        }
    }
}

/*
 * Dispatches calls to AppComponent: performTask maps numeric task ids to methods on one shared
 * instance, while callTask throws for every method name, so no method is reachable by name.
 */
package com.xiaomi.fitness.app

import com.xiaomi.fitness.component.AppComponentDelegate

public class AppComponent_AppComponent : AppComponentDelegate<AppComponent>() {
  public override fun createAppComponent(): AppComponent = AppComponent()

  public override fun callTask(
    appContext: Any,
    methodName: String,
    inputData: Any?,
  ): Any {
    throw IllegalArgumentException("AppComponent:${methodName}")
  }

  public override fun performTask(appContext: Any, taskId: Int) {
    when (taskId) {
      // Task id 2 runs initFlavor; any other id throws IllegalArgumentException carrying that id.
      2 -> getSingleton().initFlavor()
      else -> throw IllegalArgumentException("AppComponent:$taskId")
    }
  }
}

/*
 * Dispatches component calls for StatisticsComponent: createAppComponent builds the instance, and
 * performTask runs initOnetrack for task id 2. Any other task id, and any method name passed to
 * callTask, throws IllegalArgumentException naming the component.
 */
package com.mi.earphone.statistics

import android.app.Application
import com.xiaomi.fitness.component.AppComponentDelegate

internal class StatisticsComponent_AppComponent : AppComponentDelegate<StatisticsComponent>() {
  override fun createAppComponent(): StatisticsComponent = StatisticsComponent()

  @Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
      "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "REDUNDANT_NULLABLE")
  override fun callTask(
    appContext: Any,
    methodName: String,
    inputData: Any?,
  ): Any {
    when(methodName) {
      else -> throw IllegalArgumentException("StatisticsComponent:${methodName}")
    }
  }

  public override fun performTask(appContext: Any, taskId: Int) {
    when(taskId) {
      // appContext is cast to Application, so any other argument type throws ClassCastException.
      2 -> singleton.initOnetrack(appContext as android.app.Application)
      else -> throw IllegalArgumentException("StatisticsComponent:${taskId}")
    }
  }
}

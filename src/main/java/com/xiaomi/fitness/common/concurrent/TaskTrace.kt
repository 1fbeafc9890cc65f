package com.xiaomi.fitness.common.concurrent

/**
 * Names the tasks posted to ExecutorHelper's main handler and worker. The task itself is handed
 * back, so ExecutorHelper.removeFromMain still finds a posted task by identity.
 */
object TaskTrace {
    @JvmStatic
    fun getTask(executorName: String, task: Runnable): Runnable = task
}

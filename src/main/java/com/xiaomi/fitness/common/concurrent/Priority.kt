package com.xiaomi.fitness.common.concurrent

/**
 * Thread priority of ExecutorHelper's pools: LOWEST runs below background, BACKGROUND (the
 * default) at background priority, DEFAULT at the normal priority.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Priority {
    companion object {
        const val LOWEST = 0
        const val BACKGROUND = 1
        const val DEFAULT = 2
    }
}

package com.xiaomi.fitness.component

/**
 * Marks a start-up task of an [AppComponent]. Tasks run in order groups: a task runs in a group
 * not earlier than [notEarlierThan] and is finished by the end of group [notLaterThan]; main-thread
 * tasks run in [notLaterThan]'s group. Without [multiProcess] a task runs in the main process only.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ComponentTask(
    val name: String = "",
    val multiProcess: Boolean = false,
    val processName: String = "",
    val onMainThread: Boolean = true,
    val notEarlierThan: Int = 0,
    val notLaterThan: Int = 0
)

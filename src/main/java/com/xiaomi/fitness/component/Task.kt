/*
 * A data record for a task, with optional event names and a mutable next link that lets tasks form
 * a chain.
 */
package com.xiaomi.fitness.component

data class Task(
    var next: Task? = null,
    val namespace: String,
    val taskId: Int,
    val name: String,
    val multiProcess: Boolean,
    val processName: String,
    val events: Array<out String>? = null
) {
    /**
     * Stores initOrder as taskId and leaves next and events null.
     */
    constructor(
        namespace: String,
        initOrder: Int,
        name: String,
        multiProcess: Boolean,
        processName: String
    ) : this(null, namespace, initOrder, name, multiProcess, processName, null)
}

package com.xiaomi.fitness.component

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future

/**
 * Runs the start-up tasks that the [ComponentConfiguration]s of a [ComponentConfigProvider]
 * declare. [init] collects the configurations (from attachBaseContext), replacing any collected
 * before; [onCreate] runs the tasks in the application's onCreate, group by group in ascending key
 * order:
 * - main-thread tasks of a group run on the calling thread, in the order they are listed;
 * - a background task keyed (start, end) is started when group start is reached and is waited for
 *   at the end of group end, so it runs beside the main-thread groups in between.
 * A task without multiProcess runs only in its process (the main process when none is named).
 */
object AppCallbackMediator {
    private const val TAG = DebugUtils.TAG_APP_COMP

    private val delegates = HashMap<String, AppComponentDelegate<*>>()
    private val mainTasks = TreeMap<Int, MutableList<Task>>()
    private val backgroundTasks = TreeMap<Int, TreeMap<Int, MutableList<Task>>>()

    private val executor: ForkJoinPool by lazy {
        ForkJoinPool(
            Runtime.getRuntime().availableProcessors().coerceAtLeast(2),
            { pool -> CompatForkJoinWorkerThread(pool, Process.THREAD_PRIORITY_BACKGROUND) },
            null,
            false
        )
    }

    @JvmStatic
    fun init(provider: ComponentConfigProvider) {
        synchronized(this) {
            delegates.clear()
            mainTasks.clear()
            backgroundTasks.clear()
            for (configuration in provider.constructSet()) {
                delegates.putAll(configuration.createAppComponentDelegates())
                configuration.createMainComponentInitMap().forEach { (group, tasks) ->
                    mainTasks.getOrPut(group) { ArrayList() }.addAll(tasks)
                }
                configuration.createBackgroundComponentInitMap().forEach { (start, byEnd) ->
                    val ends = backgroundTasks.getOrPut(start) { TreeMap() }
                    byEnd.forEach { (end, tasks) -> ends.getOrPut(end) { ArrayList() }.addAll(tasks) }
                }
            }
        }
    }

    @JvmStatic
    fun onCreate(app: Application) {
        val processName = currentProcessName(app) ?: app.packageName
        val groups = TreeSet(mainTasks.keys)
        backgroundTasks.forEach { (start, byEnd) ->
            groups.add(start)
            groups.addAll(byEnd.keys)
        }
        val running = TreeMap<Int, MutableList<Future<*>>>()
        for (group in groups) {
            backgroundTasks[group]?.forEach { (end, tasks) ->
                tasks.filter { runsIn(it, app, processName) }.forEach { task ->
                    running.getOrPut(end) { ArrayList() }.add(executor.submit { perform(app, task) })
                }
            }
            mainTasks[group]?.filter { runsIn(it, app, processName) }?.forEach { perform(app, it) }
            running.remove(group)?.forEach { it.get() }
        }
        // A background task whose end group comes before its start group is waited for here.
        running.values.flatten().forEach { it.get() }
    }

    private fun runsIn(task: Task, app: Application, processName: String): Boolean {
        if (task.multiProcess) {
            return true
        }
        return processName == task.processName.ifEmpty { app.packageName }
    }

    /**
     * Runs the task and the tasks chained after it through next.
     */
    private fun perform(app: Application, first: Task) {
        var task: Task? = first
        while (task != null) {
            val delegate = delegates[task.namespace]
            if (delegate == null) {
                Log.w(TAG, "no component ${task.namespace} for task ${task.name}")
            } else {
                val begin = SystemClock.elapsedRealtime()
                try {
                    delegate.performTask(app, task.taskId)
                    Log.d(TAG, "${task.namespace}.${task.name} ${SystemClock.elapsedRealtime() - begin}ms")
                } catch (e: Throwable) {
                    Log.e(TAG, "task ${task.namespace}.${task.name} failed", e)
                }
            }
            task = task.next
        }
    }

    private fun currentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}

/*
 * Supplies process-wide thread pools and a main-thread handler, each created lazily on first use
 * and kept in a static field guarded by the class lock. Tasks can go to four places: a CPU-sized
 * background pool, an IO pool that grows to 1024 threads, a single scheduled worker thread, or the
 * main looper. Worker and main tasks are first wrapped by TaskTrace.getTask. Pool threads are
 * InnerThreads, which set their OS priority when they start. Rejected tasks pass through
 * RejectCallbackHandler, which notifies a RejectCallback task before handing it to the real
 * policy. Builder assembles custom pools from size, queue, priority and rejection settings.
 */
package com.xiaomi.fitness.common.concurrent

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.UIUtils
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention

object ExecutorHelper {
    private const val TAG = "Executor"
    private const val WORK_EXECUTOR = "Work"
    private const val IO_POOL = "IO"
    private const val CACHE_POOL = "Cache"
    private const val MAIN = "main"

    private const val KEEP_ALIVE_SECONDS = 30L
    private const val MAX_TASK_SIZE = 256
    private var KEEP_POOL_SIZE = 1
    private var MAXIMUM_POOL_SIZE = 1

    /**
     * Shared by the background, IO and worker pools. A rejected task first reaches its
     * RejectCallback; then the oldest queued task is dropped and the new one is retried.
     */
    private val sDefaultRejectCallbackHandler =
        RejectCallbackHandler(ThreadPoolExecutor.DiscardOldestPolicy())

    private var sIOThreadPool: ExecutorService? = null

    @Volatile
    private var sSingleWorkThread: ScheduledExecutorService? = null

    @Volatile
    private var sCacheThread: ThreadPoolExecutor? = null

    @Volatile
    private var sMainHandler: Handler? = null

    @Volatile
    private var sMainExecutor: Executor? = null

    init {
        // size to cpu count
        var cpu = Runtime.getRuntime().availableProcessors()
        // On the board matching this name, two cores are taken off the count before sizing.
        if ("dandelion" == Build.BOARD) {
            cpu -= 2
        }
        // Fewer than 4 cores gives a core size of 3; otherwise the core size is one less than the
        // count. The maximum is twice the core size minus one, so 8 cores give 7 and 13, and 2
        // cores give 3 and 5.
        KEEP_POOL_SIZE = if (cpu < 4) 3 else cpu - 1
        MAXIMUM_POOL_SIZE = KEEP_POOL_SIZE * 2 - 1
        Logger.d(TAG, "cpu: $cpu, size $KEEP_POOL_SIZE, max $MAXIMUM_POOL_SIZE")
    }

    /**
     * Returns run unchanged when there is no master. Otherwise a SlaveRunnable ties it to master,
     * and an existing SlaveRunnable is reused rather than nested inside another.
     */
    private fun createSlaveTaskIfNeed(master: Any?, run: Runnable): Runnable {
        if (master == null) {
            return Objects.requireNonNull(run)
        }
        if (run is SlaveRunnable) {
            run.changeMaster(master)
            return run
        }
        return SlaveRunnable(master, run)
    }

    private fun createThreadFactory(
        factoryName: String,
        @Priority threadPriority: Int
    ): ThreadFactory {
        // Every thread from this factory is an InnerThread named after factoryName and the thread
        // id.
        return ThreadFactory { r -> InnerThread(factoryName, r, threadPriority) }
    }

    @JvmStatic
    fun getBackgroundPool(): Executor {
        // Double-checked locking on the volatile field, so only one pool is ever created.
        if (sCacheThread == null) {
            synchronized(ExecutorHelper::class.java) {
                if (sCacheThread == null) {
                    // Threads beyond KEEP_POOL_SIZE are only started once the 256-slot queue is
                    // full. When MAXIMUM_POOL_SIZE threads are busy as well, the shared reject
                    // handler drops the oldest queued task.
                    sCacheThread = ThreadPoolExecutor(
                        KEEP_POOL_SIZE, MAXIMUM_POOL_SIZE,
                        KEEP_ALIVE_SECONDS,
                        TimeUnit.SECONDS,
                        LinkedBlockingQueue(MAX_TASK_SIZE),
                        createThreadFactory(CACHE_POOL, 1), sDefaultRejectCallbackHandler
                    )
                }
            }
        }
        return sCacheThread!!
    }

    @JvmStatic
    fun runInBackground(task: Runnable): Future<*> {
        // The cast holds because getBackgroundPool returns the ThreadPoolExecutor it built; submit
        // is what yields a Future.
        return (getBackgroundPool() as ThreadPoolExecutor).submit(task)
    }

    fun runInBackground(owner: Any?, run: Runnable): Future<*> {
        // With a non-null owner, the task runs only if SlaveRunnable still finds the owner
        // acceptable when the pool reaches it.
        val task = createSlaveTaskIfNeed(owner, run)
        return (getBackgroundPool() as ThreadPoolExecutor).submit(task)
    }

    fun getMainHandler(): Handler {
        // Binds one Handler to the main looper, so posts from any thread land on the main thread.
        if (sMainHandler == null) {
            synchronized(ExecutorHelper::class.java) {
                if (sMainHandler == null) {
                    sMainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return sMainHandler!!
    }

    @JvmStatic
    fun postInMain(task: Runnable) {
        // Posts the TaskTrace wrapper, not task itself, at the back of the main queue.
        getMainHandler().post(TaskTrace.getTask(MAIN, task))
    }

    @JvmStatic
    fun postInMain(task: Runnable, delayMs: Long) {
        getMainHandler().postDelayed(TaskTrace.getTask(MAIN, task), delayMs)
    }

    /**
     * Removes pending posts whose callback is this exact object; null is ignored.
     */
    fun removeFromMain(task: Runnable?) {
        if (task == null) return
        getMainHandler().removeCallbacks(task)
    }

    /**
     * On the main thread the task runs synchronously and finishes before this returns. From any
     * other thread it is posted and runs later.
     */
    fun runInMain(task: Runnable?) {
        if (task == null) return
        if (UIUtils.isInMainThread()) {
            task.run()
        } else {
            postInMain(task)
        }
    }

    fun getMainExecutor(): Executor {
        if (sMainExecutor != null) {
            return sMainExecutor!!
        }
        synchronized(ExecutorHelper::class.java) {
            // Each execute call forwards to postInMain, so work is queued on the main looper
            // rather than run inline; null runnables are dropped.
            sMainExecutor = Executor { runnable: Runnable? ->
                if (runnable != null) {
                    postInMain(runnable)
                }
            }
        }
        return sMainExecutor!!
    }

    fun getIoThreadPool(): Executor {
        if (null != sIOThreadPool) {
            return sIOThreadPool!!
        }
        synchronized(ExecutorHelper::class.java) {
            // Core size 0 with a SynchronousQueue means no task waits in a queue. Each one goes to
            // an idle thread or a new thread, up to 1024, and idle threads end after the Builder's
            // default 10 seconds.
            if (null == sIOThreadPool) {
                sIOThreadPool = Builder(IO_POOL)
                    .setCoreSize(0)
                    .setMaxSize(1024)
                    .setThreadPriority(1)
                    .setBlockingQueue(SynchronousQueue())
                    .setRejectedExecutionHandler(sDefaultRejectCallbackHandler)
                    .build()
            }
        }
        return sIOThreadPool!!
    }

    fun getWorker(): ScheduledExecutorService {
        if (sSingleWorkThread == null) {
            synchronized(ExecutorHelper::class.java) {
                if (sSingleWorkThread == null) {
                    // One thread at default priority runs worker tasks in submission or due-time
                    // order. Its delay queue is unbounded, so the reject handler is reached only
                    // after shutdown.
                    sSingleWorkThread = ScheduledThreadPoolExecutor(
                        1,
                        createThreadFactory(WORK_EXECUTOR, 2),
                        sDefaultRejectCallbackHandler
                    )
                }
            }
        }
        return sSingleWorkThread!!
    }

    @JvmStatic
    fun runInWorker(task: Runnable): Future<*> {
        return getWorker().submit(TaskTrace.getTask(WORK_EXECUTOR, task))
    }

    /**
     * delay is in milliseconds; the returned future can cancel the pending run.
     */
    fun postInWorker(task: Runnable, delay: Long): ScheduledFuture<*> {
        return getWorker().schedule(
            TaskTrace.getTask(WORK_EXECUTOR, task),
            delay,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Holds its master weakly, so a queued task does not keep a View, Activity or Fragment
     * reachable.
     */
    class SlaveRunnable(master: Any, private val run: Runnable) : Runnable {
        private val mMasterToken = WeakReference(master)

        fun changeMaster(master: Any?) {
        }

        override fun run() {
            val run = this.run
            val master = mMasterToken.get()
            // The task runs only while the master is still reachable and isActive reports false. A
            // collected master, or a true result, logs and skips the task.
            if (master != null && !isActive(master)) {
                run.run()
            } else {
                Logger.d(TAG, "slave's master dead, Skip. $master -> $run")
            }
        }

        companion object {
            /**
             * Returns true for a View not attached to a window, an Activity that is finishing or
             * destroyed, or a Fragment that is detached or being removed. Any other type gives
             * false.
             */
            private fun isActive(obj: Any?): Boolean {
                if (obj is View) {
                    return !obj.isAttachedToWindow
                } else if (obj is Activity) {
                    return obj.isFinishing || obj.isDestroyed
                } else if (obj is Fragment) {
                    return obj.isDetached || obj.isRemoving
                }
                return false
            }
        }
    }

    class InnerThread(
        namePrefix: String,
        target: Runnable?,
        @Priority threadPriority: Int
    ) : Thread(target) {
        /**
         * Kept for priority 1 and any other value; only 0 and 2 replace it.
         */
        private var mPriority = 10

        init {
            setName("$namePrefix-$id")
            when (threadPriority) {
                // 0 adds one less-favorable step to background priority; 2 uses the default
                // priority.
                0 -> mPriority =
                    Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE

                2 -> mPriority =
                    Process.THREAD_PRIORITY_DEFAULT
            }
        }

        override fun run() {
            // Set from inside the new thread, because Process.setThreadPriority applies to the
            // calling thread.
            Process.setThreadPriority(mPriority)
            super.run()
        }
    }

    /**
     * Lets a rejected task react before the wrapped policy decides its fate.
     */
    class RejectCallbackHandler(private val mHandler: RejectedExecutionHandler) :
        RejectedExecutionHandler {
        override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
            // Only tasks implementing RejectCallback are notified; the wrapped handler runs in
            // every case.
            if (r is RejectCallback) {
                (r as RejectCallback).onReject(executor)
            }
            mHandler.rejectedExecution(r, executor)
        }
    }

    /**
     * Defaults give a one-thread pool with a 256-slot FIFO queue, a 10-second keep-alive, priority
     * 1 and discard-oldest rejection.
     */
    class Builder(private val poolName: String) {
        private var coreSize = 1
        private var maxSize = 1
        private var keepTimeSec = 10L
        private var queueSize = MAX_TASK_SIZE

        @Priority
        private var threadPriority = 1

        @RejectStrategy
        private var rejectStrategy = RejectStrategy.DISCARD_OLDEST

        @ScheduleStrategy
        private var scheduleStrategy = ScheduleStrategy.FIFO
        private var mBlockingQueue: BlockingQueue<Runnable>? = null
        private var rejectedExecutionHandler: RejectedExecutionHandler? = null

        private fun createRejectedHandler(threadFactory: ThreadFactory): RejectedExecutionHandler {
            // A handler set through setRejectedExecutionHandler wins over rejectStrategy.
            if (rejectedExecutionHandler != null) {
                return rejectedExecutionHandler!!
            }
            // Any int outside the RejectStrategy constants falls to the last branch and throws
            // IllegalArgumentException during build.
            return when (rejectStrategy) {
                RejectStrategy.CALLER_RUNS -> ThreadPoolExecutor.CallerRunsPolicy()
                // Runs the rejected task on a fresh thread from the pool's factory, outside the
                // pool's size limits.
                RejectStrategy.NEW_THREAD -> RejectedExecutionHandler { r: Runnable?, executor: ThreadPoolExecutor? ->
                    threadFactory.newThread(r).start()
                }

                RejectStrategy.ABORT -> ThreadPoolExecutor.AbortPolicy()
                RejectStrategy.DISCARD_OLDEST -> ThreadPoolExecutor.DiscardOldestPolicy()
                RejectStrategy.DISCARD -> ThreadPoolExecutor.DiscardPolicy()
                else -> throw IllegalArgumentException("Unknown Reject Strategy")
            }
        }

        private fun createWorkerQueue(): BlockingQueue<Runnable> {
            // A queue given to setBlockingQueue overrides both queueSize and scheduleStrategy.
            if (mBlockingQueue != null) {
                return mBlockingQueue!!
            }
            return if (scheduleStrategy == ScheduleStrategy.STACK) {
                StackBlockingQueue(queueSize)
            } else LinkedBlockingQueue(queueSize)
        }

        fun build(): ThreadPoolExecutor {
            val threadFactory = createThreadFactory(Objects.requireNonNull(poolName), threadPriority)
            // Whatever policy is chosen, including one set explicitly, it is wrapped so
            // RejectCallback tasks are told of their rejection.
            val executor = ThreadPoolExecutor(
                coreSize, maxSize,
                keepTimeSec,
                TimeUnit.SECONDS,
                createWorkerQueue(),
                threadFactory, RejectCallbackHandler(createRejectedHandler(threadFactory))
            )
            // allowCoreThreadTimeOut throws IllegalArgumentException unless keep-alive is
            // positive. Once it is on, even core threads exit after keepTimeSec idle seconds.
            if (keepTimeSec > 0) {
                executor.allowCoreThreadTimeOut(true)
            }
            return executor
        }

        fun setBlockingQueue(blockingQueue: BlockingQueue<Runnable>): Builder {
            mBlockingQueue = Objects.requireNonNull(blockingQueue)
            return this
        }

        fun setCoreSize(coreSize: Int): Builder {
            this.coreSize = coreSize
            return this
        }

        fun setKeepTimeSec(keepTimeSec: Long): Builder {
            this.keepTimeSec = keepTimeSec
            return this
        }

        fun setMaxSize(maxSize: Int): Builder {
            this.maxSize = maxSize
            return this
        }

        fun setQueueSize(queueSize: Int): Builder {
            this.queueSize = queueSize
            return this
        }

        fun setRejectStrategy(@RejectStrategy rejectStrategy: Int): Builder {
            this.rejectStrategy = rejectStrategy
            return this
        }

        fun setRejectedExecutionHandler(rejectedExecutionHandler: RejectedExecutionHandler?): Builder {
            this.rejectedExecutionHandler = rejectedExecutionHandler
            return this
        }

        fun setScheduleStrategy(@ScheduleStrategy scheduleStrategy: Int): Builder {
            this.scheduleStrategy = scheduleStrategy
            return this
        }

        fun setThreadPriority(@Priority priority: Int): Builder {
            threadPriority = priority
            return this
        }

    }

    /**
     * Source-only marker listing the int values accepted for rejection; createRejectedHandler maps
     * each one to a policy.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RejectStrategy {
        companion object {
            const val DISCARD = 0
            const val NEW_THREAD = 1
            const val ABORT = 2
            const val DISCARD_OLDEST = 3
            const val CALLER_RUNS = 4
        }
    }

    /**
     * FIFO builds a LinkedBlockingQueue; STACK builds a StackBlockingQueue.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScheduleStrategy {
        companion object {
            const val FIFO = 0
            const val STACK = 1
        }
    }
}

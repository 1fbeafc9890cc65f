/*
 * Hands out shared thread pools for the app, each built lazily by its own holder class the first
 * time its getter is called, plus a factory for fresh private single-thread pools. Every pool gets
 * its threads from DefaultThreadFactory, so each thread is non-daemon, runs at normal priority and
 * is named by a prefix plus a counter. Pool sizes are derived from the CPU count read at class
 * load. The IO pool hands any task it cannot take to the backup single-thread executor instead of
 * failing it.
 */
package com.xiaomi.ai.capability.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {
    private static final String TAG = "ExecutorFactory";

    /**
     * Read once at class load; with 4 processors, CORE_POOL_SIZE is 6.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    //默认的线程池数量
    private static final int CORE_POOL_SIZE = CPU_COUNT + 2;

    /**
     * Do not instantiate this class
     */
    private ExecutorFactory() {
    }

    /**
     * 创建只有一个线程的固定线程池
     */
    public static ExecutorService createSingleFixedPool(String name) {
        // Each call builds a new, unshared pool whose one thread does not time out, so the caller
        // owns it and must shut it down.
        return Executors.newFixedThreadPool(1, new DefaultThreadFactory(name, Thread.NORM_PRIORITY));
    }

    /**
     * 作为 IO 线程池的备份
     */
    public static ExecutorService getBackupExecutor() {
        // The holder is initialized only on first access, and the JVM runs that class
        // initialization once and thread-safely, so no locking is needed here.
        return BackupExecutorHolder.EXECUTOR;
    }

    /**
     * 大量计算型的任务
     */
    public static ExecutorService getFixedExecutor() {
        return FixedExecutorHolder.EXECUTOR;
    }

    /**
     * 大量IO型任务
     */
    public static ExecutorService getFixedIOExecutor() {
        return FixedIOExecutorHolder.EXECUTOR;
    }

    public static ExecutorService getInsSingleExecutor() {
        // A separate single thread from getSingleExecutor, so tasks on one never queue behind
        // tasks on the other; each runs its tasks in submission order.
        return InsSingleExecutorHolder.EXECUTOR;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return ScheduledExecutorHolder.EXECUTOR;
    }

    /**
     * 单条线程池
     */
    public static ExecutorService getSingleExecutor() {
        return SingleExecutorHolder.EXECUTOR;
    }

    /**
     * 当通过execute()方法提交Runnable的时候，如果Runnable在运行的时候遇到了异常，那么这个异常并不会被抛出来，所以如果是以execute()方法提交的Runnable，
     * 那应该在Runnable.run()方法中把能捕获的异常都catch住并进行处理，以防异常被吞，影响定位问题。
     * 而如果是以submit()方法提交的Runnable，遇到异常后会以包装成Future的ExecutionException异常返回，所以要注意catch这个异常处理。
     */
    public static class DefaultThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        /**
         * Counting starts at 1 for each factory, so the first IO thread is named IO_task_1.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public DefaultThreadFactory(String tag, int priority) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread that builds the factory.
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = tag;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the platform pick its default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from whichever thread triggered their
            // creation; resetting both keeps pool threads the same no matter who submitted first.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != priority) {
                t.setPriority(priority);
            }
            return t;
        }
    }

    public static class FixedIOExecutorHolder {
        private static final ExecutorService EXECUTOR = getFixedIOThreadPoolExecutor();

        private FixedIOExecutorHolder() {
        }

        private static ExecutorService getFixedIOThreadPoolExecutor() {
            // Used as the maximum, not the core, size: with 4 processors, 6 * 2 + 2 = 14 threads
            // at most, with a core of 1.
            int corePoolSize = CORE_POOL_SIZE * 2 + 2;
            long keepAliveTime = 15;//缓存线程存活时间
            TimeUnit unit = TimeUnit.SECONDS;//存活时间的单位
            // A SynchronousQueue stores nothing, so each task must go straight to an idle thread
            // or to a new one; once all 14 are busy, the next task is rejected to the handler.
            BlockingQueue<Runnable> workQueue = new SynchronousQueue<>();//缓存队列
            DefaultThreadFactory threadFactory = new DefaultThreadFactory("IO_task_", Thread.NORM_PRIORITY);//创建线程的工厂类
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, corePoolSize, keepAliveTime, unit, workQueue, threadFactory);
            // Lets even the single core thread expire, so an idle pool shrinks to zero threads
            // after 15 seconds.
            executor.allowCoreThreadTimeOut(true);//核心线程空闲超过存活时间后也会被回收
            executor.setRejectedExecutionHandler(new DefaultRejectedExecutionHandler());
            return executor;
        }
    }

    public static class FixedExecutorHolder {
        private static final ExecutorService EXECUTOR = getFixedThreadPoolExecutor();

        private FixedExecutorHolder() {
        }

        private static ExecutorService getFixedThreadPoolExecutor() {
            // With 4 processors this gives 6 + 2 = 8 threads.
            int nThreads = CORE_POOL_SIZE + 2;
            DefaultThreadFactory threadFactory = new DefaultThreadFactory("Fixed_task_", Thread.NORM_PRIORITY);//创建线程的工厂类
            return Executors.newFixedThreadPool(nThreads, threadFactory);//只会创建nThreads个工作线程处理新提交的Runnable，之后提交的Runnable，会放入一个无界的队列中，等待现有线程执行完毕。
        }
    }

    public static class InsSingleExecutorHolder {
        private static final ExecutorService EXECUTOR = getInsSingleThreadPoolExecutor();

        private InsSingleExecutorHolder() {
        }

        private static ExecutorService getInsSingleThreadPoolExecutor() {
            DefaultThreadFactory threadFactory = new DefaultThreadFactory("Ins_single_task_", Thread.NORM_PRIORITY);
            return Executors.newSingleThreadExecutor(threadFactory);
        }
    }

    public static class SingleExecutorHolder {
        private static final ExecutorService EXECUTOR = getSingleThreadPoolExecutor();

        private SingleExecutorHolder() {
        }

        private static ExecutorService getSingleThreadPoolExecutor() {
            DefaultThreadFactory threadFactory = new DefaultThreadFactory("Single_task_", Thread.NORM_PRIORITY);
            return Executors.newSingleThreadExecutor(threadFactory);
        }
    }

    public static class ScheduledExecutorHolder {
        private static final ScheduledExecutorService EXECUTOR = getScheduledThreadPoolExecutor();

        private ScheduledExecutorHolder() {
        }

        private static ScheduledExecutorService getScheduledThreadPoolExecutor() {
            DefaultThreadFactory threadFactory = new DefaultThreadFactory("Scheduled_task_", Thread.NORM_PRIORITY);
            // With a core size of 0, threads are started only as scheduled tasks need them.
            return Executors.newScheduledThreadPool(0, threadFactory);
        }
    }

    public static class BackupExecutorHolder {
        private static final ExecutorService EXECUTOR = getBackupThreadPoolExecutor();

        private BackupExecutorHolder() {
        }

        private static ExecutorService getBackupThreadPoolExecutor() {
            DefaultThreadFactory threadFactory = new DefaultThreadFactory("Back_up_", Thread.NORM_PRIORITY);
            return Executors.newSingleThreadExecutor(threadFactory);
        }
    }

    public static class DefaultRejectedExecutionHandler implements RejectedExecutionHandler {
        /**
         * The private constructor means only code inside ExecutorFactory can create this handler.
         */
        private DefaultRejectedExecutionHandler() {
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Overflow from the IO pool runs on the backup single thread and waits in its
            // unbounded queue, so it is delayed and runs in order rather than being dropped.
            ExecutorService backupExecutor = getBackupExecutor();
            if (backupExecutor == null) {
                return;
            }
            backupExecutor.execute(r);
        }
    }
}

/*
 * Builds a chain of callbacks split by executors and runs it once into a future. The process
 * overloads and on append to one list in call order, where each executor closes the batch of
 * callbacks before it. start copies and clears that list and hands it to perform. perform cuts off
 * the next batch and runs it through execTasks on the caller's thread or on that batch's executor.
 * execTasks threads a value through the batch and calls perform again with what is left, until the
 * list is empty and the future is set.
 */
package com.xiaomi.fitness.common.concurrent.flow

import com.xiaomi.fitness.common.concurrent.FutureImpl
import com.xiaomi.fitness.common.concurrent.ListenableFuture
import com.xiaomi.fitness.common.concurrent.ListenableFutureImpl
import com.xiaomi.fitness.common.concurrent.Result
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.Executor

class Flows<P, R> private constructor() {

    /**
     * Callbacks and executors in call order; start drains it, so a builder that has been started
     * holds an empty list.
     */
    private val mFlowList: LinkedList<Any> = LinkedList()

    fun process(func0: Func0): Flows<P, R> {
        mFlowList.add(Objects.requireNonNull<Func0>(func0))
        return this
    }

    fun <R1> process(func1: Func1<R1>): Flows<P, R> {
        mFlowList.add(Objects.requireNonNull(func1));
        return this
    }

    fun <P1> process(func2: Func2<P1>): Flows<P, R> {
        mFlowList.add(Objects.requireNonNull(func2))
        return this
    }

    fun <P1, R1> process(func3: Func3<P1, R1>): Flows<P, R> {
        mFlowList.add(Objects.requireNonNull(func3))
        return this
    }

    private fun execTasks(
        flowList: LinkedList<Any>, p: Any?, tasks: LinkedList<Any>,
        executor: Executor?, future: FutureImpl<Result<R>>
    ) {
        var pp = p
        val taskIterator = tasks.iterator()
        while (taskIterator.hasNext()) {
            val func = taskIterator.next()
            taskIterator.remove()
            // A throwing callback settles the future as a failure and ends the chain, so the rest
            // of this batch and every later batch never run.
            try {
                pp = performFunc(func, pp)
            } catch (e: Exception) {
                future.set(Result.failure())
                return
            }
        }

        // The executor that ran this batch is passed on, so a following batch with no executor of
        // its own runs on it too.
        perform(flowList, executor, pp, future)
    }

    private fun perform(
        flowList: LinkedList<Any>, prevExec: Executor?, p: Any?,
        future: FutureImpl<Result<R>>
    ) {
        var pp = p
        var exec = prevExec

        if (flowList.isEmpty()) {
            future.set(
                Result.success(0, pp)
            )
            return
        }

        val flowIterator: MutableIterator<Any> = flowList.iterator()
        val currentTasks = LinkedList<Any>()

        // Takes callbacks up to the first executor, which becomes this batch's executor; for
        // example [a, e1, b] yields batch [a] on e1 and leaves [b], which then reuses e1.
        while (flowIterator.hasNext()) {
            val func = flowIterator.next()
            flowIterator.remove()

            if (func is Executor) {
                exec = func
                break
            }

            currentTasks.add(func)
        }

        if (currentTasks.isEmpty()) {
            future.set(
                Result.success(0, pp)
            )
            return
        }

        // Only the first batch can reach here with no executor, when no on call follows its
        // callbacks; it then runs on the calling thread before start returns.
        if (exec == null) {
            execTasks(flowList, pp, currentTasks, null, future)
        } else {
            val executor = exec
            executor.execute(Runnable {
                execTasks(
                    flowList, pp,
                    currentTasks, executor, future
                )
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun performFunc(func: Any, param: Any?): Any? {
        var pp = param
        // Func1 and Func3 replace the carried value with their return, while Func0 and Func2 leave
        // it unchanged, so the next callback sees the older value.
        when (func) {
            is Func0 -> {
                func.apply()
            }

            is Func1<*> -> {
                pp = (func as Func1<Any?>).apply()
            }

            is Func2<*> -> {
                (func as Func2<Any?>).apply(pp)
            }

            is Func3<*, *> -> {
                pp = (func as Func3<Any?, Any?>).apply(pp)
            }

            else -> {
                throw IllegalArgumentException("unknown func " + func.javaClass)
            }
        }
        return pp
    }

    /**
     * Calling on twice in a row keeps only the later executor, because a trailing executor is
     * replaced rather than stacked.
     */
    fun on(executor: Executor): Flows<P, R> {
        if (mFlowList.isEmpty()) {
            throw IllegalStateException("call process first")
        }

        if (mFlowList.last is Executor) {
            mFlowList.removeLast()
        }

        mFlowList.addLast(Objects.requireNonNull(executor))
        return this
    }

    /**
     * Only the first argument is used, and no argument starts the chain with null; an empty
     * builder, including one already started, yields a failure at once.
     */
    fun start(vararg p: P): ListenableFuture<Result<R>> {
        val future = ListenableFutureImpl<Result<R>>()

        if (mFlowList.isEmpty()) {
            future.set(Result.failure())
            return future
        }

        // Working on a copy and clearing the builder means each chain runs once, and the builder
        // can be filled again for a new run.
        val flowList = LinkedList(mFlowList)
        mFlowList.clear()

        perform(flowList, null, if (p.isEmpty()) null else p[0], future)
        return future
    }

    companion object {

        fun <P, R> create(): Flows<P, R> {
            return Flows<P, R>()
        }
    }
}

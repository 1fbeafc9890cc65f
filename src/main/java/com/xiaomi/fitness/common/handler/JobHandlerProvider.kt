/*
 * Hands out Handlers bound to a small pool of background looper threads. newJobHandler builds an
 * InnerJobHandler with its own LooperLoader. That loader asks obtainLooper once and keeps the
 * Looper it gets, which InnerJobHandler wraps in a Handler with the caller's callback. sPool is
 * shared by all loaders and guarded by synchronizing on it; it grows until it holds
 * KEEP_LOOPER_SIZE loopers, after which calls are spread over the existing ones.
 */
package com.xiaomi.fitness.common.handler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.xiaomi.fitness.common.log.Logger
import kotlin.math.max

object JobHandlerProvider{
    private const val TAG = "JobHandlerProvider"

    @JvmOverloads
    fun newJobHandler(callback: Handler.Callback? = null):IJobHandler = InnerJobHandler(LooperLoader(), callback)

    class LooperLoader : ILooperLoader {
        var mLooperImpl:Looper? = null
        override fun obtain(): Looper? {
            if (mLooperImpl == null){
                mLooperImpl = obtainLooper()
            }
            return mLooperImpl
        }

        companion object{
            /**
             * At least 3: for example 12 processors give 4, and 8 give max(3, 2) = 3.
             */
            val KEEP_LOOPER_SIZE = max(3, Runtime.getRuntime().availableProcessors() / 3)
            private var sOptCount = 0
            private const val sWorkerName = "job-hdl"
            val sPool = ArrayList<Looper>(KEEP_LOOPER_SIZE)

            fun obtainLooper():Looper = synchronized(sPool){
                val looper = Looper.myLooper()
                // A thread without its own looper gets the first pooled looper whenever the pool
                // is non-empty.
                if (looper == null && sPool.isNotEmpty()){
                    return@synchronized sPool[0]
                }

                // Leaves out the caller's own looper, so a pool thread is not handed itself.
                val subPool = ArrayList<Looper>(KEEP_LOOPER_SIZE)
                sPool.forEach {
                    if (looper == it) return@forEach
                    subPool.add(it)
                }

                // 当前线程是构造Looper不需要优化
                if (sPool.size >= KEEP_LOOPER_SIZE && subPool.isNotEmpty()){
                    sOptCount++
                    val size = subPool.size
                    // Round robin: with 3 other loopers and sOptCount 4, the index is 4 % 3 = 1.
                    val index = if (size == 1) 0 else (sOptCount % size)
                    subPool[index].also {
                        Logger.v(TAG, "opt loop: %s = %s", it, sOptCount)
                        return@synchronized it
                    }
                }

                return@synchronized createNewLooper().also {
                    sPool.add(it)
                    Logger.v(TAG, "new worker: %s", it)
                }
            }

            fun createNewLooper(): Looper {
                val thread = HandlerThread(sWorkerName, 9)
                // The thread is started first; reading looper then waits until that thread's
                // looper exists.
                thread.start()
                return thread.looper
            }
        }
    }

    class InnerJobHandler(private val mLooper: ILooperLoader, private val mCallback: Handler.Callback?) : IJobHandler{
        private val mHandlerVar = object : TimeoutCache<Handler>(){
            override fun constructor(): Handler {
                // 为何会空呢？
                return mLooper.obtain()?.let {
                    return Handler(it, mCallback)
                }!!
            }
        }

        override fun newJob(): Handler = mHandlerVar.get()

        override fun cancelJobs() {
            mHandlerVar.peek()?.removeCallbacksAndMessages(null)
        }
    }

    interface ILooperLoader{
        fun obtain(): Looper?
    }
}

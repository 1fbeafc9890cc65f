/*
 * Combines several LiveData sources into one computed LiveData. Each addSource registers a source
 * with the MediatorLiveData under a string key. doUpdate stores each emitted value in mDataMap,
 * and once every source has delivered at least one value it schedules mOnDataReadyTask. That task
 * calls the IDataHandler with mDataInput and posts the result. All sources must be added before
 * the first value arrives.
 */
package com.xiaomi.fitness.common.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import com.xiaomi.fitness.common.concurrent.FutureImpl
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.UIUtils
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 数据保持者
 * 1. 订阅多个数据源
 * 2. 对多个数据源的数据变动进行汇总重新计算
 * 3. 使用LiveData订阅结果
 * 注意：取消订阅问题
 */
class DataHolder<T> @JvmOverloads constructor(handler: IDataHandler<T>, private val mRunInMain:Boolean = false) {
    companion object {
        private const val TAG = "DataHolder"
        /**
         * Stands for a null value, since ConcurrentHashMap rejects null values; mDataInput turns
         * it back into null.
         */
        private val NULL_DATA = Any()
    }

    private var mSource = 0
    private val mRunning = AtomicBoolean()
    private val mChanged = AtomicBoolean()
    private val mDataMap: MutableMap<String, Any> = ConcurrentHashMap()
    private val mDataInput = object : IDataHandler.DataSet{
        override fun <D> get(type: String): D? {
            val data = mDataMap[type]
            return if (data === NULL_DATA) null else data as D?
        }
    }
    private var mValidSourceCount = -1
    private val mDataHandler: IDataHandler<T>? = Objects.requireNonNull(handler)
    private val mLiveData = MediatorLiveData<T>()

    fun <S> addSource(clz: Class<S>, source: LiveData<S>): DataHolder<T> {
        // The class name is the key, so two sources of one class share a slot, and the map size
        // can then never reach the source count.
        val name = clz.name
        return addSource(name, clz, source)
    }

    fun <S> addSource(type:String, clz: Class<S>, source: LiveData<S>): DataHolder<T> {
        mSource++
        mLiveData.addSource(source) { o: S -> doUpdate(type, clz, o) }
        return this
    }

    @JvmOverloads
    fun asLiveData(foreverObserver: Observer<T>? = null): LiveData<T> {
        checkNotNull(mDataHandler) { "Callback not setting." }

        if (foreverObserver != null){
            try {
                // observeForever must run on the main thread. Off it, the call is posted and this
                // thread waits up to 5 seconds, and any failure or timeout is logged.
                if (UIUtils.isInMainThread()){
                    mLiveData.observeForever(foreverObserver)
                }else{
                    val future = FutureImpl<Any>()
                    ExecutorHelper.postInMain {
                        mLiveData.observeForever(foreverObserver)
                        future.set(null)
                    }
                    future.get(5, TimeUnit.SECONDS)
                }
            }catch (e:Exception){
                Logger.e(TAG, "asLiveData add observe fail", e)
            }
        }

        return mLiveData
    }

    fun takeData(time:Int, timeUnit: TimeUnit?, def:T?):T? {
        return LiveDataHelper.takeData(asLiveData(), time, timeUnit!!, def)
    }

    @JvmOverloads
    fun takeData(def:T? = null):T? {
        return takeData(5, TimeUnit.SECONDS, def)
    }

    private fun <S> doUpdate(type: String, clz: Class<S>, data: S?) {
        if (mDataHandler == null) return
        // The first update freezes the source count, so a source added afterwards makes the next
        // update throw.
        if (mValidSourceCount == -1) {
            mValidSourceCount = mSource
        }
        if (mValidSourceCount != mSource) {
            throw IllegalStateException("Can't addSource after asLiveData.")
        }
        mDataMap[type] = data ?: NULL_DATA
        // For example, with 3 sources, updates from A and B give size 2 and wait. C's update gives
        // 3 and schedules the task, and later updates schedule it again only if none is pending.
        if (mDataMap.size >= mValidSourceCount && mChanged.compareAndSet(false, true)) {
            if (mRunInMain){
                ExecutorHelper.runInMain(mOnDataReadyTask)
            }else{
                ExecutorHelper.runInBackground(mOnDataReadyTask)
            }
        }
    }

    private val mOnDataReadyTask = Runnable {
        var result: T? = null
        var ready = false
        do {
            ready = false
            if (mRunning.compareAndSet(false, true)) {
                try {
                    while (mChanged.compareAndSet(true, false)) {
                        result = mDataHandler!!.onDataReady(mDataInput)
                        ready = true
                    }
                    if (ready) {
                        mLiveData.postValue(result)
                    }
                } finally {
                    mRunning.set(false)
                }
            }
        } while (ready && mChanged.get())
    }
}

/*
 * Computes a LiveData value on a background or main executor whenever it is marked invalid and has
 * active observers. asLiveData lazily creates the MutableLiveData, and each activation of it
 * starts mComputeTask. invalidate sets mInvalid and starts the task only while observers are
 * active. mInvalid starts true, so the first activation always computes.
 */
package com.xiaomi.fitness.common.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 建议用于单数据来源的数据计算
 * 1. 释放资源问题
 * 2. 计算在其他线程，使用CAS避免同步阻塞
 */
class ComputableLiveData<T> @JvmOverloads constructor(computeCallback: OnCompute<T>, private val mComputeOnMainThread: Boolean = false) {
    private var mComputeCallback: OnCompute<T> = Objects.requireNonNull(computeCallback)

    private fun startCompute(){
        if (mComputeOnMainThread){
            ExecutorHelper.runInMain(mComputeTask)
        }else{
            ExecutorHelper.runInBackground(mComputeTask)
        }
    }

    private val mComputeTask = Runnable {
        var result:T? = null
        var needPostResult = false
        do {
            needPostResult = false
            // 最多仅有一个执行在运行
            if (mComputing.compareAndSet(false, true)){
                try {
                    // 保证计算了数据，但是数据没有通知
                    while (mInvalid.compareAndSet(true, false)){
                        result = mComputeCallback.onCompute()
                        needPostResult = true
                    }
                    if (needPostResult){
                        mLiveData!!.postValue(result)
                    }
                }finally {
                    mComputing.compareAndSet(true, false)
                }
            }
        }while (needPostResult && mInvalid.get())
    }

    private var mLiveData:MutableLiveData<T>? = null
    private val mInvalid = AtomicBoolean(true)
    private val mComputing = AtomicBoolean(false)

    fun asLiveData():LiveData<T>{
        if (mLiveData == null){
            mLiveData = object :MutableLiveData<T>(){
                override fun onActive() {
                    super.onActive()
                    startCompute()
                }
            }
        }
        return mLiveData!!
    }

    fun invalidate(){
        if (mLiveData == null)
            return
        // 任务已经提交计算
        if (mInvalid.compareAndSet(false, true)){
            if (mLiveData!!.hasActiveObservers()){
                startCompute()
            }
        }
    }
}

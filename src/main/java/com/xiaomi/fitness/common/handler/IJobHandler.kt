/*
 * Contract for handing out job Handlers and cancelling their pending work.
 */
package com.xiaomi.fitness.common.handler

import android.os.Handler

interface IJobHandler{
    /**
     * 生成一个处理任务
     */
    fun newJob(): Handler

    /**
     * 尝试取消所有任务
     */
    fun cancelJobs()
}

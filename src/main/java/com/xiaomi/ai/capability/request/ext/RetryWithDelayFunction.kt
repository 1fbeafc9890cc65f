package com.xiaomi.ai.capability.request.ext

import com.xiaomi.ai.capability.log.SmartLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import jf.g0_2
import jf.l0_2
import nf.o_2
import nf.r_2

/**
 * 延迟重试实现类
 * @param [retryCount] 重试次数
 * @param [times] 允许执行异常的次数
 * @param [predicate] 异常条件是否满足
 * @param [tag] 日志Tag
 * @param [delay] 每次延时时间，单位ms
 */
internal class RetryWithDelayFunction<T, R>(
    private val retryCount: AtomicInteger,
    private val times: Int,
    private val predicate: r_2<Throwable>,
    private val tag: String,
    private val delay: Long
) : o_2<Throwable, l0_2<out Long>> {

    /**
     * Returning an error stream ends retrying with that error; returning a timer resubscribes the
     * source after the delay.
     */
    override fun apply(error: Throwable): l0_2<out Long> {
        // Count starts at 1, so with times = 2 failures 1 and 2 retry and failure 3 is propagated.
        val count = retryCount.getAndIncrement()
        return if (count > times || !predicate.test(error)) {
            g0_2.p2(error)
        } else {
            // The delay is in milliseconds although the log text says seconds.
            SmartLog.i(tag, "delay $delay seconds to retry, retry count: $count, reason: ${error.message}")
            g0_2.z7(delay, TimeUnit.MILLISECONDS)
        }
    }

}

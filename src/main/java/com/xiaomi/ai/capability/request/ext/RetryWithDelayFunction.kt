/*
 * Decides, for each upstream error passed in by retryWhen, whether to resubscribe after a delay or
 * end the stream with that error, counting errors in a shared AtomicInteger.
 */
package com.xiaomi.ai.capability.request.ext

import com.xiaomi.ai.capability.log.SmartLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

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
    private val predicate: Predicate<Throwable>,
    private val tag: String,
    private val delay: Long
) : Function<Throwable, ObservableSource<out Long>> {

    override fun apply(error: Throwable): ObservableSource<out Long> {
        // getAndIncrement returns the old value, so with the counter starting at 1 and times = 2,
        // errors one and two are retried and the third ends the stream.
        val count = retryCount.getAndIncrement()
        return if (count > times || !predicate.test(error)) {
            Observable.error(error)
        } else {
            SmartLog.i(tag, "delay $delay seconds to retry, retry count: $count, reason: ${error.message}")
            // The timer's single emission after delay milliseconds makes retryWhen resubscribe;
            // Observable.error instead terminates the chain.
            Observable.timer(delay, TimeUnit.MILLISECONDS)
        }
    }

}

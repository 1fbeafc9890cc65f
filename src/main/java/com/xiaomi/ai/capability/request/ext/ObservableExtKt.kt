@file:JvmName("ObservableExtKt")

package com.xiaomi.ai.capability.request.ext

import com.xiaomi.ai.capability.log.SmartLog
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate

/**
 * 结合SmartLog打印流的生命周期日志
 *
 * @param [tag] log tag
 * @param [name] 日志名称
 * @return [Observable<T>] 当前observable
 */
fun <T : Any> Observable<T>.logLifeCycle(tag: String, name: String) =
    doOnSubscribe { SmartLog.d(tag, "$name start") }
        .doOnNext { SmartLog.i(tag, "$name success: $it") }
        .doOnError { SmartLog.e(tag, "$name fail: $it") }
        .doFinally { SmartLog.d(tag, "$name end") }

/**
 * 允许重试N次（次数从1开始），遇到条件接口除了最后一次每次失败后都重试，每次重试间隔D之后再重试
 *
 * @param [tag] log tag
 * @param [times] 允许执行异常的次数（不包含成功执行的首次正常逻辑）
 * @param [delay] 每次延时时间，单位ms
 * @param [predicate] 异常条件是否满足
 * @return [Observable<T>] 当前observable
 */
fun <T : Any> Observable<T>.retryWithDelay(tag: String, times: Int, delay: Long, predicate: Predicate<Throwable>): Observable<T> {
    // times counts failures allowed before giving up; with times = 2 the source runs at most three
    // times.
    require(times >= 0) { "重试次数不能为负数" }
    require(delay >= 0) { "延迟时间不能为负数" }
    // A fresh counter starting at 1 is created per call, so separate chains never share retry
    // state.
    return this.retryWhen { errors ->
        errors.flatMap(RetryWithDelayFunction<Throwable, Long>(AtomicInteger(1), times, predicate, tag, delay))
    }
}

/*
 * Int error codes 0 to 12 carried by AppException; ExceptionHandler sets seven of them, and
 * @IntDef lets lint flag other Ints where the annotation is applied.
 */
package com.xiaomi.ai.capability.request.exception

import androidx.annotation.IntDef

/**
 * 全局网络请求异常类型
 */
@IntDef(
    ExceptionType.UNKNOWN,
    ExceptionType.PARSE,
    ExceptionType.NETWORK,
    ExceptionType.HTTP,
    ExceptionType.UNKNOWN_HOST,
    ExceptionType.EMPTY,
    ExceptionType.NO_NETWORK,
    ExceptionType.SERVER,
    ExceptionType.SOCKET_TIMEOUT,
    ExceptionType.UPLOAD_TIMEOUT,
    ExceptionType.PARAMS,
    ExceptionType.RETRIES_EXCEEDED,
    ExceptionType.TASK_EXPIRED,
)
/**
 * Source retention drops the annotation from compiled classes, so at runtime these are plain Ints
 * with no range check.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ExceptionType {
    companion object {
        const val UNKNOWN = 0               // 未知错误
        const val PARSE = 1                 // 解析错误
        const val NETWORK = 2               // 网络问题
        const val HTTP = 3                  // http返回错误
        const val UNKNOWN_HOST = 4          // 无法解析该域名
        const val EMPTY = 5                 // 返回内容为空
        const val NO_NETWORK = 6            // 无网络
        const val SERVER = 7                // 服务器请求不响应
        const val SOCKET_TIMEOUT = 8        // socket超时
        const val UPLOAD_TIMEOUT = 9        // 上传超时
        const val PARAMS = 10               // 参数异常
        const val RETRIES_EXCEEDED = 11     // 超过重试次数上限
        const val TASK_EXPIRED = 12         // 任务失效
    }
}

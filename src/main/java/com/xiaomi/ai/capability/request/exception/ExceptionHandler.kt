/*
 * Maps any Throwable from a network request to an AppException carrying an ExceptionType code and
 * a short message, so callers branch on one code instead of many exception classes; socket
 * timeouts are split using isConnectionEstablished.
 */
package com.xiaomi.ai.capability.request.exception

import android.net.ParseException
import io.reactivex.rxjava3.exceptions.CompositeException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 全局网络请求异常处理
 */
object ExceptionHandler {

    /**
     * 异常统一处理
     * @param [e] 拦截到的异常
     * @return [Throwable] 统一处理后的异常
     */
    fun handleException(e: Throwable): Throwable {
        // Branches are tested in order and the first matching type wins; an AppException comes
        // back as the same object.
        return when (e) {
            is UnknownHostException -> AppException(ExceptionType.UNKNOWN_HOST, "dns lookup failed")
            is ConnectException -> AppException(ExceptionType.NETWORK, "connect failed")
            is SocketTimeoutException -> {
                // A timeout whose message contains "write failed" counts as an upload timeout, any
                // other as a socket timeout.
                if (e.isConnectionEstablished()) {
                    AppException(ExceptionType.UPLOAD_TIMEOUT, "upload timeout")
                } else {
                    AppException(ExceptionType.SOCKET_TIMEOUT, "socket timeout")
                }
            }
            is SSLHandshakeException -> AppException(ExceptionType.NETWORK, "certificate verification failed")
            is HttpException -> AppException(ExceptionType.HTTP, "http exception[${e.code()}]: ${e.message()}")
            is JSONException, is ParseException -> AppException(ExceptionType.PARSE, "parse failed")
            is CompositeException -> {
                // Only the first inner exception is mapped, recursively, so a ConnectException
                // followed by a JSONException yields NETWORK; an empty list gives UNKNOWN.
                e.exceptions.firstOrNull()?.let { handleException(it) } ?: AppException(
                    ExceptionType.UNKNOWN,
                    "composite exception: ${e.message}"
                )
            }
            is AppException -> e
            else -> AppException(ExceptionType.UNKNOWN, "unknown exception: ${e.message}")
        }
    }

}

/*
 * Turns network responses and failures into plain results or ApiException values. handleResponse
 * unwraps BaseResponse envelopes: a failed one becomes an ApiException with its msg and code, and
 * a successful BaseResult or BaseData yields its payload. handleError maps network, HTTP, parsing
 * and TLS exceptions to ApiException with fixed messages and codes.
 */
package com.xiaomi.fitness.app

import android.net.ParseException
import com.google.gson.JsonParseException
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.response.BaseData
import com.xiaomi.fitness.net.response.BaseResponse
import com.xiaomi.fitness.net.response.BaseResult
import com.xiaomi.fitness.net.response.HttpResultHandler
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

class HttpResultHandlerImpl : HttpResultHandler {

    @Throws(ApiException::class)
    override fun <T, R> handleResponse(response: T): R {
        var data: Any? = response
        if (response is BaseResponse) {
            if (!response.isSuccess()) {
                throw ApiException(response.msg, response.code)
            } else if (response is BaseResult<*>) {
                // A null payload on a successful response throws ApiException.EMPTY; responses
                // that are not BaseResponse pass through unchanged.
                data = response.result ?: throw ApiException.EMPTY
            } else if (response is BaseData<*>) {
                data = response.data ?: throw ApiException.EMPTY
            }
        }
        return data as R
    }

    override fun handleError(error: Throwable): ApiException {
        // Errors that are already mapped are returned as they are, so an error can pass through
        // here more than once without being wrapped again.
        if (error is ApiException) {
            return error
        }
        // Branches are tested in order and the first match wins. For example, an HttpException
        // with status 404 becomes code 404 with the not-found message, while parse failures all
        // share code 601.
        val apiException = when {
            error is UnknownHostException -> ApiException("请求地址不可用", 602, error)
            error is SocketTimeoutException -> ApiException("请求网络超时", 604, error)
            error is ConnectException -> ApiException("网络连接错误", 603, error)
            error is HttpException -> {
                ApiException(convertStatusCode(error), error.code(), error)
            }
            error is JsonParseException || error is ParseException || error is JSONException -> {
                ApiException("数据解析错误", 601, error)
            }
            error is NullPointerException -> {
                ApiException("数据为空", 606, error)
            }
            error is SSLHandshakeException -> {
                ApiException("证书错误", 608, error)
            }
            else -> {
                // Unknown errors keep their own message under code 600, and the original is
                // attached as both cause and suppressed exception.
                val exception = ApiException(error.message, 600, error)
                exception.addSuppressed(error)
                exception
            }
        }
        return apiException
    }

    private fun convertStatusCode(httpException: HttpException): String? {
        val errorMsg: String? = when (httpException.code()) {
            // 500 and 503 share the service-unavailable text, and 408 yields a null message;
            // unlisted codes fall back to the reason phrase from httpException.message().
            HttpURLConnection.HTTP_INTERNAL_ERROR, 503 ->
                "服务暂不可用"
            408 ->
                null
            307 ->
                "请求被重定向到其他链接"
            HttpURLConnection.HTTP_FORBIDDEN ->
                "请求被服务器拒绝"
            HttpURLConnection.HTTP_NOT_FOUND ->
                "请求地址不存在"
            else ->
                httpException.message()
        }
        return errorMsg
    }
}

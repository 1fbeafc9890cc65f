/*
 * AspectJ aspect that changes two network calls whenever the environment is not product. getSecret
 * maps a URL back to its product host before ApiHolder.getSecret runs. switchUrl takes the request
 * built by VerifyToken.cookie and rewrites its scheme and host through getRealKey. Both use the
 * Url entries registered in the inherited mKeys map.
 */
package com.xiaomi.fitness.debug.http

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.debug.Switcher
import com.xiaomi.fitness.debug.env.EnvironmentManager
import com.xiaomi.fitness.net.response.ApiException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import java.io.IOException

@Aspect
class UrlSwitcher : Switcher() {

    init {
        mKeys["api.service.example"] = Url(
            "https://api.service.example/",
            "https://staging.api.service.example/",
            "https://pv.api.service.example/",
        )
    }

    private fun getProductUrl(url: String): String {
        mKeys.entries.forEach {
            val value = it.value
            if (value.get(EnvironmentManager.instance.current) == url) {
                return value.get(12) //返回正式服的地址
            }
        }
        // With no match, the url comes back unchanged, so getSecret skips the rewrite.
        return url
    }

    private fun onHttpRequestBefore(request: Request): Request {
        val host = request.url.host
        getRealKey(host)?.let {
            val httpUrl = it.toHttpUrl()
            val builder = request.newBuilder()
            // Only the scheme and host change; the path and query of the original request stay as
            // they were, and the headers are copied over.
            builder.url(
                request.url.newBuilder().scheme(httpUrl.scheme).host(httpUrl.host).build()
            ).headers(request.headers)
            return builder.build()
        } ?: run {
            Logger.e("cannot find right url with $host")
            return request
        }
    }

    @Around("execution(* com.xiaomi.fitness.net.url.ApiHolder.getSecret(okhttp3.HttpUrl))")
    fun getSecret(point: ProceedingJoinPoint): Any? {
        // In product, the arguments pass through untouched.
        if (EnvironmentManager.instance.isProduct()) {
            return point.proceed()
        }

        val args = point.args
        val httpUrl = args[0] as HttpUrl

        val url = "${httpUrl.scheme}://${httpUrl.host}/"
        val productUrl = getProductUrl(url)
        // The argument is replaced only when a different product URL was found.
        if (productUrl.isNotEmpty() && productUrl != url) {
            val product = productUrl.toHttpUrl()
            args[0] = httpUrl.newBuilder()
                .host(product.host)
                .scheme(product.scheme)
                .build()
        }
        // proceed(args) sends the possibly rewritten HttpUrl on to the real getSecret.
        return point.proceed(args)
    }

    // Redirects the request built by VerifyToken.cookie to the host of the current environment
    @Throws(IOException::class)
    @Around("execution(* com.xiaomi.fitness.account.token.VerifyToken.cookie(..))")
    fun switchUrl(point: ProceedingJoinPoint): Any {
        val request: Request
        try {
            request = point.proceed() as Request
        } catch (e: Throwable) {
            // IOException is rethrown unchanged, matching @Throws; any other Throwable is wrapped
            // in ApiException.
            if (e is IOException) {
                throw e
            } else {
                throw ApiException(e)
            }
        }
        if (EnvironmentManager.instance.isProduct()) {
            return request
        }
        return onHttpRequestBefore(request)
    }
}

/*
 * Adds a Cookie header built from the service token to requests whose API secret has login policy
 * 2 or 3. Before a request the cached token is used. On a 401 the token is force-refreshed under a
 * one-permit semaphore, and the rebuilt request is sent again through the chain. A shared counter
 * stops retrying after three retries in a row.
 */
package com.xiaomi.fitness.account.token

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.net.interceptor.HttpBeforeHandler
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.url.ApiHolder

import dagger.Lazy

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import com.xiaomi.fitness.account.di.qualifier.CookieQualifier

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class VerifyToken @Inject constructor(
    @CookieQualifier private val mCookieFetchers: Lazy<Map<String, @JvmSuppressWildcards CookieFetcher>>,
    private val mTokenManager: TokenManager,
    private val mApiHolder: ApiHolder
) : HttpBeforeHandler {

    companion object {
        private const val RETRY_MAX_NUM = 3
    }

    /**
     * Fair single permit so concurrent 401 refreshes run one at a time.
     */
    private val mSemaphore = Semaphore(1, true)
    @Volatile
    private var mCount = 0

    private fun adjustTimeDiff(response: Response?, sid: String, token: MiAccessToken) {
        response?.headers?.getDate("Date")?.let {
            // Server clock offset in ms: a Date of 1,000,005,000 against a local 1,000,000,000
            // gives 5,000; the token is written back to the cache.
            token.timeDiff = it.time - System.currentTimeMillis()
            mTokenManager.setServiceToken(sid, token)
        }
    }

    @Throws(IOException::class)
    private fun cookie(request: Request, response: Response?, refreshToken: Boolean): Request {
        val url: HttpUrl = request.url
        // On a retry the secret is found by the URL of the request that got the 401; with no
        // secret the request goes out unchanged.
        val secret = if (response == null) {
            mApiHolder.getSecret(url)
        } else {
            mApiHolder.getSecret(response.request.url)
        } ?: return request

        val loginPolicy = secret.loginPolicy
        if (loginPolicy == null || (loginPolicy != 2 && loginPolicy != 3)) {
            return request
        }

        val fetcher = mCookieFetchers.get()[url.host] ?: return request
        val sid = fetcher.sid
        val accessToken = mTokenManager.getServiceToken(sid, refreshToken, loginPolicy)
        if (accessToken == null) {
            // With no token, policy 3 sends the request without cookies, while policy 2 fails with
            // code 40001.
            if (loginPolicy == 3) {
                //允许不登录
                return request
            } else {
                throw ApiException("Token is null, may not be login", 40001)
            }
        }
        if (refreshToken) {
            //强制刷新的和 网络返回的Date毫秒更相等
            adjustTimeDiff(response, fetcher.sid, accessToken)
        }
        val fetch = fetcher.fetch(accessToken, refreshToken)
        if (fetch.isNullOrEmpty()) {
            return request
        }
        val builder = response?.request?.newBuilder() ?: request.newBuilder()
        return builder
            .header("Cookie", cookieHeader(fetch))
            .build()
    }

    private fun cookieHeader(cookies: Map<String, Any?>): String {
        val sbCookie = StringBuilder()
        for ((key, value) in cookies.entries) {
            sbCookie.append("$key=$value")
            sbCookie.append("; ")
        }
        // Drops the trailing "; ", so {a=1, b=x} gives "a=1; b=x"; cookie() never passes an empty
        // map.
        sbCookie.delete(sbCookie.length - 2, sbCookie.length)
        return sbCookie.toString()
    }

    @Throws(IOException::class)
    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        return try {
            cookie(request, null, false)
        } catch (e: Throwable) {
            // Other errors, including an ApiException from cookie(), are wrapped in a new
            // ApiException.
            if (e is IOException) {
                throw e
            }
            throw ApiException(e)
        }
    }

    @Throws(IOException::class)
    override fun onHttpResponseBefore(chain: Interceptor.Chain, response: Response): Response {
        // 如果是 401，需要重新获取 token
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // After three retries, further 401s are returned as they are and the count is not
            // reset.
            if (mCount >= RETRY_MAX_NUM) {
                return response
            }
            try {
                mSemaphore.tryAcquire(3, TimeUnit.MINUTES)
                val request = chain.request()
                val newRequest = cookie(request, response, true)
                // cookie() returns the same request object when it changes nothing, so a different
                // one means a new Cookie header was set.
                if (request != newRequest) {
                    mCount++
                    response.close()
                    return chain.proceed(newRequest)
                }
            } catch (e: InterruptedException) {
                // An interrupt drops the retry, and the 401 falls through to the end.
                Logger.e("Semaphore is interrupted because $e")
            } catch (e: Throwable) {
                if (e is IOException) {
                    throw e
                }
                throw ApiException(e)
            } finally {
                mSemaphore.release()
            }
        }

        // The count is reset whenever a response passes without a retry.
        mCount = 0
        return response
    }

    override fun priority(): Int {
        return 50
    }
}

/*
 * Supplies the headers and query parameters that a websocket connection requests through
 * CookieProvider. Headers carry a region tag, a User-Agent built from device and account data and,
 * when a service token is available, a Cookie line produced by the injected fetcher. Query
 * parameters carry a random session id plus signed values that d_2 computes from the stored
 * service token. Token reads and writes go through the shared TokenManager, and the fetcher map is
 * resolved lazily on the first cookie request.
 */
package com.xiaomi.fitness.account.token

import android.os.Build

import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.DeviceUtil
import com.xiaomi.fitness.common.utils.Hashing
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.url.SecretData
import com.xiaomi.fitness.net.websocket.CookieProvider

import java.io.IOException
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import com.xiaomi.fitness.account.di.qualifier.CookieQualifier
import va.d_2
import dagger.Lazy

@Singleton
class CookieProviderImpl @Inject constructor(
    @CookieQualifier private val mCookieFetchers: Lazy<Map<String, @JvmSuppressWildcards CookieFetcher>>,
    private val mTokenManager: TokenManager
) : CookieProvider {
    /**
     * Clears the stored clock offset and writes the token back under sid; runs only when cookie is
     * asked to change the secret.
     */
    private fun adjustTimeDiff(sid: String, miToken: MiAccessToken) {
        miToken.timeDiff = 0
        mTokenManager.setServiceToken(sid, miToken)
    }

    private fun queryParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        val serviceToken = mTokenManager.getServiceToken()
        // Without a stored token, timeDiff falls back to 0 and security to an empty string, so
        // signing still proceeds.
        val timeDiff = serviceToken?.timeDiff ?: 0L
        val nonce = d_2.e(timeDiff)
        val security = serviceToken?.security.orEmpty()
        val path = "/twswear/ws/v1/upgrade"
        val bodyParams = mutableMapOf<String, String>()
        val cryptedParams =
            getEncryptedParams(
                method = "GET",
                path = path,
                bodyParams = bodyParams,
                secret = null,
                nonce = nonce,
                security = security
            )
        // A new session_id is generated on every call; because putAll runs afterwards, a signed
        // value with the same name would replace it.
        params["session_id"] = UUID.randomUUID().toString()
        params.putAll(cryptedParams)

        return params
    }


    @Throws(IOException::class)
    private fun cookie(changeSecret: Boolean = true): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["region_tag"] = "cn"
        params["HandleParams"] = "true"
        params["User-Agent"] = userAgent()

        // Without a fetcher under that key the result holds only the three fixed headers; a
        // missing token throws ApiException with code 40001.
        mCookieFetchers.get().get("tws.wear.xiaomiwear.com")?.let {
            val miToken =
                mTokenManager.getServiceToken(
                    it.sid,
                    changeSecret,
                    2
                )
                    ?: throw ApiException("Token is null, may not be login", 40001)
            if (changeSecret) {
                adjustTimeDiff(it.sid, miToken)
            }
            val cookieMap = it.fetch(miToken, changeSecret)
            if (!cookieMap.isNullOrEmpty()) {
                params["Cookie"] = "auth_key=AUTH_KEY_PLACEHOLDER;" + cookieHeader(cookieMap)
            }
        }
        return params
    }

    /**
     * Called only with a non-empty map; for a=1 and b=2 it builds "a=1; b=2; " and trims the last
     * two characters to "a=1; b=2".
     */
    private fun cookieHeader(cookies: Map<String, Any?>): String {
        val cookieBuilder = StringBuilder()
        cookies.forEach {
            cookieBuilder.append("${it.key}=${it.value}")
            cookieBuilder.append("; ")
        }
        // remove the last '; '
        cookieBuilder.delete(cookieBuilder.length - 2, cookieBuilder.length)
        return cookieBuilder.toString()
    }

    private fun userAgent(): String {
        val ua = mutableListOf<Any?>()
        ua.add("Android")
        ua.add(Build.VERSION.RELEASE)
        ua.add(AppUtil.getVersionName())
        ua.add(Build.BRAND)
        ua.add(Build.MODEL)
        val deviceId = DeviceUtil.getDeviceID(getApplication())
        // Empty or null ids go in unhashed, and joinToString renders a null id as the text null.
        ua.add(if (!deviceId.isNullOrEmpty()) Hashing.hash(deviceId) else deviceId)
        val userId = AccountManager.getInstance().userId
        ua.add(if (!userId.isNullOrEmpty()) Hashing.hash(userId) else userId)
        return ua.joinToString("-")
    }

    private fun getEncryptedParams(
        method: String,
        path: String,
        bodyParams: Map<String, String>,
        secret: SecretData?,
        nonce: String,
        security: String,
    ): Map<String, String> {
        // The path gets a leading slash if it has none, so "ws" becomes "/ws".
        return d_2.c(
            method, if (path.startsWith("/")) path else "/$path", bodyParams, nonce, security
        )
    }

    /**
     * Uses cookie(false), so the stored time offset is not reset; a missing token yields empty
     * headers, while any other exception propagates.
     */
    override fun provideHeaders(): Map<String, String> {
        return try {
            cookie(false)
        } catch (e: ApiException) {
            mutableMapOf()
        }
    }

    override fun provideQueryParams(): Map<String, String> {
        return queryParams()
    }
}

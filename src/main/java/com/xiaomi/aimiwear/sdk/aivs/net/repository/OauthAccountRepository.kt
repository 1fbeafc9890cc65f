/*
 * Obtains OAuth access tokens for the signed-in account over HTTP and keeps the latest TokenInfo
 * in ConfigCache. getAccessTokenToken is the main entry: under a mutex shared by all instances, it
 * returns the cached token, refreshes it, or runs the scope flow. The scope flow first calls
 * requestOauthScope to get a code, then requestTokenInfo to trade it for a token. Every network
 * call goes through request, which turns any thrown error into null, so each step reads null as
 * failure. requestOauthCode2 stands apart and asks for an authorization code built from the auth
 * config.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.repository

import android.content.Context
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ai.android.utils.DeviceUtils
import com.xiaomi.ai.utils.Base64
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.model.TokenInfo
import com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service.OauthApiService
import com.xiaomi.aimiwear.sdk.aivs.utils.AccountUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.Md5Utils
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Each method moves its work to Dispatchers.IO, so callers may invoke them from any coroutine
 * context.
 */
class OauthAccountRepository(private val apiService: OauthApiService) {
    val DEVICE_OAUTH_CLIENT_ID: String
        get() = "YOUR_CLIENT_ID"
    val DEVICE_OAUTH_CLIENT_SECRET: String
        get() = "YOUR_CLIENT_SECRET"

    /**
     * Catches every Throwable from the getter, logs it and returns null. Callers then stop early
     * with ?: instead of handling exceptions themselves.
     */
    suspend fun request(getter: suspend () -> String?): String? {
        return try {
            getter()
        } catch (e: Throwable) {
            aiLogE(TAG, "http request error. message=${e.message}", e)
            null
        }
    }

    /**
     * Client id and redirect come straight from ConfigCache.authConfig, so a missing config sends
     * null values in the map. A failed request yields an empty string rather than null.
     */
    suspend fun requestOauthCode2(context: Context): String = withContext(Dispatchers.IO) {
        val deviceId = SpeechEngineHelper.getDeviceId(context)
        val params = mapOf(
            "pt" to "1",
            "client_id" to ConfigCache.authConfig?.clientId,
            "redirect_uri" to ConfigCache.authConfig?.redirectUrl,
            "response_type" to "code",
            "scope" to "20000",
            "state" to DeviceUtils.getDefaultState(deviceId),
            "skip_confirm" to "true",
            "device_id" to deviceId
        )
        return@withContext request { apiService.requestAuthCode(params) } ?: ""
    }

    /**
     * Success needs parseable JSON and an "error" field that is absent or 0, because optInt
     * defaults to 0. For example, {"error":0,...} becomes a TokenInfo, while a non-zero error is
     * logged and returns null.
     */
    private suspend fun refreshTokenInfo(tokenInfo: TokenInfo): TokenInfo? = withContext(Dispatchers.IO) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "refreshTokenInfo")
        val params = mapOf(
            "pt" to "1",
            "client_id" to ConfigCache.authConfig?.clientId,
            "client_secret" to ConfigCache.authConfig?.clientSecret,
            "redirect_uri" to ConfigCache.authConfig?.redirectUrl,
            "grant_type" to "refresh_token",
            "refresh_token" to tokenInfo.refreshToken
        )
        val responseJson = request { apiService.refreshAccessToken(params) } ?: return@withContext null
        val json = AccountUtils.strToJsonObject(responseJson)
        val errno = json?.optInt("error", 0)
        if (json != null && errno == 0) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "refreshTokenInfo success.")
            return@withContext AccountUtils.jsonToTokenInfo(json)
        } else {
            aiLogE(TAG, "refreshTokenInfo failed error:$errno")
        }
        null
    }

    /**
     * The reply counts as successful only when its status is "ok". optString returns "" when
     * "code" is missing, so the caller can receive an empty code rather than null.
     */
    private suspend fun requestOauthScope(context: Context): String? = withContext(Dispatchers.IO) {
        val params = mapOf(
            "client_id" to getClientId(),
            "sid" to "oauth2.0",
            "pt" to "1",
            "state" to calculateState(context)
        )
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "requestOauthScope")
        val responseJson = request { apiService.requestOauthScope(params) } ?: return@withContext null
        val json = AccountUtils.strToJsonObject(responseJson)
        if (json != null && json.optString("status") == "ok") {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "requestOauthScope success.")
            json.optString("code")
        } else {
            aiLogE(TAG, "requestOauthScope failed error:$json")
            null
        }
    }

    /**
     * Uses the password grant with the scope code. Account credentials travel in a cookie built
     * from ConfigCache.accountConfig, not in the parameters.
     */
    private suspend fun requestTokenInfo(context: Context, scopeCode: String): TokenInfo? = withContext(Dispatchers.IO) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "requestTokenInfo, scopeCode = ${SensitiveLogUtils.encrypt(scopeCode)}")
        val params = mapOf(
            "pt" to "1",
            "grant_type" to "password",
            "client_id" to getClientId(),
            "client_secret" to getClientSecret(),
            "sid" to "oauth2.0",
            "code" to scopeCode,
            "user_id" to MiAccountManager.getUserID(),
            "scope_data" to calculateScopeDate(context)
        )
        val serviceToken = ConfigCache.accountConfig?.serviceToken
        val userId = ConfigCache.accountConfig?.userId
        // With serviceToken "abc" and userId "42" this gives
        // "oauth2.0_serviceToken=abc;userId=42". A null value is formatted as the text "null".
        val cookie = String.format("%s_serviceToken=%s;userId=%s", "oauth2.0", serviceToken, userId)
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "requestTokenInfo")
        val responseJson = request { apiService.requestTokenInfo(cookie, params) } ?: return@withContext null
        val json = AccountUtils.strToJsonObject(responseJson)
        val errno = json?.optInt("error", 0)
        if (json != null && errno == 0) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "requestTokenInfo success.")
            return@withContext AccountUtils.jsonToTokenInfo(json)
        } else {
            aiLogE(TAG, "requestTokenInfo failed error:$errno,$json")
        }
        null
    }

    /**
     * A null scope code ends the chain with null and skips the token request.
     */
    private suspend fun requestTokenInfoByScope(context: Context): TokenInfo? = withContext(Dispatchers.IO) {
        val scopeCode = requestOauthScope(context)
        scopeCode?.let {
            requestTokenInfo(context, it)
        }
    }

    suspend fun getAccessTokenToken(activity: Context, needRefresh: Boolean): String? = withContext(Dispatchers.IO) {
        // The mutex lives in the companion object, so concurrent callers run one at a time. A
        // later caller then reads the TokenInfo cached by the earlier one.
        accessTokenMutex.withLock {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "getTokenInfo:${needRefresh}")
            // Stores any non-null TokenInfo, even one with a blank token, but returns the token
            // only when it is not blank.
            fun cacheAndExtract(info: TokenInfo?): String? {
                if (info != null) ConfigCache.tokenInfo = info
                return info?.accessToken?.takeIf { it.isNotBlank() }
            }

            val currentTokenInfo = ConfigCache.tokenInfo
            // When a refresh is asked for and a token is cached, it tries the refresh first and
            // falls back to the scope flow. Otherwise it uses a non-blank cached token, or the
            // scope flow when none exists.
            if (currentTokenInfo != null && needRefresh) {
                cacheAndExtract(refreshTokenInfo(currentTokenInfo))
                    ?: cacheAndExtract(requestTokenInfoByScope(activity))
            } else {
                currentTokenInfo?.accessToken?.takeIf { it.isNotBlank() }
                    ?: cacheAndExtract(requestTokenInfoByScope(activity))
            }
        }
    }

    companion object {
        private const val TAG = "OauthAccountRepository"

        private val accessTokenMutex = Mutex()

        /**
         * Falls back to the fixed id when the configured client id is null or empty.
         * getClientSecret follows the same rule.
         */
        private fun getClientId() = ConfigCache.authConfig?.clientId.takeIf { !it.isNullOrEmpty() } ?: "YOUR_CLIENT_ID"

        private fun getClientSecret() = ConfigCache.authConfig?.clientSecret.takeIf { !it.isNullOrEmpty() } ?: "YOUR_CLIENT_SECRET"

        /**
         * The state sent is the SHA-256 of the string "d=" followed by the device id.
         */
        private fun calculateState(context: Context): String {
            return Md5Utils.sha256("d=${SpeechEngineHelper.getDeviceId(context)}")
        }

        /**
         * Builds the JSON {"d": deviceId}, encodes its UTF-8 bytes as Base64, and returns "" if
         * any step throws.
         */
        private fun calculateScopeDate(context: Context): String {
            return try {
                val scopeDate = JSONObject()
                scopeDate.put("d", SpeechEngineHelper.getDeviceId(context))
                val dateString = scopeDate.toString()
                Base64.encodeToString(dateString.toByteArray(Charset.forName("utf-8")), 2)
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        }
    }
}

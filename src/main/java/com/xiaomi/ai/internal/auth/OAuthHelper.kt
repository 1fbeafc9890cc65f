/*
 * Builds an authorization header string by making sure the AI engine is initialized, fetching an
 * OAuth access token, Base64-encoding the device id as scope data and reading a numeric app id
 * from cached auth config. The suspending path throws on any missing piece. The async wrapper runs
 * it on an IO scope under a timeout and passes an empty string to the callback on failure.
 */
package com.xiaomi.ai.internal.auth

import android.content.Context
import android.util.Base64
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.engine.AiEngineManager
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.OauthRetrofitFactory
import com.xiaomi.aimiwear.sdk.aivs.net.repository.OauthAccountRepository
import com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service.OauthApiService
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal object OAuthHelper {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val oauthAccountRepository by lazy {
        OauthAccountRepository(
            OauthRetrofitFactory.provideService(OauthApiService::class.java)
        )
    }

    suspend fun loadAuthorization(): String {
        if (!AiEngineManager.INSTANCE.isInitialized()) {
            val ctx: Context = AiEngineManager.INSTANCE.getContext() ?: LibContextHolder.getContext()
            AiEngineManager.INSTANCE.initEngine(
                ctx,
                { code: Int, msg: String -> aiLogi("OAuthHelper", "ensureAiEngineReady onEvent: code=$code, message=$msg") },
                { code: Int, msg: String -> aiLogW("OAuthHelper", "ensureAiEngineReady onError: code=$code, message=$msg") }
            )
            // Re-checks after initEngine returns, so a still-uninitialized engine aborts with
            // IllegalStateException before any token request.
            if (!AiEngineManager.INSTANCE.isInitialized()) {
                aiLogW("OAuthHelper", "ensureAiEngineReady failed")
                error("ai engine init failed")
            }
        }
        val context = AiEngineManager.INSTANCE.getContext() ?: LibContextHolder.getContext()
        val token = oauthAccountRepository.getAccessTokenToken(context, true)
        if (token.isNullOrBlank()) error("empty oauth access token")
        // Scope data is the Base64 of a JSON object carrying the device id
        val scopeJson = """{"d":"${SpeechEngineHelper.getDeviceId(context)}"}"""
        val scopeData = Base64.encodeToString(scopeJson.toByteArray(), Base64.NO_WRAP)
        // clientId must be non-blank and parse as a Long, so "123" yields 123 while "" or "abc"
        // throws.
        val appId = ConfigCache.authConfig?.clientId
            ?.takeIf { it.isNotBlank() }
            ?.toLongOrNull()
            ?: error("invalid authConfig appId")
        // Resulting shape is "DO-TOKEN-V1 app_id:123,scope_data:<base64>,access_token:<token>".
        return "DO-TOKEN-V1 app_id:${appId},scope_data:${scopeData},access_token:${token}"
    }

    fun loadAuthorizationAsync(callback: (String) -> Unit) {
        scope.launch {
            // Failures, including the timeout after 10 seconds, are logged and collapse to "".
            val auth = runCatching {
                withTimeout(10_000) { loadAuthorization() }
            }.onFailure {
                aiLogW("OAuthHelper", "loadAuthorizationAsync failed: ${it.message}")
            }.getOrNull().orEmpty()
            // The callback runs on an IO worker thread, not the caller's thread.
            callback(auth)
        }
    }
}

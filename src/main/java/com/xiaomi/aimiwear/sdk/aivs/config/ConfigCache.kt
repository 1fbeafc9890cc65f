/*
 * Holds configuration in a process-wide singleton. Device, capability, token, account, auth and
 * translation settings live only in memory. The environment domain is persisted in the default
 * MMKV store under KeyWorld.ENV_DOMAIN. setEnvDomain writes that integer. rawEnvDomain reads it
 * back unchanged, while envDomain reduces it modulo DO_MAIN_PERCENT. getEnvironment and
 * envDomainStr map the raw value to an environment or a label.
 */
package com.xiaomi.aimiwear.sdk.aivs.config

import com.tencent.mmkv.MMKV
import com.xiaomi.ai.api.Sys
import com.xiaomi.ai.wear.spec.config.AiCapability
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.aimiwear.sdk.aivs.data.KeyWorld
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.TranslationConfig
import com.xiaomi.aimiwear.sdk.aivs.net.model.TokenInfo
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object ConfigCache {

    /**
     * Divisor used by envDomain. A stored 11 becomes 1, while values from 0 to 9 pass through
     * unchanged.
     */
    const val DO_MAIN_PERCENT = 10
    var mDeviceInfo: DeviceInfo? = null
    var ability: AiCapability? = null
    var tokenInfo: TokenInfo? = null
    var accountConfig: AccountConfig? = null
    var authConfig: AuthConfig? = null
    var translationConfig: TranslationConfig? = null

    fun cacheAuthConfig(authConfig: AuthConfig?) {
        // Logs only when LOG_DEBUG is set and mLogHooker is non-null.
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}ConfigCache", "setAuthConfig, authConfig = $authConfig")
        }
        this.authConfig = authConfig
    }

    fun loadAuthConfig(): AuthConfig? {
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}ConfigCache", "getAuthConfig, authConfig = $authConfig")
        }
        return authConfig
    }

    fun envDomain(): Int {
        // Defaults to 0, so an unset key behaves like a stored 0.
        val envDomain = MMKV.defaultMMKV().decodeInt(KeyWorld.ENV_DOMAIN, 0)
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}ConfigCache", "envDomain:$envDomain")
        }
        // Example: a stored 11 returns 1 and a stored 3 returns 3. Kotlin's remainder keeps the
        // sign of a negative stored value.
        return envDomain % DO_MAIN_PERCENT
    }

    fun getEnvironment(): Sys.Environment {
        // Matches the raw value, not the reduced one, so 11 maps to PREVIEW_TO_RELEASE. Any
        // unlisted value, including 0 and unset, falls back to PRODUCTION.
        return when(rawEnvDomain()) {
            1 -> Sys.Environment.PREVIEW
            3 -> Sys.Environment.PREVIEW4TEST
            11 -> Sys.Environment.PREVIEW_TO_RELEASE
            else -> Sys.Environment.PRODUCTION
        }
    }

    fun envDomainStr(): String {
        // The fallback here is ENV_PREVIEW, and only 0 gives the production label. A stored 2
        // reads as ENV_PREVIEW here but as PRODUCTION in getEnvironment.
        return when(rawEnvDomain()) {
            0 -> "ENV_PRODUCTION"
            3 -> "ENV_PREVIEW4TEST"
            11 -> "ENV_PREVIEW_TO_RELEASE"
            else -> "ENV_PREVIEW"
        }
    }

    fun rawEnvDomain(): Int {
        val envDomain = MMKV.defaultMMKV().decodeInt(KeyWorld.ENV_DOMAIN, 0)
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}ConfigCache", "envDomain:$envDomain")
        }
        return envDomain
    }

    fun setEnvDomain(env: Int) {
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}ConfigCache", "setEnvDomain:$env")
        }
        // Persists at once and leaves every in-memory field untouched.
        MMKV.defaultMMKV().encode(KeyWorld.ENV_DOMAIN, env)
    }

    fun cacheDeviceInfo(deviceInfo: DeviceInfo?) {
        this.mDeviceInfo = deviceInfo;
    }

    fun cleanToken() {
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}ConfigCache", "cleanToken")
        }
        // Clears only the token; the other cached configs remain.
        tokenInfo = null
    }

}

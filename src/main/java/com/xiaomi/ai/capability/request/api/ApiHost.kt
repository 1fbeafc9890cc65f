package com.xiaomi.ai.capability.request.api

/**
 * Base URL of the HTTP services: the system property ai.capability.base_url, when set, points every
 * service at one host (a stand-in server on this machine); otherwise the host is picked by env
 * (0 production, 1 preview, else staging).
 */
internal object ApiHost {
    const val OVERRIDE_KEY = "ai.capability.base_url"

    fun pick(env: Int, production: String, preview: String, staging: String): String {
        System.getProperty(OVERRIDE_KEY)?.takeIf { it.isNotEmpty() }?.let {
            return if (it.endsWith("/")) it else "$it/"
        }
        return when (env) {
            0 -> production
            1 -> preview
            else -> staging
        }
    }
}

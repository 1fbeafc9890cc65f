package com.xiaomi.ai.wear.spec.config

/**
 * The assistant's cloud environment.
 */
enum class AiEnv {
    PRODUCTION, PREVIEW, P4T, PTR
}

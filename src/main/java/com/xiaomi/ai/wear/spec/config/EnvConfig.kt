package com.xiaomi.ai.wear.spec.config

/**
 * Environment config for AI.
 */
data class EnvConfig(val aiEnv: AiEnv = AiEnv.PRODUCTION)

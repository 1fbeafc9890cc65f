/*
 * Enumerates the two agent kinds this spec distinguishes.
 */
package com.xiaomi.ai.wear.spec.config

enum class AgentType {
    ENGLISH_TEACHER,
    ALIPAY_AQ_HEALTH
}

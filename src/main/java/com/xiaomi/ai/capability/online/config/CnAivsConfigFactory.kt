/*
 * Uses the base configuration unchanged and only turns tracking on.
 */
package com.xiaomi.ai.capability.online.config

import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.core.AivsConfig

class CnAivsConfigFactory : BaseAivsConfigFactory() {
    override fun create(config: AiConfig): AivsConfig {
        val aivsConfig = super.create(config)
        aivsConfig.putBoolean("track.enable", true)
        return aivsConfig
    }
}

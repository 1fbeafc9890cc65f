/*
 * Builds an AivsConfig from an AiConfig.
 */
package com.xiaomi.ai.capability.online.config

import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.core.AivsConfig

interface IAivsConfigFactory {
    fun create(config: AiConfig): AivsConfig
}

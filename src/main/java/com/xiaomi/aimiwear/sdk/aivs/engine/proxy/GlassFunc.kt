package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.wear.spec.common.AiRequestInfo

/**
 * What the host tells the engine about the glasses' current request.
 */
interface GlassFunc {
    fun getCurrentRequestInfo(): AiRequestInfo
}

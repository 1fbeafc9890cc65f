package com.mi.earphone.superaivs.data

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.event.InputAiEvent as a_2

/**
 * Carries only which wake-up service should be started.
 */
@Keep
data class SuperAivsShowPushEventEvent(
    /**
     * 要启动的AIVS服务
     */
    val type: SuperAivsWakeUpType
) : a_2

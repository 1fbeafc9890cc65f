/*
 * Input AI event that carries which AIVS service type to start when a push is shown.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.event.InputAiEvent

@Keep
data class SuperAivsShowPushEventEvent(
    /**
     * 要启动的AIVS服务
     */
    val type: SuperAivsWakeUpType
) : InputAiEvent

package com.mi.earphone.superaivs.data

import androidx.annotation.Keep
import com.xiaomi.ai.wear.spec.event.InputAiEvent

/**
 * Implements both the output-event contract and InputAiEvent; msg defaults to empty when there is no error
 * text.
 */
@Keep
data class SuperAivsResult(
    /**
     * 结果码
     */
    val code: SuperAivsResultCode,

    /**
     * 错误信息
     */
    val msg: String = "",

    /**
     * 事件ID
     */
    override val eventId: String
) : SuperAivsOutputAiEvent, InputAiEvent

package com.mi.earphone.superaivs.data

import p8.AivsEvent

/**
 * Same shape as the begin event, so one handler can read both.
 */
data class SuperAivsWakeUpEndEvent(
    val type: SuperAivsWakeUpType,
    val requestInfo: SuperAivsRequestInfo
) : AivsEvent

package com.mi.earphone.settings.ui.voicetranslation.realtime

/**
 * 消息体
 */
data class Payload(
    val result: SpecificResult,
)

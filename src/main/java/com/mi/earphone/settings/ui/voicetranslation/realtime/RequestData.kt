package com.mi.earphone.settings.ui.voicetranslation.realtime

/**
 *
 * 【入参协议】包含保留字段 header 和具体的入参 payload
 */
data class RequestData(
    val header: RequestHeader,
    val payload: AudioData?,
)

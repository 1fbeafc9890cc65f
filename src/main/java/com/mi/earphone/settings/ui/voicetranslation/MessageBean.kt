package com.mi.earphone.settings.ui.voicetranslation

/**
 * 单句的消息bean
 */
data class MessageBean(
    val start_time: Long,
    val end_time: Long,
    var content: String,
    var translation: String? = null,
)

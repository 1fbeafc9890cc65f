package com.mi.earphone.settings.ui.voicetranslation

/**
 * 单句的消息bean
 */
data class MessageBean(
    var start_time: Long,
    var end_time: Long,
    var content: String,
    var translation: String? = null,
    var rawContent: String? = null,
    var rawTranslation: String? = null,
    var isFinal: Boolean = false,
    var isEarPhone: Boolean = false,
    var userName: String = "",
    var translationType: String = "",
)

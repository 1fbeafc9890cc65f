/*
 * Per-speaker chat entry holding an id, a display name, messages, an optional name translation and
 * an earphone flag.
 */
package com.mi.earphone.settings.ui.voicetranslation

data class TalkBean(
    val speakerId: Int,
    var userName: String,
    var msgList: MutableList<MessageBean> = mutableListOf(),
    var userNameTranslation: String? = null,
    var isEarPhone: Boolean = false
)

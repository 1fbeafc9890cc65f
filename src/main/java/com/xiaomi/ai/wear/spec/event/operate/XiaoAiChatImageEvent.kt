package com.xiaomi.ai.wear.spec.event.operate

/**
 * Description:渲染小爱返回的图片卡片的事件
 */
data class XiaoAiChatImageEvent(
    override val eventId: String,
    val query: String = "",
    val imageResponse: String = "",
    val responseContent: String = ""
) : AppOutputEvent("show-chat-image", eventId = eventId)

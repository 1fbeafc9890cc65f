package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.translation.TranslationResult

/**
 * 翻译多段录音结果事件
 * translation-mutil-second
 *
 * @param eventId 事件 ID
 * @param bean 多段翻译结果
 */
data class XiaoAiTranslateMutilSecondEvent(
    override val eventId: String,
    val bean: TranslationResult
) : AppOutputEvent("translation-mutil-second", eventId = eventId)

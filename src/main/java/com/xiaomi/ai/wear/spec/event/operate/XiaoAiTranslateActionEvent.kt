/*
 * Output event of type "translation" that passes one TranslationResult along with its event id.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.translation.TranslationResult

data class XiaoAiTranslateActionEvent(override val eventId: String, val bean: TranslationResult) :
    AppOutputEvent("translation", eventId = eventId)

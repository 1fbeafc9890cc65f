/*
 * Output event of type "translation-mutil-first" that passes one TranslationResult along with its
 * event id.
 */
package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.translation.TranslationResult

data class XiaoAiTranslateMutilFirstEvent(override val eventId: String, val bean: TranslationResult) : AppOutputEvent("translation-mutil-first", eventId = eventId)

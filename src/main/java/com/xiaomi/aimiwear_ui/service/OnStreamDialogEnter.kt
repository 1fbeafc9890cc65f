/*
 * Handles entry into a stream dialog using card and page settings passed as nullable string
 * triples, whose missing titles fall back to standby resource strings. It logs the inputs when
 * debug logging is on, notifies MiLiteHelper, stores a chat record, and for one stream type
 * replaces the shared agent image cache.
 */
package com.xiaomi.aimiwear_ui.service

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.base.log.*
import com.xiaomi.aimiwear_ui.R

public suspend fun saveStreamDialogEnter(
    cardConfig: Triple<String?, String?, String?>?,
    pageConfig: Triple<String?, String?, String?>?,
    sessionId: String?,
    streamId: String?,
    dialogId: String?,
    streamType: String?,
    instructionJson: String?
) : Unit {
    if (LOG_DEBUG) {
        mLogHooker?.d(
            TAG_PREFIX + "MiLiteComponent",
            "onStreamDialogEnter dialogId = " + dialogId + ", sessionId = " + sessionId + ", streamId = " + streamId + ", cardConfig = " + cardConfig + ", pageConfig = " + pageConfig
        )
    }
    // Both titles default to the standby title string. The last argument is null when the page's
    // third element is null; otherwise it pairs dialogId (empty when null) with that element.
    run {
        MiLiteHelper.onStreamEnter(
            LibContextHolder.context,
            cardConfig?.first ?: LibContextHolder.context.getString(R.string.title_standby),
            pageConfig?.first ?: LibContextHolder.context.getString(R.string.title_standby),
            cardConfig?.third ?: "",
            pageConfig?.second ?: "",
            pageConfig?.third?.let { kotlin.Pair(dialogId ?: "", it) }
        )
    }
    if (sessionId != null) {
        // A record is written only when both sessionId and dialogId are non-empty. Its iconUrl is
        // empty when streamType is "Standby", and otherwise is the card's third element, which may
        // be null.
        if (sessionId.length > 0 && dialogId != null && dialogId.length != 0) {
            MiLiteComponent.chatHistoryDbHelper.putChatRecord(
                ChatRecord(
                    messageType = 3,
                    sessionId = sessionId,
                    dialogId = dialogId,
                    title = cardConfig?.first
                        ?: LibContextHolder.context.getString(R.string.title_message_standby),
                    description = cardConfig?.second
                        ?: LibContextHolder.context.getString(R.string.tip_standby),
                    iconUrl = if (streamType == "Standby") "" else cardConfig?.third
                ),
                instructionJson
            )
        }
    }
    // streamId is compared with the enum constant's name, "ENGLISH_TEACHER_SKILL". Page elements
    // map as first to pageTitle, second to avatar and third to desc, and the new cache overwrites
    // any earlier one.
    if (streamId == FullScreenTemplate.StreamDialogType.ENGLISH_TEACHER_SKILL.name) {
        MiLiteComponent.agentImageCache = MiLiteComponent.AgentImageCache(
            pageTitle = pageConfig?.first,
            desc = pageConfig?.third,
            avatar = pageConfig?.second,
            sessionId = sessionId
        )
    }
}

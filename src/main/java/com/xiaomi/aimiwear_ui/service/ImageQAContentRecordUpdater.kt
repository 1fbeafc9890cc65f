/*
 * Prepares an image question-and-answer instruction before it is saved with a chat record. It tags
 * the payload with the image id to hold, then prepends a timestamped string copy of the
 * instruction to the record's instruction list. The tagging runs before the string copy is taken.
 */
package com.xiaomi.aimiwear_ui.service

import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

internal class ImageQAContentRecordUpdater(
    private val imgInstruction: Instruction<*>?,
    private val dialogId: String,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(chatRecord: ChatRecord) {
        imgInstruction?.let { ins ->
            val payLoad = ins.payload
            if (payLoad != null) {
                // The record's own imageId wins; the engine's request id for this dialog is only a
                // fallback.
                val imgId = chatRecord.imageId ?: AiSpeechEngine.INSTANCE.getImageRequestId(dialogId)
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + scope::class.java.simpleName,
                        "onImageQAContent: ImgId ${chatRecord.imageId},$imgId"
                    )
                }
                // With no id, or a payload that is not a Template.ImageQAContent, the payload is
                // left unchanged.
                if (imgId != null) {
                    (payLoad as? Template.ImageQAContent)?.apply {
                        setHoldImgIds(arrayListOf(imgId))
                    }
                }
            }
        }
        // This runs even when the payload is null, so the instruction is still recorded.
        imgInstruction?.let { instruction ->
            val instructionWithTime =
                MiLiteComponent.addTimeStampToJsonString(instruction.toString())
            chatRecord.instructionList?.add(
                0,
                instructionWithTime
            )
        }
    }
}

/*
 * Saves a synthesized text response into chat history and reports the outcome to the speech
 * engine. The helper writes the record for the dialog and the lambda sets its response. The
 * returned Result then picks one branch: success logs at info level and reports success with no
 * message, while failure logs only in debug builds and reports the error's message.
 */
package com.xiaomi.aimiwear_ui.service

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.base.log.*

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.saveTextResponse(
    validDialogId: String,
    sessionId: String?,
    processedInstructionJson: String?,
    validResult: String
) : Unit {
    val insertResult = MiLiteComponent.chatHistoryDbHelper.putChatRecordWithLockResult(
        dialogId = validDialogId,
        sessionId = sessionId,
        instructionJson = processedInstructionJson
    ) { record ->
        record.response = validResult
    }
    insertResult
        .onSuccess {
            // Inside this lambda, this is the CoroutineScope receiver, not the Result.
            aiLogi(
                this,
                "MiLiteComponent",
                "onTextResponseSynthesizer db insert success. dialogId=$validDialogId"
            )
            AiSpeechEngine.INSTANCE.onTextResponseDbInsertResult(
                sessionId = sessionId,
                dialogId = validDialogId,
                success = true,
                message = null
            )
        }
        .onFailure { error ->
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "MiLiteComponent",
                    "onTextResponseSynthesizer db insert failed. dialogId=$validDialogId, msg=${error.message}"
                )
            }
            // The engine gets error.message as it is, which can be null.
            AiSpeechEngine.INSTANCE.onTextResponseDbInsertResult(
                sessionId = sessionId,
                dialogId = validDialogId,
                success = false,
                message = error.message
            )
        }
}

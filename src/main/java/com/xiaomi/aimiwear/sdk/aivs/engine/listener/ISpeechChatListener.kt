/*
 * Callback surface through which the speech engine hands dialog events to the chat side; it
 * extends UtteranceListener. Two synthesizer callbacks, onQueryRecognize and addToChatHistory must
 * be implemented. Every other callback has an empty default body, so implementers override only
 * the events they handle. All callbacks but onImageQuery carry both session and dialog ids.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.listener

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.player.UtteranceListener

interface ISpeechChatListener : UtteranceListener {

    /**
     * streamId defaults to EngineStateMachine.streamId(). Kotlin evaluates this on each call that
     * omits the argument, so it reflects the state machine at the moment the callback fires.
     */
    fun onAlipayTextResponseSynthesizer(
        sessionId: String?,
        dialogId: String?,
        result: String?,
        isFinal: Boolean,
        instructionJson: String? = null,
        streamId: String? = EngineStateMachine.streamId()
    )

    fun onTextResponseSynthesizer(
        sessionId: String?,
        dialogId: String?,
        result: String?,
        isFinal: Boolean,
        instructionJson: String? = null,
        streamId: String? = EngineStateMachine.streamId()
    )

    /**
     * Unlike the two synthesizer callbacks, instructionJson has no default here and must always be
     * passed.
     */
    fun onQueryRecognize(
        sessionId: String?,
        dialogId: String?,
        query: String?,
        isFinal: Boolean,
        isFromPostImageForLinkImgId: Boolean? = false,
        instructionJson: String?,
        streamId: String? = EngineStateMachine.streamId()
    )

    fun onImageQuery(dialogId: String?, requestId: String, instructionJson: String? = null) {}
    fun onLocalMemory(dialogId: String?, sessionId: String?) {}
    fun onResponseBottomExplain(sessionId: String?, dialogId: String?, bottomExplain: String?, instructionJson: String? = null) {}
    fun onDialogIllegal(sessionId: String?, dialogId: String?) {}
    fun onParkingCard(
        dialogId: String?,
        sessionId: String?,
        title: String,
        subTitle: String,
        url: String,
        instructionJson: String?
    ) {
    }

    fun onStreamDialogEnter(
        sessionId: String?,
        dialogId: String?,
        streamType: String,
        streamId: String,
        cardConfig: Triple<String, String, String>?,
        pageConfig: Triple<String, String, String>?,
        instructionJson: String? = null
    ) {
    }

    /**
     * Receives the parsed Instruction object rather than JSON text.
     */
    fun onImageQAContent(dialogId: String?, sessionId: String?, imgInstruction: Instruction<*>?) {}

    /**
     * timestamp defaults to the call time in milliseconds. isAgent defaults to true, so callers
     * must pass false explicitly to change it.
     */
    fun addToChatHistory(
        sessionId: String?,
        dialogId: String,
        content: String,
        type: Int,
        timestamp: Long = System.currentTimeMillis(),
        isAgent: Boolean = true,
        isAiGenerate: Boolean = false
    )
}

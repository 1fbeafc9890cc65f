/*
 * Turns each engine instruction into plain callback arguments, swapping every absent optional
 * field for a fixed default. The two Optional helpers do that unwrapping, and process calls
 * onProcess before it routes the payload by its class.
 */
package com.xiaomi.ai.capability.online.capability

import com.google.gson.Gson
import com.xiaomi.ai.android.capability.InstructionCapability
import com.xiaomi.ai.api.Dialog
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.common.Optional

/**
 * Unwraps an Optional into a nullable value, so callers can give a default with ?:.
 */
fun <T> Optional<T>.getValue(): T? {
    return if (isPresent) {
        get()
    } else {
        null
    }
}

/**
 * Serializes the word timestamps with the given Gson; an absent Optional gives an empty string
 * rather than the JSON text null.
 */
fun Optional<List<SpeechRecognizer.WordTimestamp>>.toJson(gson: Gson): String {
    return if (isPresent) {
        gson.toJson(get())
    } else {
        ""
    }
}

/**
 * Hands each instruction of the engine to onProcess, then to the callback of its kind: recognition
 * results, end of capture, end of dialog, text to speak and text translation results. A payload
 * with no class of its own is an unknown instruction.
 */
class InstructionCapabilityImpl(
    val ownerId: Int,
    val tts: (dialogId: String, text: String, lang: String) -> Unit,
    val finish: (dialogId: String) -> Unit,
    val recognizeResult: (
        dialogId: String, segId: Int, sourceStr: String, destStr: String, srcLang: String, destLang: String,
        speakId: Int, timestamp: String, segTimestamp: Long, beginOffset: Long, endOffset: Long, isFinal: Boolean,
        isAsrLast: Boolean, isTranslationLast: Boolean, isSensitiveWordTriggered: Boolean, combine: Boolean
    ) -> Unit,
    val stopCapture: (dialogId: String) -> Unit,
    val textTranslate: (
        dialogId: String, srcText: String, destText: String, srcLang: String, destLang: String, isFinal: Boolean
    ) -> Unit,
    val unknownInstruction: (dialogId: String, code: Int, desc: String) -> Unit,
    val onProcess: (Instruction<*>) -> Unit,
) : InstructionCapability() {

    private val tag = "InstructionCapabilityImpl-[AC][$ownerId]"
    /**
     * A single Gson per instance, reused to serialize the timestamps of every RecognizeResult.
     */
    private val gson = Gson()

    /**
     * Always returns true, whether the payload is routed, unknown or matches no branch.
     */
    override fun process(instruction: Instruction<*>): Boolean {
        // Instructions without a dialog id are reported with an empty string.
        val dialogId = instruction.dialogId.getValue() ?: ""
        SmartLog.i(tag, "process: ${instruction.fullName}, dialog: $dialogId")
        // Runs for every instruction, including unknown ones, and before any kind-specific
        // callback.
        onProcess(instruction)
        // Absent ids and offsets become 0, absent texts and languages "", and absent flags false,
        // except the isFinal of a TranslationResult, which becomes true. A payload of any other
        // class matches no branch and gets no callback beyond onProcess.
        when (val payload = instruction.payload) {
            is SpeechRecognizer.RecognizeResult -> recognizeResult(
                dialogId,
                payload.segId.getValue() ?: 0,
                payload.text ?: "",
                payload.translation.getValue() ?: "",
                payload.srcLang.getValue() ?: "",
                payload.destLang.getValue() ?: "",
                payload.speakerId.getValue() ?: 0,
                payload.timestamps.toJson(gson),
                payload.segTimestamp.getValue() ?: 0L,
                payload.beginOffset.getValue() ?: 0L,
                payload.endOffset.getValue() ?: 0L,
                payload.isFinal,
                payload.isAsrLast.getValue() ?: false,
                payload.isTranslationLast.getValue() ?: false,
                payload.isSensitiveWordTriggered.getValue() ?: false,
                payload.combine.getValue() ?: false
            )

            is SpeechRecognizer.StopCapture -> stopCapture(dialogId)
            is Dialog.Finish -> finish(dialogId)
            is SpeechSynthesizer.Speak -> tts(dialogId, payload.text ?: "", payload.lang.getValue() ?: "")
            is General.TranslationResult -> textTranslate(
                dialogId,
                payload.srcText ?: "",
                payload.destText ?: "",
                payload.srcLang.getValue() ?: "",
                payload.destLang.getValue() ?: "",
                payload.isFinal.getValue() ?: true
            )

            // A null payload or a raw JsonNode payload is reported with code 404 and the
            // instruction's full name.
            null, is com.fasterxml.jackson.databind.JsonNode ->
                unknownInstruction(dialogId, UNKNOWN_INSTRUCTION, "unknown instruction: ${instruction.fullName}")
        }
        // The return value does not depend on which branch ran.
        return true
    }

    companion object {
        /**
         * Code given to unknownInstruction for payloads that have no class of their own.
         */
        const val UNKNOWN_INSTRUCTION = 404
    }
}

/*
 * Single listener for the whole capability: events, errors, Instruction objects, speech
 * recognition, text-to-speech audio and text translation results. Every method except onProcess,
 * onRecognizeResult and onTextTranslateResult takes a dialogId string that ties the call to its
 * dialog.
 */
package com.xiaomi.ai.capability

import com.xiaomi.ai.api.common.Instruction

interface AiCapabilityCallback {

    fun onEvent(dialogId: String, code: Int, msg: String)

    fun onProcess(inst: Instruction<*>)

    fun onRecognizeStart(dialogId: String)
    fun onRecognizeResult(result: AiTranslateResult)
    fun onRecognizeStop(dialogId: String, code: Int, reason: String)

    fun onTtsSpeak(text:String, lang: String, dialogId: String)
    fun onTtsStart(sampleRate: Int, dialogId: String)

    fun onTtsData(data: ByteArray, dialogId: String)

    fun onTtsFinish(dialogId: String)
    fun onTextTranslateResult(result: AiTranslateResult)

    fun onError(dialogId: String, code: Int, msg: String)
}

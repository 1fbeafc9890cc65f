/*
 * Adapts IRequest to IRequestManager: each method packs its arguments into a params object and
 * forwards it, with the callback unchanged. The String each returns is the id the manager hands
 * back, which PolishRequest keeps in runningTask and later passes to IManager.cancel. No method
 * adds logic beyond building params, except that transcribeShareRequest fills absent values with
 * defaults.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.CheckTextInputParams
import com.xiaomi.ai.capability.request.model.PolishReqParams
import com.xiaomi.ai.capability.request.model.ShareReqParams
import com.xiaomi.ai.capability.request.model.TransReqParams
import com.xiaomi.ai.capability.request.model.TransResParams

class Request(private val requestManager: IRequestManager) : IRequest {

    override fun checkTextInput(
        domain: String,
        query: String,
        isLlm: Boolean,
        toSpeak: String,
        callback: CheckTextInputCallback
    ): String {
        val params = CheckTextInputParams(domain, query, isLlm, toSpeak)
        return requestManager.checkTextInput(params, callback)
    }

    /**
     * V1 sends a local file path and can ask for polishing; isEnablePolish is set by name, and
     * other later parameters keep the constructor's defaults.
     */
    override fun fastTranscribeRequestV1(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        callback: TransRequestCallback
    ): String {
        val params = TransReqParams(
            asrLangList, requestOrigin, isEnableSpeakerRecognition,
            audioDuration, filePath, isEnablePolish = isEnablePolish
        )
        return requestManager.fastTranscribeRequest(params, callback)
    }

    /**
     * V2 identifies the audio by fileId instead of a path and sets no polish flag, leaving it at
     * the constructor's default.
     */
    override fun fastTranscribeRequestV2(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        fileId: String,
        audioDuration: Long,
        callback: TransRequestCallback
    ): String {
        val params = TransReqParams(
            asrLangList, requestOrigin, isEnableSpeakerRecognition,
            audioDuration, fileId = fileId
        )
        return requestManager.fastTranscribeRequest(params, callback)
    }

    override fun fetchPolishResult(
        taskId: String,
        requestOrigin: String,
        callback: TransResultCallback
    ): String {
        // Polish and transcribe results are fetched with the same TransResParams shape; only the
        // manager method differs.
        val params = TransResParams(taskId, requestOrigin)
        return requestManager.fetchPolishResult(params, callback)
    }

    override fun fetchTranscribeResult(
        taskId: String,
        requestOrigin: String,
        callback: TransResultCallback
    ): String {
        val params = TransResParams(taskId, requestOrigin)
        return requestManager.fetchTranscribeResult(params, callback)
    }

    override fun llmPolish(
        channel: String,
        data: String,
        callback: LlmPolishCallback
    ): String {
        return requestManager.llmPolish(PolishReqParams(channel, data), callback)
    }

    override fun transcribeShareRequest(
        transcribeText: String?,
        summaryText: String?,
        picUrls: List<String>?,
        fileId: String?,
        audioDuration: Long?,
        callback: ShareRequestCallback
    ): String {
        // Nulls become empty strings, an empty list and -1L for the duration, so ShareReqParams
        // never receives null; for example, a null audioDuration is sent as -1.
        return requestManager.transcribeShareRequest(
            ShareReqParams(
                transcribeText ?: "",
                summaryText ?: "",
                picUrls ?: arrayListOf<String>(),
                fileId ?: "",
                audioDuration ?: -1L
            ), callback
        )
    }

    companion object {
        private const val TAG = "Request"
    }
}

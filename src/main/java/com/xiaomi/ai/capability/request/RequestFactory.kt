/*
 * Implements IRequestFactory by handing each call to a helper built fresh for that call around the
 * shared requestManager. Most one-shot calls go to a new Request. The upload-based transcription
 * wraps Request with the FDS uploader in TranscribeRequest. Retrying ASR and polish flows go to
 * AsrRequest and PolishRequest, which also get requestManager itself. Each result comes back
 * unchanged from those helpers, while cancel and release go straight to requestManager.
 */
package com.xiaomi.ai.capability.request

import android.content.Context

import com.xiaomi.ai.capability.request.fds.FDSUploader

/**
 * ctx is used only by getAsrResult, and fdsUpload only by fastTranscribeRequest and
 * refreshFileUrl; every other method needs just requestManager.
 */
class RequestFactory(private val ctx: Context,
                     private val requestManager: IRequestManager,
                     private val fdsUpload: FDSUploader): IRequestFactory {

    /**
     * The factory keeps no bookkeeping of its own, so cancellation is whatever requestManager does
     * with this id.
     */
    override fun cancel(id: String) {
        requestManager.cancel(id)
    }

    override fun checkTextInput(
        domain: String,
        query: String,
        isLlm: Boolean,
        toSpeak: String,
        callback: CheckTextInputCallback
    ): String {
        // A new Request is made on every call, so nothing from one call is kept in this factory
        // for the next.
        return Request(requestManager).checkTextInput(domain, query, isLlm, toSpeak, callback)
    }

    override fun fastTranscribeRequest(
        userId: Long,
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        callback: TransRequestCallback
    ): String {
        // Polishing is always disabled on this upload path, whatever isEnablePolish says
        return TranscribeRequest(Request(requestManager), fdsUpload).fastTranscribeRequest(
            userId, asrLangList, requestOrigin, isEnableSpeakerRecognition, filePath, audioDuration, false, callback)
    }

    override fun fastTranscribeRequestV1(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        callback: TransRequestCallback
    ): String {
        // Unlike fastTranscribeRequest, this passes isEnablePolish through unchanged and takes no
        // uploader.
        return Request(requestManager).fastTranscribeRequestV1(
            asrLangList, requestOrigin, isEnableSpeakerRecognition, filePath, audioDuration, isEnablePolish, callback)
    }

    override fun fastTranscribeRequestV2(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        fileId: String,
        audioDuration: Long,
        callback: TransRequestCallback
    ): String {
        // Takes an existing fileId instead of a local path and has no polish flag.
        return Request(requestManager).fastTranscribeRequestV2(
            asrLangList, requestOrigin, isEnableSpeakerRecognition, fileId, audioDuration, callback)
    }

    override fun fetchPolishResult(
        taskId: String,
        requestOrigin: String,
        callback: TransResultCallback
    ): String {
        // Polish and transcribe results are fetched by taskId through the same kind of callback.
        return Request(requestManager).fetchPolishResult(taskId, requestOrigin, callback)
    }

    override fun fetchTranscribeResult(
        taskId: String,
        requestOrigin: String,
        callback: TransResultCallback
    ): String {
        return Request(requestManager).fetchTranscribeResult(taskId, requestOrigin, callback)
    }

    override fun getAsrResult(
        requestOrigin: String,
        asrLangList: List<String>,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        maxRetries: Int,
        retryTimeInterval: Long,
        disableCache: Boolean,
        callback: TransCallback
    ): Cancelable {
        // Returns a Cancelable handle rather than an id string; maxRetries, retryTimeInterval and
        // disableCache are passed to AsrRequest unchanged.
        return AsrRequest(ctx, Request(requestManager), requestManager).getAsrResult(
            requestOrigin, asrLangList, isEnableSpeakerRecognition, filePath, audioDuration,
            isEnablePolish, maxRetries, retryTimeInterval, disableCache, callback)
    }

    override fun llmPolish(channel: String, data: String, callback: LlmPolishCallback): String {
        return Request(requestManager).llmPolish(channel, data, callback)
    }

    override fun polishRequest(
        channel: String,
        data: String,
        maxRetries: Int,
        retryTimeInterval: Long,
        callback: PolishCallback
    ): Cancelable {
        // As with getAsrResult, the retry settings go to PolishRequest, and the caller stops the
        // flow through the returned Cancelable.
        return PolishRequest(Request(requestManager), requestManager).polishRequest(
            channel, data, maxRetries, retryTimeInterval, callback)
    }

    override fun refreshFileUrl(
        userId: Long,
        filePath: String,
        callback: (String) -> Unit
    ): String {
        // Goes to the uploader directly without any Request, and the String it returns is passed
        // back as is.
        return fdsUpload.uploadFile(userId, filePath, callback)
    }

    override fun release() {
        // Releases only requestManager; ctx and fdsUpload are left untouched.
        requestManager.release()
    }

    override fun transcribeShareRequest(
        transcribeText: String?,
        summaryText: String?,
        picUrls: List<String>?,
        fileId: String?,
        audioDuration: Long?,
        callback: ShareRequestCallback
    ): String {
        // Every content argument may be null and is passed on without checks here.
        return Request(requestManager).transcribeShareRequest(
            transcribeText, summaryText, picUrls, fileId, audioDuration, callback)
    }
}

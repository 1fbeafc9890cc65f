/*
 * Declares a file transcription request that, unlike the IRequest variants, also takes a userId;
 * results go to TransRequestCallback.
 */
package com.xiaomi.ai.capability.request

interface ITranscribeRequest {
    /**
     * 发送文件识别请求
     * @param filePath 文件路径
     */
    fun fastTranscribeRequest(
        userId: Long,
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        callback: TransRequestCallback
    ): String
}

/*
 * Declares one file recognition call that takes retry count, retry interval and cache options,
 * reports through TransCallback and returns a Cancelable.
 */
package com.xiaomi.ai.capability.request

interface IAsrRequest {
    /**
     * 获取文件识别结果的接口
     */
    fun getAsrResult(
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
    ): Cancelable
}

package com.xiaomi.ai.capability.request

/**
 * Http请求接口
 */
interface IRequest {

    /**
     * 检查输入文本接口
     */
    fun checkTextInput(
        domain: String,
        query: String,
        isLlm: Boolean,
        toSpeak: String,
        callback: CheckTextInputCallback
    ): String

    /**
     * 同传整合接口
     */
    fun transcribeShareRequest(
        transcribeText: String?, summaryText: String?,
        picUrls: List<String>?, fileId: String?, audioDuration: Long?,
        callback: ShareRequestCallback
    ): String

    /**
     * 发送文件识别请求
     * @param filePath 文件路径
     */
    fun fastTranscribeRequestV1(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        callback: TransRequestCallback
    ): String

    /**
     * 发送文件识别请求
     * @param fileId 文件Id
     */
    fun fastTranscribeRequestV2(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        fileId: String,
        audioDuration: Long,
        callback: TransRequestCallback
    ): String

    /**
     * 获取整合结果
     * @param taskId 识别Id
     */
    fun fetchPolishResult(
        taskId: String,
        requestOrigin: String,
        callback: TransResultCallback
    ): String

    /**
     * 获取转写结果
     * @param taskId 识别Id
     */
    fun fetchTranscribeResult(
        taskId: String,
        requestOrigin: String,
        callback: TransResultCallback
    ): String

    /**
     * 大模型整合接口
     */
    fun llmPolish(
        channel: String, data: String,
        callback: LlmPolishCallback
    ): String
}

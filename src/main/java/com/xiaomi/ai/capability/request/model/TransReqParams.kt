/*
 * Carries the settings for one file transcription request; the file details are optional and
 * default to empty or off.
 */
package com.xiaomi.ai.capability.request.model

/**
 * Only audioDuration is mutable, so it can be set after construction; it starts at -1.
 */
data class TransReqParams(
    // 语种列表数组
    val asrLangList: List<String>,
    // 来源
    val requestOrigin: String,
    // 是否开启说话人识别
    val isEnableSpeakerRecognition: Boolean,
    // 文件时长
    var audioDuration: Long = -1,
    // 文件路径
    val filePath: String = "",
    // 是否开启智能润色
    val isEnablePolish : Boolean = false,
    // 文件id，没有传空字符串
    val fileId: String = "",
)

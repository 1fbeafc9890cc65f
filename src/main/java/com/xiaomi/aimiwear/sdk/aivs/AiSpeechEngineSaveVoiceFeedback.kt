package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.utils.FileUtils

/**
 * `AiSpeechEngine` 的语音反馈保存扩展函数。
 *
 * 将语音数据以 PCM 格式保存到应用缓存目录，文件名带当前 requestId。
 *
 * @param voiceFeedback 语音反馈的音频数据（PCM 格式）
 */
internal fun AiSpeechEngine.saveVoiceFeedback(voiceFeedback: ByteArray) {
    // The file name includes the current requestId, so feedback from different requests is stored
    // separately.
    FileUtils.saveFileToCacheDirAsPcm(appContext, "VoiceFeedBack_${requestId()}", voiceFeedback)
}

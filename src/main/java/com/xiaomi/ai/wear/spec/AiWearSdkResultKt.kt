/*
 * Maps result codes to user-facing messages, and JvmName fixes the class name that Java callers
 * use to reach these top-level declarations.
 */
@file:JvmName("AiWearSdkResultKt")

package com.xiaomi.ai.wear.spec

const val MSG_SUCCESS = "OK"

/**
 * Only five translation codes have text, so SUCCESS, TRANSLATION_POST_FAILED and every REMIND code
 * fall to else and get an empty message rather than MSG_SUCCESS.
 */
fun AiWearSdkResultCode.getMsg(): String {
    return when (this) {
        AiWearSdkResultCode.TRANSLATION_INIT_ERROR -> "初始化失败"
        AiWearSdkResultCode.TRANSLATION_CONFIG_NOT_FIND -> "配置文件未找到"
        AiWearSdkResultCode.TRANSLATION_CONFIG_ERROR -> "翻译配置错误"
        AiWearSdkResultCode.TRANSLATION_START_FAILED -> "翻译启动失败"
        AiWearSdkResultCode.TRANSLATION_SDK_ERROR -> "翻译SDK错误"
        else -> ""
    }
}

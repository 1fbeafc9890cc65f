/*
 * Status codes with fixed integer values: zero means success, the 1000 range covers translation
 * failures and the 1100 range covers reminder operations.
 */
package com.xiaomi.ai.wear.spec

enum class AiWearSdkResultCode(
    val code: Int
) {
    SUCCESS(0),
    TRANSLATION_INIT_ERROR(1000),
    TRANSLATION_CONFIG_NOT_FIND(1001),
    TRANSLATION_CONFIG_ERROR(1002),
    TRANSLATION_START_FAILED(1003),
    TRANSLATION_POST_FAILED(1004),
    TRANSLATION_SDK_ERROR(1005),

    //sdk侧提醒操作code
    REMIND_NOT_AVAILABLE(1100),
    REMIND_PERMISSION_ERROR(1101),
    REMIND_CREATE_FAILED(1102),
    REMIND_DELETE_FAILED(1103)
}

package com.xiaomi.aimiwear.sdk.aivs

import callback.CallbackResult

/**
 * 文本响应合成结果转换。
 *
 * 结果转换：[CallbackResult] 展开为 (errorMsg, success) 二元组交给 [onResult]，
 * 让调用方只处理最终业务字段，无需感知 [CallbackResult] 包装类型。
 *
 * @param onResult 文本响应合成结果回调（错误信息, 成功标志）
 * @return 接收 [CallbackResult] 的 lambda
 */
internal fun onTextResponseSynthesizerResult(
    onResult: (errorMsg: String, success: Boolean) -> Unit
): (CallbackResult) -> Unit = { onResult(it.errorMsg, it.success) }

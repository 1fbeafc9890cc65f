package com.xiaomi.aimiwear.sdk.aivs

import callback.CallbackResult

/**
 * 文本响应 DB 插入结果回调。
 *
 * 将 DB 插入成功/失败结果包装为 [CallbackResult] 交给调用方 [cb] 处理。
 *
 * @param cb 调用方提供的回调，接收 [CallbackResult]（errorMsg + success）
 * @param success 插入是否成功
 * @param errorMsg 错误描述
 */
internal fun onTextResponseDbInsertResultCallback(
    cb: (CallbackResult) -> Unit,
    success: Boolean,
    errorMsg: String
) {
    // CallbackResult takes errorMsg first and success second, the reverse of this function's
    // parameter order.
    cb(CallbackResult(errorMsg, success))
}

package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayListener

/**
 * `AiSpeechEngine` 的扫码支付消息转发扩展函数。
 *
 * 负责将扫码支付事件转发给已注册的 [IAlipayListener] 集合（即 [alipayObserverMaps]）。
 *
 * @param sessionId 会话 ID
 * @param dialogId 对话 ID
 * @param asrResult ASR 识别结果
 * @param asrFinalTime ASR 最终结果时间
 */
internal fun AiSpeechEngine.notifyScanPay(sessionId: String, dialogId: String, asrResult: String, asrFinalTime: Long) {
    // Every registered Alipay listener gets the same arguments; with none registered, nothing
    // happens.
    alipayObserverMaps.forEach { it.value.scanPay(sessionId, dialogId, asrResult, asrFinalTime) }
}

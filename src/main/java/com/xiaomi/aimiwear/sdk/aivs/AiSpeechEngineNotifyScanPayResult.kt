package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IAlipayResultListener

/**
 * `AiSpeechEngine` 的扫码支付结果转发扩展函数。
 *
 * 负责将扫码支付结果转发给已注册的 [IAlipayResultListener] 集合。
 *
 * @param code 支付结果码
 * @param message 支付结果描述信息
 */
internal fun AiSpeechEngine.notifyScanPayResult(code: Int, message: String) {
    // This uses the result listener map, which is separate from the scan pay listener map.
    alipayResultsObserverMaps.forEach { it.value.scanPayResult(code, message) }
}

/*
 * Receives payment outcomes: a string code for payment, an integer code for scan-pay.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.listener

interface IAlipayResultListener {
    fun onPayResult(code: String?, msg: String?)
    fun scanPayResult(code: Int, msg: String?)
}

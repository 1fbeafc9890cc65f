/*
 * Lists the pay channels that DirectPayEvent and ScanPayEvent carry.
 */
package com.xiaomi.ai.wear.spec.event.operate

enum class PayChannel{
    UNKNOWN,
    AliPay,
    AliParkingPay
}

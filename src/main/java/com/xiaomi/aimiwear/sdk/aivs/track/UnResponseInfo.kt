package com.xiaomi.aimiwear.sdk.aivs.track

/**
 * When an instruction went unanswered and why (the exception text).
 */
data class UnResponseInfo(val time: Long, val reason: String)

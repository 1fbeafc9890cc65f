package com.xiaomi.ai.capability.request

/**
 * Handle of a running request chain; cancel stops it and its pending retries.
 */
interface Cancelable {
    fun cancel()
}

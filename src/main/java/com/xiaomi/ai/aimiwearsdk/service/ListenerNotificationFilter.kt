/*
 * Matches map entries whose timestamp lies at least 60,000 ms before currentTime.
 */
package com.xiaomi.ai.aimiwearsdk.service

private class ListenerNotificationFilter(private val currentTime: Long) :
    (Map.Entry<String, Long>) -> Boolean {
    override fun invoke(it: Map.Entry<String, Long>): Boolean {
        return currentTime - it.value >= 60_000
    }

}

/*
 * Predicate that is true for entries stored 60,000 ms or more before now.
 */
package com.xiaomi.ai.aimiwearsdk.service

private class NotificationRemovedFilter(private val now: Long) :
    (Map.Entry<String, Long>) -> Boolean {
    override fun invoke(it: Map.Entry<String, Long>): Boolean {
        return now - it.value >= 60_000
    }

}

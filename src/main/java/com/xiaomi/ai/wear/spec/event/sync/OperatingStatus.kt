/*
 * Two operation states, idle or executing, optional within SyncStatus.
 */
package com.xiaomi.ai.wear.spec.event.sync

enum class OperatingStatus {
    OPERATING_IDLE,
    EXECUTING,
}

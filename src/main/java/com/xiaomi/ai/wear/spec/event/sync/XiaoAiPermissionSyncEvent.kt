/*
 * An input event naming the single permission type being synced.
 */
package com.xiaomi.ai.wear.spec.event.sync

import com.xiaomi.ai.wear.spec.event.InputAiEvent

data class XiaoAiPermissionSyncEvent(val type: PermissionType) : InputAiEvent

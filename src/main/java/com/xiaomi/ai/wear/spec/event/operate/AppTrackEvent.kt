package com.xiaomi.ai.wear.spec.event.operate

import com.xiaomi.ai.wear.spec.model.AppPointData

/**
 * 埋点事件
 */
data class AppTrackEvent(override val eventId: String, val pointData: AppPointData):
        AppOutputEvent(action = "track-point", eventId = eventId)

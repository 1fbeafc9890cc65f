package com.xiaomi.ai.wear.spec.event.operate

/**
 * 表示用户提醒没有获取到权限
 * calender-permission
 */
data class XiaoaiRemindPermissionEvent(
    override val eventId: String,
) : AppOutputEvent("calender-permission",eventId = eventId)

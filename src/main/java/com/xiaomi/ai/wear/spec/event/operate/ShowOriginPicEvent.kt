package com.xiaomi.ai.wear.spec.event.operate

import androidx.fragment.app.Fragment

/**
 * Description: 显示图片原图
 */
data class ShowOriginPicEvent(override val eventId: String, val dialogId: String?, val imageId: String, val fragment: Fragment?) : AppOutputEvent("origin-pic", eventId = eventId)

package com.xiaomi.aimiwear.sdk.base.event

import androidx.annotation.Keep

/**
 * 登出事件
 */
@Keep
class UnLoginEvent

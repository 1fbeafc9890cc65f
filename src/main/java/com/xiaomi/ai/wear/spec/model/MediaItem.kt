package com.xiaomi.ai.wear.spec.model

import androidx.annotation.Keep

/**
 * 媒体项目
 */
@Keep
data class MediaItem(
    val id: String,
    val title: String,
    val value: Int,
    val description: String,
    val packageName: String,
    val isInstall: Boolean = false,
    val isAuth: Boolean = false
)

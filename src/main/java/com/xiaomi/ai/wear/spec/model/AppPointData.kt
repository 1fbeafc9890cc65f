package com.xiaomi.ai.wear.spec.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * App结构点传递数据
 */
@Keep
@Serializable
data class AppPointData(
    val name: String,
    val params: Map<String, JsonElement>
)

/*
 * Describes one settings row, which may nest child rows in subItems; value and isExpanded are var,
 * so they can change after construction.
 */
package com.xiaomi.ai.internal.model

import androidx.compose.runtime.Stable

@Stable
data class SettingsItem(
    val id: String,
    val title: String,
    val description: String,
    val type: ItemType = ItemType.ARROW,
    var value: String? = null,
    val isEnabled: Boolean = false,
    val packageName: String? = null,
    val subItems: List<SettingsItem> = emptyList(),
    var isExpanded: Boolean = false
) {
    enum class ItemType {
        ARROW,      // 箭头类型
        SWITCH,     // 开关类型
        SELECTABLE  // 可选择类型
    }
}

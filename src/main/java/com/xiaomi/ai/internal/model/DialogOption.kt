package com.xiaomi.ai.internal.model

/**
 * 通用对话框选项数据类
 * Universal dialog option data class
 */
data class DialogOption(
    val id: String,
    val title: String,
    val description: String? = null,
    val type: OptionType = OptionType.TEXT_ONLY,
    val iconRes: Int? = null,
    val avatarRes: Int? = null,
    val isSelected: Boolean = false
) {
    /**
     * 选项类型枚举
     * Option type enum
     */
    enum class OptionType {
        TEXT_ONLY,      // 纯文本选项 / Text only option
        WITH_AVATAR     // 带头像的选项 / Option with avatar
    }
}

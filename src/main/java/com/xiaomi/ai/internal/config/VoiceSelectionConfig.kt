/*
 * Builds the voice-tone choices for a selection dialog and marks exactly one as selected. Lookups
 * by selection or by id both run over a freshly built list.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.ai.internal.R
import com.xiaomi.ai.internal.model.DialogOption

object VoiceSelectionConfig {
    // 音色选择 ID 常量
    const val DEFAULT_VOICE_SELECTION_ID = "honey"
    const val VOICE_SELECTION_ID_POMELO = "pomelo"
    const val VOICE_SELECTION_ID_STAR = "starlight"

    /**
     * Each entry pairs an id-to-name pair with an avatar resource, and list order is the order the
     * options appear in.
     */
    private val baseOptions = listOf(
        // ID,  显示名称，图片资源ID
        Pair("honey" to "蜜糖", R.mipmap.mitang_avator),
        Pair("pomelo" to "柚子", R.mipmap.youzi_avator),
        Pair("starlight" to "星河", R.mipmap.xinghe_avator)
    )

    /**
     * 获取所有可用的音色选项，可选地传入当前选中的 ID
     */
    fun getVoiceOptions(currentId: String? = null): List<DialogOption> {
        // 如果传入的 ID 不存在，回退到默认值
        val realId = currentId ?: DEFAULT_VOICE_SELECTION_ID
        // A null or unknown id falls back to honey. For example, passing "abc" marks honey as
        // selected, so one option is always selected.
        val finalId = if (baseOptions.any { it.first.first == realId }) realId else DEFAULT_VOICE_SELECTION_ID

        return baseOptions.map { (pair, resId) ->
            val (id, name) = pair
            DialogOption(
                id = id,
                title = name,
                avatarRes = resId,
                type = DialogOption.OptionType.WITH_AVATAR,
                isSelected = (id == finalId)
            )
        }
    }

    /**
     * 获取当前已选中的音色选项
     */
    fun getCurrentSelectedVoice(): DialogOption? {
        // No id is passed here, so this always returns the honey option.
        return getVoiceOptions().firstOrNull { it.isSelected }
    }

    /**
     * 根据 ID 获取音色选项
     */
    fun getVoiceOptionById(id: String): DialogOption? {
        // Returns null when id matches none of the three entries.
        return getVoiceOptions().find { it.id == id }
    }
}

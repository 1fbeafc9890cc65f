/*
 * Holds the string keys, type tags, defaults and option labels that settings items are built from
 * and stored under. ItemIds values are the keys passed to SettingsStateManager.saveSettingState,
 * for example voice_wakeup_switch.
 */
package com.xiaomi.ai.internal.constants

import androidx.annotation.Keep

@Keep
object SettingsConstants {

    // ==================== 设置项 ID ====================
    object ItemIds {

        // 唤醒设置
        const val WAKE_UP_SWITCH = "wake_up_switch"

        // 音色设置
        const val VOICE_SELECTION = "voice_selection"

        // 音响设备选择
        const val VOICE_DEVICES_SELECTION = "voice_devices_selection"

        // 语音唤醒总开关
        const val VOICE_WAKE_UP_SWITCH = "voice_wakeup_switch"

        // 语音优化开关
        const val VOICE_OPTIMIZATION_SWITCH = "voice_optimization_switch"

        // 应用服务日志
        const val APP_SERVICE_LOG = "app_service_log"

        // 所属音色
        const val VOICE_TONE_INFO_OPTION = "voice_tone_info_option"

        // 连续对话时长
        const val CONTINUOUS_DIALOG_DURATION_CUSTOM = "continuous_dialog_duration_custom"

        // 高级设置
        const val SMART_HOME_CONTROL = "smart_home_control"     // 智能家居控制
        const val LEARNING_GUIDE = "learning_guide"           // 学习指南
        const val BACKGROUND_LOCATION = "background_location" // 后台定位
        const val MEMORY_RECORD = "memory_record"           // 记忆记录


        // 常用音源
        const val MUSIC_SOURCE = "music_source"
        /**
         * Ids for the individual music-source options grouped under MUSIC_SOURCE.
         */
        const val MUSIC_QQ = "music_qq"
        const val MUSIC_NETEASE = "music_netease"

        // 常用音源
        const val RADIO_SOURCE = "radio_source"
        const val RADIO_FM = "radio_fm"


        // 聊天历史记录
        const val CONVERSATION_HISTORY = "conversation_history"

    }

    // ==================== 设置项类型 ====================
    object ItemTypes {
        const val SWITCH = "switch"
        const val ARROW = "arrow"
        const val SELECTABLE = "selectable"
    }

    // ==================== 默认值 ====================
    object Defaults {
        const val DEFAULT_SWITCH_STATE = true
        /**
         * Duplicates VoiceSelectionConfig.DEFAULT_VOICE_SELECTION_ID, so both constants must name
         * the same id, honey.
         */
        const val DEFAULT_VOICE_SELECTION_ID = "honey"
        const val DEFAULT_DIALOG_DURATION = 10
        /**
         * The default music source is the display label 未开启 itself, so source values are
         * user-facing text rather than ids.
         */
        const val DEFAULT_MUSIC_SOURCE = MusicSources.NOT_ENABLED
    }

    // ==================== 连续对话时长 ====================
    object DialogDurations {
        const val TEN_SECONDS = 10
        const val TWENTY_SECONDS = 20
        const val THIRTY_SECONDS = 30
        const val DISPLAY_SUFFIX = "秒"

        /**
         * The three allowed durations in ascending order, in seconds; the default of 10 matches
         * the first entry.
         */
        val ALL_DURATIONS = arrayOf(TEN_SECONDS, TWENTY_SECONDS, THIRTY_SECONDS)
    }

    // ==================== 音乐源 ====================
    @Keep
    object MusicSources {
        const val NOT_ENABLED = "未开启"
        const val QQ_MUSIC = "QQ音乐"
        const val NETEASE = "网易云音乐"
    }

    // ==================== 电台源 ====================
    object RadioSources {
        /**
         * This is the same text as MusicSources.NOT_ENABLED, so the value 未开启 alone does not show
         * which source list it came from.
         */
        const val NOT_ENABLED = "未开启"
        const val XIMALAYA = "喜马拉雅"
    }
}

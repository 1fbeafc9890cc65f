/*
 * Holds the shared constants for the translation screens: layout type codes, playback speed labels
 * with their float multipliers, preference key prefixes, event channel names and the labels of the
 * more-settings menu.
 */
package com.mi.earphone.settings.translate

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getString

/**
 * 翻译相关定义
 */
object TranslateConstants {

    /**
     * Layout 0 is also the default that TranslatePreference.getTranslateLayout returns, so a
     * device with no saved layout reads as COORDINATE_LAYOUT.
     */
    const val COORDINATE_LAYOUT = 0
    const val DISTRIBUTED_LAYOUT = 1


    const val SPEED_0_5 = "0.5x"
    const val SPEED_0_75 = "0.75x"
    const val SPEED_1_0 = "1.0x"
    const val SPEED_1_5 = "1.5x"
    const val SPEED_2_0 = "2.0x"

    /**
     * The settings fragment saves and restores an index into this list, so its order fixes what a
     * stored position means; for example, index 2 is "1.0x".
     */
    val SPEED_LIST = mutableListOf(
        SPEED_0_5,
        SPEED_0_75,
        SPEED_1_0,
        SPEED_1_5,
        SPEED_2_0
    )

    /**
     * Maps each speed label to its multiplier, so "1.5x" gives 1.5f; the keys must stay the same
     * as the entries of SPEED_LIST.
     */
    val SPEED_MAP = mutableMapOf(
        SPEED_0_5 to 0.5f,
        SPEED_0_75 to 0.75f,
        SPEED_1_0 to 1f,
        SPEED_1_5 to 1.5f,
        SPEED_2_0 to 2f
    )


    /**
     * These keys are prefixes: TranslatePreference adds "_" and a device address, so each earphone
     * keeps its own value.
     */
    const val SP_TRANSLATE_GUIDE_KEY = "TRANSLATE_GUIDE_STATE"
    const val SP_TRANSLATE_TYPE_KEY = "TRANSLATE_LAYOUT_TYPE"
    const val SP_TRANSLATE_TTS_KEY = "TRANSLATE_TTS_STATE"


    const val SP_FACE_TO_FACE_PHONE_AUTO_PLAY = "SP_FACE_TO_FACE_PHONE_AUTO_PLAY"
    const val SP_FACE_TO_FACE_EARPHONE_AUTO_PLAY = "SP_FACE_TO_FACE_EARPHONE_AUTO_PLAY"

    const val SP_AUDIO_MEETING_SELF_PLAY_SWITCH = "SP_AUDIO_MEETING_SELF_PLAY_SWITCH"
    const val SP_AUDIO_MEETING_OTHER_PLAY_SWITCH = "SP_AUDIO_MEETING_OTHER_PLAY_SWITCH"

    const val SHARE_LOADING_CHANGE = "share_change"

    const val DELETE_FILE = "delete_file"

    const val TRANSLATE_PLAY_SPEED = "TRANSLATE_PLAY_SPEED"

    /**
     * The strings are resolved once, when this object is first initialized.
     */
    val MORE_SETTING = arrayListOf(
        getString(R.string.device_settings_translation_share),
        getString(R.string.device_settings_translation_delete)
    )

    const val OVERLAY_DATA_CHANGE = "OVERLAY_DATA_CHANGE"
    const val OVERLAY_FINISH_BACK_APP = "OVERLAY_FINISH_BACK_APP"
    const val OVERLAY_FINISH = "OVERLAY_FINISH"
    const val OVERLAY_SHOW = "isShowOverlay"
}

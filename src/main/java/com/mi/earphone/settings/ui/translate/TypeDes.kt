/*
 * Lists the translation modes, each carrying title and description strings, an icon, a background
 * drawable and a numeric scene code.
 */
package com.mi.earphone.settings.ui.translate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mi.earphone.settings.R

/**
 * Scene codes do not follow declaration order: SIMULTANEOUS is ordinal 0 but scene 1,
 * CALLCONFERENCE ordinal 1 but scene 3, so mapping between a mode and its code needs the scene
 * field rather than the ordinal.
 */
enum class TypeDes(
    @field:StringRes @param:StringRes val title: Int,
    @field:StringRes @param:StringRes val subTitle: Int,
    @field:DrawableRes @param:DrawableRes val icon: Int,
    @field:DrawableRes @param:DrawableRes val background: Int,
    val scene: Int
) {
    /**
     * All three modes share the same icon and background drawable.
     */
    SIMULTANEOUS(
        R.string.device_settings_simultaneous_translation_mode,
        R.string.device_settings_simultaneous_translation_mode_des,
        R.drawable.device_settings_notification_icon,
        R.drawable.selector_card_bg,
        1
    ),
    CALLCONFERENCE(
        R.string.device_settings_callconference_translation_mode,
        R.string.device_settings_callconference_translation_mode_des,
        R.drawable.device_settings_notification_icon,
        R.drawable.selector_card_bg,
        3
    ),
    FACETOFACE(
        R.string.device_settings_face_to_face_translation_mode,
        R.string.device_settings_face_to_face_translation_mode_desc,
        R.drawable.device_settings_notification_icon,
        R.drawable.selector_card_bg,
        2
    )
}

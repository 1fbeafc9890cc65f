/*
 * Lists the sound kinds with their title string, icon and numeric type code. CHARGESOUND reuses
 * the closing-sound icon.
 */
package com.mi.earphone.settings.ui.earbox

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mi.earphone.settings.R

/**
 * type holds 0, 1 or 2 in declaration order, matching each constant's ordinal.
 */
enum class EarTypeDes(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val type: Int
) {
    OPENINGSOUND(
        R.string.device_settings_earbox_opening_sound,
        R.drawable.device_settings_opening_sound,
        0
    ),
    CLOSINGSOUND(
        R.string.device_settings_earbox_closing_sound,
        R.drawable.device_settings_closing_sound,
        1
    ),
    CHARGESOUND(
        R.string.device_settings_earbox_charge_sound,
        R.drawable.device_settings_closing_sound,
        2
    )
}

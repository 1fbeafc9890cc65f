/*
 * Maps the sound ids a device reports to display labels, for ids 0 through 9, with 0 as the
 * no-sound entry. Each label is looked up once, when this top-level property is first initialized.
 */
package com.mi.earphone.settings.ui.earbox

import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getString

val SOUND_MAP: Map<Int, String> = mutableMapOf(
    0 to getString(R.string.device_settings_earbox_no_sound),
    1 to getString(R.string.device_settings_earbox_south_rainforest),
    2 to getString(R.string.device_settings_earbox_bb),
    3 to getString(R.string.device_settings_earbox_walk),
    4 to getString(R.string.device_settings_earbox_australia),
    5 to getString(R.string.device_settings_earbox_arctic),
    6 to getString(R.string.device_settings_earbox_piano),
    7 to getString(R.string.device_settings_earbox_xylophone),
    8 to getString(R.string.device_settings_earbox_fireflies),
    9 to getString(R.string.device_settings_earbox_spring)
)

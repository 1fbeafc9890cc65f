/*
 * Builds a localized toast naming the features being enabled from a byte array of feature codes.
 * Each byte is read unsigned: 1 maps to long-press record, 2 to voice control, 3 to audibility
 * adaptation and 4 to spatial audio. Any other code gives an empty name. A null or empty array
 * yields an empty string.
 */
package com.mi.earphone.settings.util

import com.xiaomi.fitness.common.utils.isNullOrEmpty
import com.mi.earphone.settings.R
import com.xiaomi.fitness.common.extensions.getString

fun getEnableToastStr(value: ByteArray?): String {
    var enableStr = ""
    if (!value.isNullOrEmpty() && value.size > 1) {
        val stringBuilder = StringBuilder()
        value.forEachIndexed { index, it ->
            stringBuilder.append(
                when (it.toUByte().toInt()) {
                    1 -> getString(
                        R.string.device_settings_gesture_long_press_record
                    )

                    2 -> getString(R.string.device_settings_voice_control)
                    3 -> getString(R.string.device_settings_audibility_adaptation)
                    4 -> getString(R.string.device_settings_sound_spatial_audio)
                    else -> ""
                }
            )
            // The separator goes only between entries, so [1, 3] gives the long-press record name,
            // an ideographic comma, then the audibility adaptation name.
            if (index != value.size - 1) {
                stringBuilder.append("、")
            }
        }
        enableStr = getString(
            R.string.device_settings_enable_function_toast,
            stringBuilder.toString()
        )
    } else if (!value.isNullOrEmpty()) {
        enableStr = getString(
            R.string.device_settings_enable_function_toast, when (value[0].toUByte().toInt()) {
                1 -> getString(R.string.device_settings_gesture_long_press_record)
                2 -> getString(R.string.device_settings_voice_control)
                3 -> getString(R.string.device_settings_audibility_adaptation)
                4 -> getString(R.string.device_settings_sound_spatial_audio)
                else -> ""
            }
        )
    }
    return enableStr
}

/*
 * Update-check fields; @Keep stops shrinking from removing or renaming them.
 */
package com.mi.earphone.settings.model

import androidx.annotation.Keep

@Keep
data class CheckUpdateRequest(
    val model: String,
    val platform: String,
    val app_level: String,
    val fw_ver: String,
    val channel: String,
)

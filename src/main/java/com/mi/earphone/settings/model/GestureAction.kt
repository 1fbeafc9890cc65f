/*
 * Gesture settings data: click actions, noise-control actions and an optional secondary-page flag.
 */
package com.mi.earphone.settings.model

import androidx.annotation.Keep

@Keep
data class GestureAction constructor(
    val click_action: List<Int> = ArrayList(),
    val noise_ctrl: List<Int> = ArrayList(),
    val hasSecondaryPage: Boolean? = null,
)

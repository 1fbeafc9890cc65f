/*
 * Carries the device model string for a skin request.
 */
package com.mi.earphone.settings.ui.skin

import androidx.annotation.Keep

@Keep
data class PersonalSkinRequestParams(
    val model: String
)

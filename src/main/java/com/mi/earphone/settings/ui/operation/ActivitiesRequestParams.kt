/*
 * Carries country, app version, platform and model as non-null strings, kept by @Keep.
 */
package com.mi.earphone.settings.ui.operation

import androidx.annotation.Keep

@Keep
data class ActivitiesRequestParams(
    val country: String,
    val app_version: String,
    val platform: String,
    val model: String
)

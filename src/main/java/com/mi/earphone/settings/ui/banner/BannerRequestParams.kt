/*
 * Four string values, kept intact under code shrinking by @Keep.
 */
package com.mi.earphone.settings.ui.banner

import androidx.annotation.Keep

@Keep
data class BannerRequestParams(
    val country: String,

    val app_version: String,

    val platform: String,

    val model: String
)

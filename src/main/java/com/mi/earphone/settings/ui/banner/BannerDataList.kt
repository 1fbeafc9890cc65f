/*
 * Wraps a list of banners, kept intact under code shrinking.
 */
package com.mi.earphone.settings.ui.banner

import androidx.annotation.Keep

@Keep
data class BannerDataList(
    val banner_list: List<BannerBean>
)

/*
 * Holds one banner's id, name, icon URL, link and login flag.
 */
package com.mi.earphone.settings.ui.banner

import androidx.annotation.Keep

@Keep
data class BannerBean(
    val banner_id: Long,
    val banner_name: String,
    val icon: String,
    val link: String,
    val check_login: Boolean = false
)

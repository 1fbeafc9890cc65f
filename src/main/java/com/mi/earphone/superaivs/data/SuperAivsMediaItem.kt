/*
 * Holds one media entry: only description can be changed, and the install and auth flags default
 * to false.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep

@Keep
data class SuperAivsMediaItem(
    val id: String,
    val title: String,
    val value: Int,
    var description: String,
    val packageName: String,
    val isInstall: Boolean = false,
    val isAuth: Boolean = false
)

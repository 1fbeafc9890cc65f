/*
 * Holds access and refresh tokens, expiry and last refresh times, and MAC key data. @Keep stops
 * code shrinking from renaming or removing the class.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.model

import androidx.annotation.Keep

@Keep
data class TokenInfo(
        val accessToken: String,
        val refreshToken: String,
        val openId: String,
        val expireTime: Long,
        val lastRefreshTime: Long,
        val macKey: String,
        val macAlgorithm: String
)

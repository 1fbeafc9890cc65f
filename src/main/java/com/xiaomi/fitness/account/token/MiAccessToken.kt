/*
 * Parcelable token data with user ids, a service token and security values, where login means both
 * serviceToken and userId are non-empty.
 */
package com.xiaomi.fitness.account.token

import android.text.TextUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiAccessToken(
    var userId: String? = null,
    var cUserId: String? = null,
    var serviceToken: String? = null,
    var security: String? = null,
    var timeDiff: Long = 0,
    var peeked: Boolean = false
) : AccessToken {
    /**
     * This field is left out of the parcel, so after unparceling it is back to 0.
     */
    @IgnoredOnParcel
    var expireTime: Long = 0

    /**
     * Expiry is never reported, whatever expireTime holds.
     */
    override fun isExpires() = false

    override fun clear() = logout()

    override fun isLogin() =
        !TextUtils.isEmpty(serviceToken) && !TextUtils.isEmpty(userId)

    /**
     * Only the ids, serviceToken and peeked are reset, while security, timeDiff and expireTime
     * keep their values.
     */
    override fun logout() {
        cUserId = null
        userId = null
        serviceToken = null
        peeked = false
    }
}

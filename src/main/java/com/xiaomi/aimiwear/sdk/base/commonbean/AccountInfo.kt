/*
 * A Parcelable account record holding the user's identity, profile and several tokens. @Parcelize
 * generates the parcel code, and @Keep stops shrinking from renaming it. Only userId, gender,
 * security and timeDiff have defaults.
 */
package com.xiaomi.aimiwear.sdk.base.commonbean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountInfo(
        var userId: Long? = 0,
        var cUserId: String?,
        var serviceToken: String?,
        var userName: String?,
        var passToken: String?,
        var phone: String?,
        var email: String?,
        var gender: Int? = 0,
        var avatarAddress: String?,
        var miWearServiceToken: String?,
        var oauthToken: String?,
        var security: String? = null,
        var timeDiff: Long = 0
) : Parcelable

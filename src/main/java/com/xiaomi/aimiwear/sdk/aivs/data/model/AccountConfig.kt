package com.xiaomi.aimiwear.sdk.aivs.data.model

import androidx.annotation.Keep

/**
 * Account config
 * @property userId use id
 * @property serviceToken be used to get the service mic id
 * @property isStating if you test time, isStating set true,
 */
@Keep
data class AccountConfig (val userId: String, val serviceToken: String, val isStating: Boolean)

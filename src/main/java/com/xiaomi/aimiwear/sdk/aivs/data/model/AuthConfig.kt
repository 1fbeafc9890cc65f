package com.xiaomi.aimiwear.sdk.aivs.data.model

import androidx.annotation.Keep

/**
 * Auth config
 * @property clientId This id is authorized application by the open platform
 * @property clientSecret This password is generated when the application is authorized
 * @property redirectUrl Redirection address of the application authorization
 * @property platformId This id is unique for every client
 * @property deviceId This id is the device id, it be used to save the token and one device one id
 */
@Keep
data class AuthConfig (val clientId: String,  val clientSecret: String,
                       val redirectUrl: String, val platformId: String, val deviceId: String)

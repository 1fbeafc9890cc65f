/*
 * Internal OAuth 2.0 parameter names, plus the SID and PASSWORD string values. Each KEY_ constant
 * holds the lowercase snake_case form of its suffix, so KEY_SCOPE_DATA is scope_data.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

internal object OauthConst {

    const val SID = "oauth2.0"

    const val PASSWORD = "password"

    const val KEY_SKIP_CONFIRM = "skip_confirm"

    const val KEY_CODE = "code"

    const val KEY_STATE = "state"

    const val KEY_RESPONSE_TYPE = "response_type"

    const val KEY_CLIENT_ID = "client_id"

    const val KEY_REDIRECT_URI = "redirect_uri"

    const val KEY_SCOPE = "scope"

    const val KEY_USER_ID = "user_id"

    const val KEY_SCOPE_DATA = "scope_data"

    const val KEY_PT = "pt"

    const val KEY_SID = "sid"

    const val KEY_GRANT_TYPE = "grant_type"

    const val KEY_REFRESH_TOKEN = "refresh_token"

    const val KEY_CLIENT_SECRET = "client_secret"

    const val KEY_DEVICE_ID = "device_id"

}

/*
 * Turns OAuth token responses into TokenInfo: the JSON text is parsed leniently, and the expiry is
 * computed from the time the response is handled.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import com.xiaomi.aimiwear.sdk.aivs.net.model.TokenInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * Parsing of the OAuth token responses.
 */
object AccountUtils {
    fun strToJsonObject(json: String?): JSONObject? =
        try {
            // Null or empty text gives null without constructing a JSONObject.
            if (json.isNullOrEmpty()) null else JSONObject(json)
        } catch (e: JSONException) {
            // Malformed JSON and text that is not a JSON object both end here and give null.
            null
        }

    /** A token response: the expiry is "expires_in" seconds from now. */
    fun jsonToTokenInfo(json: JSONObject): TokenInfo {
        val now = System.currentTimeMillis()
        // With "expires_in" 3600, the expiry is now + 3,600,000 ms; a missing value counts as 0
        // and gives an expiry of now. "openId" falls back to "open_id", else "".
        return TokenInfo(
            json.optString("access_token"),
            json.optString("refresh_token"),
            json.optString("openId", json.optString("open_id")),
            now + json.optLong("expires_in") * 1000L,
            now,
            json.optString("mac_key"),
            json.optString("mac_algorithm")
        )
    }
}

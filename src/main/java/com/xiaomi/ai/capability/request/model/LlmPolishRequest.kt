/*
 * Holds one polish request as five strings, which Gson writes under the snake_case keys given in
 * each SerializedName.
 */
package com.xiaomi.ai.capability.request.model

import com.google.gson.annotations.SerializedName

data class LlmPolishRequest(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("app_id") val appId: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("result") val result: String
)

/*
 * Gson maps the JSON keys "model" and "sn" onto these two nullable strings.
 */
package com.xiaomi.fitness.webview

import com.google.gson.annotations.SerializedName

data class ModelSnWrapper(
    @SerializedName("model")
    val model: String?,
    @SerializedName("sn")
    val sn: String?,
)

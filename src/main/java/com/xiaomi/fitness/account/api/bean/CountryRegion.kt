/*
 * Gson maps the JSON keys region and country onto these two strings.
 */
package com.xiaomi.fitness.account.api.bean

import com.google.gson.annotations.SerializedName

data class CountryRegion(
    @SerializedName("region")
    val region: String,

    @SerializedName("country")
    val country: String

)

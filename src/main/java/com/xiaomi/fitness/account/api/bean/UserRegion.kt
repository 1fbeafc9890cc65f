/*
 * Gson fills four strings from the keys region, country, advise_country and advise_region: the
 * user's values and the advised ones.
 */
package com.xiaomi.fitness.account.api.bean

import com.google.gson.annotations.SerializedName

data class UserRegion(
    @SerializedName("region") val region: String,
    @SerializedName("country") val country: String,
    @SerializedName("advise_country") val adverseCountry: String,
    @SerializedName("advise_region") val adviseRegion: String,
)

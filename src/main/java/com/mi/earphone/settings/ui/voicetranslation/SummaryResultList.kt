/*
 * Gson model that maps the JSON key abstract_ret_list to a GetUploadUrl list, alongside an integer
 * compliance value.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class SummaryResultList(
    @SerializedName("abstract_ret_list") val resultList: List<GetUploadUrl>,
    val compliance: Int
)

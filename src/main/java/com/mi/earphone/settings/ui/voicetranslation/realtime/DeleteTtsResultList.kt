/*
 * Gson wrapper that parses deleted_ret_list into DeleteTtsData entries.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.google.gson.annotations.SerializedName

data class DeleteTtsResultList(
    @SerializedName("deleted_ret_list")
    val result: List<DeleteTtsData>,
)

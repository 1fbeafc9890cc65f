/*
 * Gson body that carries the names to delete as obj_name_list.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.google.gson.annotations.SerializedName

data class DeleteTtsParam(
    @SerializedName("obj_name_list")
    val nameList: List<String>,
)

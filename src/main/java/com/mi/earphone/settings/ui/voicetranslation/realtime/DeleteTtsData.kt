/*
 * Gson model for one deletion outcome: a success flag and JSON obj_name.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.google.gson.annotations.SerializedName

data class DeleteTtsData(
    val success: Boolean,
    @SerializedName("obj_name")
    val name: String,
)

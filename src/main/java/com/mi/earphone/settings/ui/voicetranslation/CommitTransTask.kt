/*
 * Gson-serialized object name and nullable secret key, under snake_case JSON keys.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class CommitTransTask(
    @SerializedName("obj_name") val name: String, @SerializedName("secret_key") val secretKey: String?
)

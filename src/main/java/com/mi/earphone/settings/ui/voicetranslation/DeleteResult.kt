/*
 * Gson-mapped outcome of deleting one stored object: success flag and JSON obj_name.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class DeleteResult(val success: Boolean, @SerializedName("obj_name")val name: String)

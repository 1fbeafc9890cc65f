/*
 * Wraps the per-object delete results parsed from the JSON key deleted_ret_list.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class DeleteResultList (
    @SerializedName("deleted_ret_list")
    val resultList: List<DeleteResult>
)

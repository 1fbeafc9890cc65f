/*
 * Gson model that reads the JSON key trans_ret_list into a GetUploadUrl list.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class TransResultList(@SerializedName("trans_ret_list") val resultList: List<GetUploadUrl>)

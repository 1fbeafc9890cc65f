/*
 * Gson model that writes the object name list under the JSON key obj_name_list.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.google.gson.annotations.SerializedName

data class TransResultParams(@SerializedName("obj_name_list") val objNameList: List<String>)

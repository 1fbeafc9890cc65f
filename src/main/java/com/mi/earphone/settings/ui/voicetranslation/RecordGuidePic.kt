package com.mi.earphone.settings.ui.voicetranslation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.mi.earphone.settings.ui.fitness.ImageEntity

/**
 * Gson reads the JSON arrays under the two serialized keys into the headphone and box ImageEntity
 * lists; built without arguments, both start empty.
 */
@Keep
data class RecordGuidePic(
    @SerializedName("icon_record_headphone") val headPhoneIconList: MutableList<ImageEntity> = mutableListOf(),
    @SerializedName("icon_record_box") val boxIconList: MutableList<ImageEntity> = mutableListOf()
)

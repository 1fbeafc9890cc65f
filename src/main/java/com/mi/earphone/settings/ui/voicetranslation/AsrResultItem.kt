/*
 * Holds one Parcelable transcript segment. When read with Gson, speakerId comes from "spk" and
 * content comes from "onebest", while the other fields use their own names. translation defaults
 * to empty and isFinal defaults to false.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AsrResultItem(
        @SerializedName("spk")
        var speakerId: Int,
        var start_time: Long,
        var userName: String,
        var end_time: Long,

        @SerializedName("onebest")
        val content: String,
        var translation: String = "",
        var isFinal: Boolean = false,
        var userNameTranslation: String? = null,
        var rawContent: String? = null,
        var rawTranslation: String? = null,
        var translationType: String? = null,
        ) : Parcelable

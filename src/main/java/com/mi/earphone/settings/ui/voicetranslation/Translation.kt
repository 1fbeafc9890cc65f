/*
 * Parcelable holder for a title, a time string and two nullable language codes.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Translation(
    var title: String = "",
    var time: String = "",
    var lang: String?,
    var translateLang: String?
) : Parcelable

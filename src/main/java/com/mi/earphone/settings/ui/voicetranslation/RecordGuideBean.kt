package com.mi.earphone.settings.ui.voicetranslation

import androidx.annotation.Keep

/**
 * desc is var so updateData can rewrite it in place; type is the key it matches on.
 */
@Keep
data class RecordGuideBean(
    val type: Int,
    val imgUrl: String?,
    var desc: String
)

/*
 * Parcelable record of one skin: id, name, detail_cn/detail_en and tag_cn/tag_en texts,
 * SkinDataUrl elements and a default flag, all nullable.
 */
package com.mi.earphone.settings.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SkinProperty(
    val id: Int?,
    val detail_cn: String?,
    val detail_en: String?,
    val tag_cn: String?,
    val tag_en: String?,
    val name: String?,
    val elements: List<SkinDataUrl>?,
    val is_default: Boolean?
) : Parcelable

/*
 * Parcelable country entry with a required country and optional name and pinyin.
 */
package com.xiaomi.fitness.account.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryInfo(
    var country: String,
    var name: String? = null,
    var pinyin: String? = null
) : Parcelable

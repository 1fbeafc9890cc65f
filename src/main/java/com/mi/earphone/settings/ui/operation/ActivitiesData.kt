/*
 * Parcelable popup record whose every field is nullable; @Parcelize generates the parcel code so
 * ActivitiesDialog can pass it through fragment arguments.
 */
package com.mi.earphone.settings.ui.operation

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ActivitiesData(
    val popup_id: Long?,
    val popup_name: String?,
    //弹窗icon
    val icon: String?,
    //弹窗链接
    val link: String?,
    //是否需要登录
    val check_login: Boolean?,
    //弹窗冷却频率类型
    val frequency_type: Int?,
    //弹窗冷却天数
    val delay_days: Int?
) : Parcelable

/*
 * Parcelable wrapper around a nullable list of SkinProperty entries for icons.
 */
package com.mi.earphone.settings.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SkinIcon(
    val icon: List<SkinProperty>?
) : Parcelable

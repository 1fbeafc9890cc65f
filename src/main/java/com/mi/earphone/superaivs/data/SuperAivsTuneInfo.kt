/*
 * Holds a speaker, tune name and vendor as a parcelable value object.
 */
package com.mi.earphone.superaivs.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAivsTuneInfo(
    val speaker: String,
    val tuneName: String,
    val vendor: String
) : Parcelable

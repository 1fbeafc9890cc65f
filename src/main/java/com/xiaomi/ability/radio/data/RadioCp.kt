/*
 * Names the allowed content providers; the list has one entry, an Android package name.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * With a single allowed string, lint rejects any other package name.
 */
@StringDef(RadioCp.XIMALAYA)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class RadioCp {
    companion object {
        const val XIMALAYA = "com.ximalaya.ting.android"
    }
}

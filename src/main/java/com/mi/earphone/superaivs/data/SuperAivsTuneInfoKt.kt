/*
 * Converts between SuperAivsTuneInfo and the SDK TuneInfo, passing fields by position in each
 * constructor's order.
 */
@file:JvmName("SuperAivsTuneInfoKt")

package com.mi.earphone.superaivs.data

import com.xiaomi.aimiwear.sdk.aivs.data.model.TuneInfo

fun SuperAivsTuneInfo.toTuneInfo() = TuneInfo(vendor, speaker, tuneName)

fun TuneInfo.toSuperAivsTuneInfo() = SuperAivsTuneInfo(speaker, tuneName, vendor)

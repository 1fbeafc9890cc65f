/*
 * Parcelable holder for one recording's id, start, source, type, time, length and format, as
 * DeviceConfigVoiceList builds them from the list reply.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioRecordProperties(
    val recordId: Int,
    val recordStart: Long,
    val recordSource: Int,
    val recordType: Int,
    val recordTime: Int,
    val recordLength: Int,
    val recordFormat: Int
) : Parcelable

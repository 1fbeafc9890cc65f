/*
 * Defines a Room row in table audio_record keyed by time, so two records with the same time map to
 * one row. It is also Parcelable, and AudioRecordConverter stores the non-primitive columns.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.settings.database.AudioRecordConverter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Entity(
    tableName = "audio_record",
    primaryKeys = ["time"]
)
@Parcelize
@TypeConverters(AudioRecordConverter::class)
data class AudioRecordData @JvmOverloads constructor(
    val time: Long,
    val address: String,
    var status: Int,
    var title: String,
    val recordData: AudioRecordProperties?,
    var fdsName: String? = null,
    var contentList: List<AsrResultItem>? = null,
    var scene: Int? = null,
    var isContentEdit: Boolean = false,
    var isTranslate: Boolean = false,
    var translation: Translation? = null,
    var layoutType: Int = 0
) : Parcelable {
    /**
     * These playback fields are excluded from both Room and the parcel, so they are 0 again after
     * loading or unparceling.
     */
    @Ignore
    @IgnoredOnParcel
    var audioPlayStatus = 0

    @Ignore
    @IgnoredOnParcel
    var audioPlayCurrentTimes = 0L

    @Ignore
    @IgnoredOnParcel
    var audioTotalTimes = 0L
}

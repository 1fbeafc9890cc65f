/*
 * Room entity keyed by the time column and Parcelable, so one recording's summary status and
 * content can pass between Android components.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "audio_record_summary", primaryKeys = ["time"])
@Parcelize
data class AudioRecordSummary (
    val time: Long,
    var summaryStatus: Int = 0,
    var summaryContent: String? = null,
    var summaryFdsName: String? = null,
    var compliance: Int? = null,
    var aiCode: Int? = null
): Parcelable

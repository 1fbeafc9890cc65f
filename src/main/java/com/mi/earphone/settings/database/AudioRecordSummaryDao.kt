/*
 * Room DAO that looks up one audio_record_summary row by its time value and returns null when no
 * row matches.
 */
package com.mi.earphone.settings.database

import androidx.room.Dao
import androidx.room.Query
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary
import com.xiaomi.fitness.database.BaseDao

@Dao
interface AudioRecordSummaryDao : BaseDao<AudioRecordSummary> {

    @Query("SELECT * FROM audio_record_summary where time = :time")
    suspend fun queryAudioRecordSummary(time: Long): AudioRecordSummary?

}

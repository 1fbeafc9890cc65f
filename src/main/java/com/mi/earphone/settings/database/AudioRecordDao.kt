/*
 * Room queries over the audio_record table. They return all records of one device address, or one
 * scene of that address, newest first, and a single record looked up by its time value.
 */
package com.mi.earphone.settings.database

import androidx.room.Dao
import androidx.room.Query
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.fitness.database.BaseDao

@Dao
interface AudioRecordDao : BaseDao<AudioRecordData> {

    @Query("SELECT * FROM audio_record where address=:address ORDER BY time DESC")
    suspend fun queryAllAudioRecord(address: String): List<AudioRecordData>?

    /** Records of one translation scene (1 simultaneous, 2 face-to-face, 3 call) for the given address, newest first. */
    @Query("SELECT * FROM audio_record where address=:address AND scene=:scene ORDER BY time DESC")
    suspend fun querySimultaneousTranslate(address: String, scene: Int): List<AudioRecordData>

    /**
     * Returns null when no row has that time; if several rows match, Room returns the first.
     */
    @Query("SELECT * FROM audio_record where time = :time")
    suspend fun queryAudioRecord(time: Long): AudioRecordData?

}

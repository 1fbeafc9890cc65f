/*
 * Room DAO for the audio_codec_info table, adding a lookup by device address to the operations
 * inherited from BaseDao.
 */
package com.mi.earphone.settings.database

import androidx.room.Dao
import androidx.room.Query
import com.mi.earphone.settings.model.AudioCodecInfo
import com.xiaomi.fitness.database.BaseDao

@Dao
interface AudioCodecInfoDao : BaseDao<AudioCodecInfo> {

    /**
     * Returns null when no row has this address.
     */
    @Query("SELECT * FROM audio_codec_info where address = :address")
    suspend fun queryAudioCodecInfo(address: String): AudioCodecInfo?
}

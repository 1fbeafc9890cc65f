/*
 * Wraps the audio record DAO from the shared DeviceSettingsDatabase instance, giving suspend
 * delete, insert and update helpers for AudioRecordData.
 */
package com.mi.earphone.settings.database

import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.xiaomi.fitness.common.log.Logger
import kotlinx.coroutines.sync.Mutex

class RecordDbHelper {

    private val recordDao: AudioRecordDao =
        DeviceSettingsDatabase.getInstance().audioRecordDao
    private val mutex: Mutex = Mutex()
    private val translateMutex: Mutex = Mutex()

    suspend fun delete(recordData: AudioRecordData) {
        // Exceptions from delete reach the caller, unlike in insertRecord.
        recordDao.delete(recordData)
    }

    suspend fun insertRecord(audioRecordData: AudioRecordData) {
        // Insert failures are logged and swallowed, so callers are not told whether the row was
        // stored.
        try {
            recordDao.insert(audioRecordData)
        } catch (e: Exception) {
            Logger.e("RecordDbHelper", "insertRecord ${e.stackTraceToString()}")
        }
    }

    suspend fun updateRecord(audioRecordData: AudioRecordData) {
        // The update result is only logged and never returned.
        val result = recordDao.update(audioRecordData)
        Logger.i("AudioRecordDownloadManager", "updateRecord $result")
    }
}

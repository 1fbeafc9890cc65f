/*
 * Keeps one recording session's record in memory and mirrors it to the record database through
 * RecordDbHelper. recordStarted builds the record with a title chosen from scene and record type,
 * and inserts it. Each later change (transcription, layout, record time) replaces the in-memory
 * copy and queues a database update. recordEnd marks the record ended, clears the session and
 * tells the listener on the main thread. All database work goes through one queue, one block at a
 * time in call order, so a session's insert, updates and end land in the order they were made.
 */
package com.mi.earphone.settings.cache

import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.cache.RealtimeTransFileCache.IAudioFileProcessListener
import com.mi.earphone.settings.database.RecordDbHelper
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.Translation
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.LazyThreadSafetyMode

/**
 * 实时录音记录数据库存储
 */
class RealtimeDatabaseStorage private constructor() : IRealtimeDataStorage {

    /**
     * One shared instance, created on first access; the SYNCHRONIZED lazy stops two threads from
     * each building one.
     */
    companion object {
        /**
         * 获取当前实例instance
         * @return RealtimeDatabaseStorage
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RealtimeDatabaseStorage()
        }
    }

    private val TAG: String = RealtimeDatabaseStorage::class.java.simpleName
    private val dbHelper = RecordDbHelper()

    // The record's writes run one at a time, in order: run at once, an older copy could be stored over a newer one.
    private val writes = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    /**
     * Queues the block on the single-file scope and returns its Job, which deleteRecord waits on.
     */
    private fun io(block: suspend CoroutineScope.() -> Unit) = writes.launch(block = block)
    private var currentDeviceModel: DeviceModel? = null

    /**
     * The open session's record, or null before start and after end. Setters swap in a new copy,
     * and queued writes read this field when they run, not when queued, so each write stores the
     * newest copy. Volatile because it is written on caller threads and read on the IO thread.
     */
    @Volatile
    private var recordData: AudioRecordData? = null

    /**
     * Told on the main thread once the end-of-session update has been written.
     */
    private var listener: IAudioFileProcessListener? = null
    private var recordStartTime: Long? = null

    override fun recordStarted(recordType: Int, recordStartTime: Long, scene: Int, withTranslate: Boolean) {
        Logger.i(TAG, "实时录音开始 $recordType $recordStartTime $scene")
        this.recordStartTime = recordStartTime
        saveDB(recordType, scene, withTranslate)
    }

    override fun setDeviceModel(deviceModel: DeviceModel?) {
        currentDeviceModel = deviceModel
    }

    private fun saveDB(recordType: Int, scene: Int, withTranslate: Boolean) {
        // 实时录音转文字的session开始时，插入一条数据
        val startTime = recordStartTime ?: return

        // Scene picks the title first and record type only breaks ties: scene 1 with type 2 gives
        // the simultaneous video title, scene 0 with type 3 gives the live audio title, and scene
        // 3 ignores the type.
        val title = when (scene) {
            2 -> {
                getString(R.string.device_settings_face_to_face_translation_mode)
            }

            1 -> {
                when (recordType) {
                    2 -> {
                        getString(R.string.device_settings_simultaneous_video_translation)
                    }
                    1 -> {
                        getString(R.string.device_settings_callconference_translation_mode)
                    }
                    else -> getString(R.string.device_settings_simultaneous_live_translation)
                }
            }
            3 -> {
                getString(R.string.device_settings_callconference_translation_mode)
            }
            else -> {
                when (recordType) {
                    3 -> {
                        getString(R.string.device_settings_audio_live_record)
                    }
                    2 -> {
                        getString(R.string.device_settings_audio_video_record)
                    }
                    1 -> {
                        getString(R.string.device_settings_audio_title)
                    }
                    else -> getString(R.string.device_settings_face_to_face_translation_mode)
                }
            }
        }

        val properties =
            AudioRecordProperties(0, startTime, 1, recordType, 0, 0, 2)
        val translation = Translation(lang = "cn", translateLang = "en")
        // With no device model set, the record is stored with an empty address.
        val created = AudioRecordData(
            startTime,
            currentDeviceModel?.address ?: "",
            1,
            title,
            properties,
            scene = scene,
            translation = translation
        )
        recordData = created
        // The insert runs off the calling thread with the record as created here; later writes
        // for this session are queued after it.
        io {
            Logger.i(TAG, "创建新的转录记录 $recordStartTime $recordType $scene $created")
            dbHelper.insertRecord(created)
        }
    }

    private fun updateDB(recordTime: Int) {
        // Before a start or after an end this does nothing, so a repeated recordEnd writes nothing
        // and never notifies twice.
        if (recordData == null) return
        val properties: AudioRecordProperties? =
            recordData!!.recordData?.copy(recordTime = recordTime, recordLength = 0)
        val ended = recordData!!.copy(status = 1, recordData = properties)
        // Clearing before queueing makes updates still waiting in the queue see null and skip;
        // ended already carries their latest content.
        recordData = null
        io {
            Logger.i(TAG, "结束转录记录 $recordTime $ended")
            dbHelper.updateRecord(ended)
            // Runs only after updateRecord returns, so the listener sees the finished row.
            main {
                listener?.onProcessComplete()
            }
        }
    }

    override fun processDataCache() {
    }

    override fun setProcessListener(listener: IAudioFileProcessListener) {
        this.listener = listener
    }

    override fun writeTranscription(
        meetingBean: MeetingBean?,
        asrResultItem: AsrResultItem?,
        recordDuration: Int,
    ) {
        if (meetingBean == null) return
        val convertList = mutableListOf<AsrResultItem>()
        // Flattens every message of every talk into one list. Two talks holding 3 and 2 messages
        // give 5 items, each with its talk's speaker. Raw text is preferred over processed text,
        // and a missing translation becomes an empty string.
        meetingBean.talkList.forEach { talkBean ->
            talkBean.msgList.forEach { msgBean ->
                convertList.add(
                    AsrResultItem(
                        speakerId = talkBean.speakerId,
                        start_time = msgBean.start_time,
                        userName = talkBean.userName,
                        end_time = msgBean.end_time,
                        content = msgBean.rawContent ?: msgBean.content,
                        translation = msgBean.rawTranslation ?: msgBean.translation ?: "",
                        rawContent = msgBean.rawContent,
                        rawTranslation = msgBean.rawTranslation,
                        translationType = msgBean.translationType
                    )
                )
            }
        }

        // An empty meeting leaves the stored content as it was instead of wiping it.
        if (convertList.isEmpty()) return
        if (recordData == null) return

        // A duration of 0 or less keeps the record time already stored.
        val localRecordData: AudioRecordProperties? = if (recordDuration > 0) {
            recordData!!.recordData?.copy(recordTime = recordDuration)
        } else {
            recordData!!.recordData
        }
        // The content list is replaced whole on each call, not appended to.
        recordData = recordData!!.copy(
            recordData = localRecordData, contentList = convertList,
            translation = Translation(lang = meetingBean.lang, translateLang = meetingBean.translateLang)
        )
        io {
            recordData?.let { dbHelper.updateRecord(it) } // null once the session has ended
        }
    }

    override fun updateLayoutType(layoutType: Int) {
        if (recordData == null) return
        recordData = recordData!!.copy(layoutType = layoutType)
        io {
            if (recordData != null) {
                dbHelper.updateRecord(recordData!!)
            }
        }
    }

    override fun updateRecordTime(recordTime: Int) {
        if (recordData == null) return
        // A zero time is ignored, so it cannot overwrite a time already stored.
        if (recordTime == 0) return
        val properties = recordData!!.recordData?.copy(recordTime = recordTime)
        recordData = recordData!!.copy(recordData = properties)
        io {
            if (recordData != null) {
                dbHelper.updateRecord(recordData!!)
            }
        }
    }

    override fun recordEnd(recordTime: Int) {
        updateDB(recordTime)
    }

    override fun deleteRecord() {
        // Blocks the caller until the queue has run every earlier write and then the delete. The
        // delete only acts while a session is open; after recordEnd the record is already null and
        // nothing is removed.
        runBlocking {
            io {
                if (recordData != null) {
                    Logger.i(TAG, "delete $recordData")
                    dbHelper.delete(recordData!!)
                    recordData = null
                }
            }.join()
        }
    }

    override fun getAudioRecord(): AudioRecordData? {
        // Returns the in-memory copy, which may be ahead of the database while writes are still
        // queued.
        return recordData
    }

}

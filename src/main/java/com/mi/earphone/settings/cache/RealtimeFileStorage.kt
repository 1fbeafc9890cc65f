/*
 * Tracks one live recording session for this singleton. recordStarted stores the start timestamp,
 * inserts a matching AudioRecordData row on a background io block, and opens a
 * RealtimeTransFileCache file keyed by that timestamp. Transcription results go to the cache under
 * the same key. updateRecordTime and recordEnd rewrite the in-memory row and push it to the
 * database. Before the first recordStarted, the row-update and transcription calls do nothing,
 * because recordStartTime and recordData are still null.
 */
package com.mi.earphone.settings.cache

import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.RecordDbHelper
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.io

class RealtimeFileStorage private constructor() : IRealtimeDataStorage {

    companion object {
        /**
         * The lazy block runs at most once, even when several threads first read instance at the
         * same time.
         */
        val instance: RealtimeFileStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RealtimeFileStorage()
        }
    }

    private val TAG = "RealtimeAudioFileManager"
    /**
     * Null until recordStarted. It is then both the database row id and the cache file key, and it
     * is never cleared here.
     */
    private var recordStartTime: Long? = null
    private val dbHelper = RecordDbHelper()
    private var recordData: AudioRecordData? = null
    /**
     * Read once when the singleton is built; only setDeviceModel changes it afterwards.
     */
    private var currentDeviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    private fun saveDB(recordType: Int, scene: Int) {
        recordStartTime?.let { startTime ->
            val deviceMac = currentDeviceModel?.address ?: ""
            // Type 1 picks the audio title, 2 picks the video-record title, and any other value
            // falls back to the live-record title.
            val recordTitle = when (recordType) {
                1 -> getString(R.string.device_settings_audio_title)
                // 视频录音
                2 -> getString(R.string.device_settings_audio_video_record)
                // 实况录音
                else -> getString(R.string.device_settings_audio_live_record)
            }
            val properties = AudioRecordProperties(
                0,
                startTime,//记录开始录音的时间
                1,
                recordType,
                0,
                0,
                2
            )
            // Kept in memory so later updates copy this object instead of reading the row back
            // from the database.
            recordData = AudioRecordData(
                time = startTime,//id也是用时间戳
                address = deviceMac,
                status = 1,//默认是录音中
                title = recordTitle,
                recordData = properties,
                scene = scene
            )
            io {
                dbHelper.insertRecord(recordData!!)
            }
        }
    }

    private fun updateDB(recordTime: Int) {
        recordData?.let {
            // 更新录音时长，并把第六个属性重置为 0，其余属性保持不变
            val lastProperties = it.recordData?.run {
                // Positional copy, so the argument order must follow the constructor order of
                // AudioRecordProperties.
                copy(component1(), component2(), component3(), component4(), recordTime, 0)
            }
            // Status is written back as 1, the same value used when the row was created.
            recordData = it.copy(status = 1, recordData = lastProperties)

            io {
                dbHelper.updateRecord(recordData!!)
            }
        }
    }

    /**
     * 录音开始，通知保存数据到数据库
     */
    override fun recordStarted(recordType: Int, recordStartTime: Long, scene: Int, withTranslate: Boolean) {
        // Must be set before saveDB, which reads it to build the row.
        this.recordStartTime = recordStartTime
        //保存录音到数据库
        saveDB(recordType, scene)
        RealtimeTransFileCache.getInstance().openFile(recordStartTime, withTranslate)
    }

    override fun updateRecordTime(recordTime: Int) {
        recordData?.let {
            // The named copy changes only recordTime; status and the other properties stay as they
            // are, unlike updateDB.
            val lastProperties = it.recordData?.copy(recordTime = recordTime)
            recordData = it.copy(recordData = lastProperties)
            io {
                dbHelper.updateRecord(recordData!!)
            }
        }
    }

    override fun updateLayoutType(layoutType: Int) {
    }

    /**
     * 录音结束
     */
    override fun recordEnd(recordTime: Int) {
        RealtimeTransFileCache.getInstance().run {
            // Closes only this session's file, if one was started, and then processes the cached
            // files.
            recordStartTime?.let { recordId ->
                closeFile(recordId)
            }
            processCacheFiles()
        }
        updateDB(recordTime)
    }

    /**
     * 接收到实时转写的数据
     */
    override fun writeTranscription(meetingBean: MeetingBean?, asrResultItem: AsrResultItem?, recordDuration: Int) {
        // Null ASR results are dropped, so nothing is written for them.
        asrResultItem ?: return
        recordStartTime?.let {
            RealtimeTransFileCache.getInstance().writeTranscription(it, asrResultItem)
        }
    }

    /**
     * 处理暂存文件
     */
    override fun processDataCache() {
        RealtimeTransFileCache.getInstance().processCacheFiles()
    }

    override fun deleteRecord() {

    }

    override fun setProcessListener(listener: RealtimeTransFileCache.IAudioFileProcessListener) {
        RealtimeTransFileCache.getInstance().setProcessListener(listener)
    }

    override fun setDeviceModel(deviceModel: DeviceModel?) {
        currentDeviceModel = deviceModel
    }

    /**
     * Returns the latest in-memory row, or null before any recording has started.
     */
    override fun getAudioRecord(): AudioRecordData? {
        return recordData
    }
}

/*
 * Contract for storing one real-time recording session: recordStarted begins it,
 * writeTranscription adds recognized text with the elapsed duration, and recordEnd closes it.
 * Setters and getters cover the device, layout, progress listener and the stored record.
 */
package com.mi.earphone.settings.cache

import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean

interface IRealtimeDataStorage {

    fun processDataCache()

    /**
     * withTranslate is false when omitted.
     */
    fun recordStarted(recordType: Int, recordStartTime: Long, scene: Int, withTranslate: Boolean = false)
    fun writeTranscription(meetingBean: MeetingBean?, asrResultItem: AsrResultItem?, recordDuration: Int)

    fun recordEnd(recordTime: Int)

    fun setDeviceModel(deviceModel: DeviceModel?)

    fun setProcessListener(listener: RealtimeTransFileCache.IAudioFileProcessListener)

    fun updateLayoutType(layoutType: Int)
    fun updateRecordTime(recordTime: Int)

    fun getAudioRecord(): AudioRecordData?

    fun deleteRecord()
}

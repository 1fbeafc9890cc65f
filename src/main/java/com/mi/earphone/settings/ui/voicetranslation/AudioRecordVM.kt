/*
 * Gathers the recording screen's state behind one view model. attach() binds the device model to
 * the inner view models and the download manager, and it registers a transcription callback. After
 * that, most calls pass straight through to the two inner view models or to
 * AudioRecordDownloadManager. Earphone data is requested by config id through IDeviceSetting, and
 * only while the current device is connected; these request methods return nothing here. Flags
 * such as newOncreate and listComplete are plain state that the screen reads and writes. attach()
 * has to run before the calls that depend on a device, because it is what sets the device model.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.bluetoothsdk.util.isQ74u
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.ui.DownloadFileDialog
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The view model of the earphone recording screen (AudioRecordFragment): the record control and
 * its timer (AudioRecordListVM), the earphone's record list and its download
 * (AudioRecordDownloadManager), and the phone's recordings with playback and transcription
 * (MobilePhoneStorageVM). The two view models live in a store of this one and are cleared with it.
 */
class AudioRecordVM : AbsViewModel() {

    /**
     * One transcription report as the AudioTransManager callback delivers it. time is also the key
     * that finds the stored record, and a null objName or contentList keeps the stored value.
     * attach() never sets title, so it stays null there.
     */
    data class RecordTransStatus(
        val status: Int,
        val time: Long,
        val objName: String?,
        val contentList: List<AsrResultItem>?,
        val title: String? = null
    )

    data class LoadingStatus(val isLoading: Boolean, val filePath: String? = null)

    private val store = ViewModelStore()
    /**
     * Keeps the database writes of transcription reports in sequence, so an earlier report still
     * in flight cannot overwrite a later one.
     */
    private val transLock = Mutex()
    /**
     * NewInstanceFactory builds each inner view model with its no-argument constructor, and the
     * store keeps one instance per class.
     */
    private val record = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[AudioRecordListVM::class.java]
    private val phone = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[MobilePhoneStorageVM::class.java]

    val dataList: MutableList<AudioRecordData> = ArrayList()
    /**
     * These getters are read each time they are called, so observers always attach to the inner
     * view models' own LiveData.
     */
    val dataChanged get() = phone.dataChanged
    val durationTime get() = phone.durationTime
    val currentPositionTime get() = phone.currentPositionTime
    val audioStatusChanged get() = phone.audioStatusChanged
    val currentAudioStartTime get() = phone.currentAudioStartTime
    val timeChanged get() = record.timeChanged
    /**
     * Receives each report at once, before the database write that follows it.
     */
    val statusChanged = MutableLiveData<RecordTransStatus>()
    /**
     * Posted from the IO coroutine in loadSingleData(). It is null when no record matches the
     * time.
     */
    val singleDataChanged = MutableLiveData<AudioRecordData?>()
    /** The record type to open the live-text screen with, once the earphone may start. */
    val startAudio = MutableLiveData<Int>()

    /**
     * The screen fills this list. addDownloadData() sums the lengths into mTotalLength and gives
     * the download manager a copy of the list.
     */
    val mRecordList: MutableList<AudioRecordProperties> = ArrayList()
    var mDialog: DownloadFileDialog? = null
    /**
     * Set from status 1 of the download listener and reset to 0 on status 2 or on all complete.
     */
    var mCurrentLength = 0
    var mTotalLength = 0

    /**
     * Plain screen state with no logic of its own; the getters and setters below only read and
     * write these flags.
     */
    private var newOncreate = true
    private var listComplete = true
    private var initDownloadList = false
    private var supportBoxRecord = false
    private var recordGestureChanged = false
    /** Set once the earphone answers the record configuration (config 112). */
    private var supportQueryGesture = false

    /**
     * The order matters: record.attach() sets the current device model first, and that model is
     * then copied to phone and handed to the download manager.
     */
    override fun attach(savedInstanceState: Bundle?) {
        record.attach(savedInstanceState)
        setCurrentDeviceModel(record.currentDeviceModel)
        AudioRecordDownloadManager.init(record.currentDeviceModel)
        AudioTransManager.instance.addCallBack { status, time, objName, contentList ->
            val it = RecordTransStatus(status, time, objName, contentList)
            statusChanged.value = it
            // The result page reloads the record on trans_change, so the new status is stored first,
            // one report after the other in the order they came.
            io(CoroutineStart.UNDISPATCHED) {
                transLock.withLock {
                    val records = DeviceSettingsDatabase.getInstance().audioRecordDao
                    // A report whose time has no stored record changes nothing in the database,
                    // but it is still broadcast on trans_change.
                    records.queryAudioRecord(time)?.let { r ->
                        r.status = status
                        r.fdsName = objName ?: r.fdsName
                        r.contentList = contentList ?: r.contentList
                        records.update(r)
                    }
                    // Sent inside the lock and after the update, so a listener that reloads the
                    // record finds the new status.
                    main { LiveDataBus.get().with("trans_change", RecordTransStatus::class.java).value = it }
                }
            }
        }
    }

    /**
     * Removes the download listener that startDownLoad() set, then clears the inner view models
     * through the store.
     */
    override fun onCleared() {
        super.onCleared()
        AudioRecordDownloadManager.removeListener()
        store.clear()
    }

    fun getCurrentDeviceModel(): DeviceModel? = record.currentDeviceModel

    /**
     * Each inner view model keeps its own copy, so the model must be set here to keep them in
     * step.
     */
    fun setCurrentDeviceModel(model: DeviceModel?) {
        record.currentDeviceModel = model
        phone.currentDeviceModel = model
    }

    /**
     * Asks the earphone for the given config ids. Nothing is sent, and no error is raised, when
     * there is no device or it is disconnected. For example, requestData() sends 68, 70, 69 and
     * 112 in a single call.
     */
    private fun config(vararg id: Int) {
        val model = getCurrentDeviceModel()
        if (model?.isDeviceConnected == true) IDeviceSetting.getInstance().updateDeviceConfig(model.deviceInfo, *id)
    }

    fun requestData() {
        config(68, 70, 69, 112)
        // Codec config 86 is requested only when the download manager reports that the earphone
        // supports the codec query.
        if (AudioRecordDownloadManager.isSupportQueryCodec()) config(86)
        loadDbRecordData()
    }

    fun loadVoiceStatus() = config(68)
    fun loadHeadSetRecordData() = config(70, 69)
    fun loadRecordList() = config(69)
    fun loadTimeStatus() = config(70)
    fun loadGestureData() = config(113)

    fun refreshBattery() {
        val model = getCurrentDeviceModel()
        if (model?.isDeviceConnected == true) IDeviceSetting.getInstance().getElectricInfo(model.deviceInfo)
    }

    private fun vid() = getCurrentDeviceModel()?.vid
    private fun pid() = getCurrentDeviceModel()?.pid
    fun isN75Device() = isN75(vid(), pid())
    fun isO71Device() = isO71(vid(), pid())
    fun isO74Device() = isO74(vid(), pid())
    fun isQ74uDevice() = isQ74u(vid(), pid())

    /** The switches of the record settings page (RecordSettingVM), on unless turned off. */
    private fun setting(key: String): Boolean {
        // The preference key is the prefix followed by the device address, for example
        // record_guide_ plus the address. With no current device, or with no stored value, the
        // result is true.
        return DeviceSettingsPreference.getValue(key + (getCurrentDeviceModel()?.address ?: return true), true) ?: true
    }

    fun isGuideOpen() = setting("record_guide_")
    fun isRealTimeOpen() = setting("record_realtime_")

    fun isNewOncreate() = newOncreate
    fun setNewOncreate(value: Boolean) { newOncreate = value }
    fun isListComplete() = listComplete
    fun setListComplete(value: Boolean) { listComplete = value }
    fun getInitDownloadList() = initDownloadList
    fun setInitDownloadList(value: Boolean) { initDownloadList = value }
    /**
     * Setting the box-record flag also marks that the record configuration has been answered;
     * nothing in this class resets that mark.
     */
    fun setSupportBoxRecord(value: Boolean) { supportBoxRecord = value; supportQueryGesture = true }
    fun isSupportQueryGestureChangesConfig() = supportQueryGesture
    fun setRecordGestureChanged(value: Boolean) { recordGestureChanged = value }
    fun isRecordGestureChanged() = recordGestureChanged

    // Recording on the earphone (config 75: operation 1 starts with the record type, 2 stops) and its timer.
    fun isAudioRecording() = record.isAudioRecording
    fun setAudioRecording(value: Boolean) { record.isAudioRecording = value }
    fun getRecordTime() = record.recordTime
    fun setRecordTime(value: Int) { record.recordTime = value }
    fun startTimer() = record.startTimer()
    fun stopTimer() = record.stopTimer()
    fun timeToString(time: Int) = record.timeToString(time)

    /**
     * Ignored while the inner view model reports a recording in progress, so a second start is not
     * sent.
     */
    fun startRecord(recordId: Int) {
        if (!record.isAudioRecording) record.startRecord(recordId)
    }

    fun stopRecord() {
        if (record.isAudioRecording) record.startRecord()
    }

    /** The check is made over the link, so it needs a connected earphone. */
    fun isSupportCanStartRecord() = getCurrentDeviceModel()?.isDeviceConnected == true

    /** The live-text screen starts unless the earphone reports a recording of its own (config 68). */
    fun isCanStartRecord(recordId: Int) {
        // If the inner view model knows of a recording, a toast blocks the start. Otherwise
        // startAudio carries the record type to its observer.
        if (record.isAudioRecording) ToastUtil.showToast(R.string.device_settings_audio_start_fail_recording)
        else startAudio.value = recordId
    }

    // The earphone's recordings, downloaded one after the other; progress goes to "list_download_status".
    fun initCodec(config: AudioCodecConfig) = AudioRecordDownloadManager.initCodec(config)

    /**
     * False only while the codec query is supported and no codec config has arrived yet. Earphones
     * that don't support the query get the default codec that startDownLoad() sets.
     */
    fun getInitDecodeStatus() =
        !AudioRecordDownloadManager.isSupportQueryCodec() || AudioRecordDownloadManager.audioCodecConfig != null

    fun addDownloadData() {
        // mTotalLength is the sum of every queued record length; for example, records of 100, 200
        // and 300 give 600. toList() hands over a snapshot, so later edits to mRecordList do not
        // change the queue.
        mTotalLength = mRecordList.sumOf { it.recordLength }
        AudioRecordDownloadManager.addAllDownloadData(mRecordList.toList())
    }

    /**
     * A connected earphone is required. Without one, a toast is shown and nothing is queued or
     * started.
     */
    fun startDownLoad() {
        if (getCurrentDeviceModel()?.isDeviceConnected != true) {
            ToastUtil.showToast(R.string.device_settings_device_not_connected)
            return
        }
        if (!AudioRecordDownloadManager.isSupportQueryCodec()) AudioRecordDownloadManager.initDefaultCodec()
        // Status 1 carries the size so far, with null counted as 0. Status 2 and all complete
        // reset it. Every status, including any not handled here, is broadcast on
        // list_download_status.
        AudioRecordDownloadManager.setListener { status, size ->
            when (status) {
                1 -> mCurrentLength = size ?: 0
                AudioRecordDownloadManager.STATUS_ALL_COMPLETE, 2 -> mCurrentLength = 0
            }
            LiveDataBus.get().with("list_download_status", Int::class.java).value = status
        }
        AudioRecordDownloadManager.downloadRequest()
    }

    // The phone's recordings: list, transcription, playback and sharing.
    fun loadDbRecordData() = phone.loadData()

    fun loadSingleData(time: Long) {
        // Reads on the IO dispatcher and uses postValue, because the value is set from a
        // background thread.
        io { singleDataChanged.postValue(DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time)) }
    }

    fun updateStatusDB(data: AudioRecordData) = phone.updateStatusDB(data)
    fun getStatus(list: List<AudioRecordData>) = phone.getStatus(list)
    fun postTransTask(time: Long, recordFormat: Int?) = phone.postTransTask(time, recordFormat)
    fun requestTransResult() = phone.requestTransResult()
    fun stopRequest() = phone.stopRequest()

    /**
     * Looks for the file in the app's external AudioRecordData folder, named by the record's date
     * string and the extension for its format. The database is not consulted.
     */
    fun exists(time: Long, recordFormat: Int?) = File(
        getApplication().getExternalFilesDir("/AudioRecordData"),
        "${TimeUtils.getDateString(time)}.${getRecordFormatString(recordFormat)}"
    ).exists()

    fun initMediaSource(time: Long, recordFormat: Int?) = phone.initMediaSource(time, recordFormat)
    fun play() = phone.play()
    fun pause() = phone.pause()
    fun stop() = phone.stop()
    fun isPlaying() = phone.isPlaying()
    /**
     * The inner player takes a Long position, so the Int from the seek bar is widened.
     */
    fun seekTo(position: Int) = phone.seekTo(position.toLong())
    fun setTouchSeekBar(touch: Boolean) { phone.isTouchSeekBar = touch }
    fun deleteRecordFile(data: AudioRecordData?) = phone.deleteRecordFile(data)
    fun shared(context: Context, path: String?) = phone.shared(context, path)
    fun reportBtnClick(type: Int) = phone.reportBtnClick(type)
}

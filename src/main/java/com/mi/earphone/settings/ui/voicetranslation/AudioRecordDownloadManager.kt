/*
 * Downloads queued audio recordings from an earphone over the big-data channel and saves each one
 * as an .m4a file plus a database row. Callers call init first, then initCodec or
 * initDefaultCodec, setListener, addAllDownloadData and downloadRequest. Packages from
 * downloadStatus go to a decoder whose id is audioCodec; decodeData passes its PCM to encoder 3 on
 * the main thread, and encodeData writes the encoder output to the file. When the encoder reports
 * its end, the record is saved and the next queued record is requested. All of this works through
 * shared singleton state, so only one record is in flight at a time.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Handler
import android.os.Looper
import com.mi.earphone.audio.codec.CodecConfig
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.bigdata.NotifyBean
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioRecordProperties
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.cache.AsyncAudioFileWriter
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.model.AudioCodecInfo
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import java.io.File
import java.util.LinkedList

object AudioRecordDownloadManager {
    const val TAG = "AudioRecordDownloadManager"
    /**
     * Sent to the listener when a transfer-end notice arrives and the queue is already empty. The
     * listener's first argument also receives the raw statuses 1 (progress) and 2 (failure).
     */
    const val STATUS_TRANSPORT_FINISH = 100
    /**
     * Sent after the last queued record has been encoded and saved.
     */
    const val STATUS_ALL_COMPLETE = 101


    /**
     * FIFO queue of records still to fetch. addAllDownloadData replaces it, and downloadRequest
     * polls from its head.
     */
    private val downloadList = LinkedList<AudioRecordProperties>()

    /**
     * Set to true by downloadRequest. It is set back to false only on a failure notice or when
     * encodeData finds the queue empty.
     */
    var transmitting = false

    private var mCurrentDownloadData: AudioRecordProperties? = null
    /**
     * Non-zero only when createAudioFileWriterIfNeed replaced a 1970 start time with the current
     * time. saveDb then stores that same time so the row matches the file name.
     */
    private var mCurrentDownloadTime: Long = 0L
    var deviceModel: DeviceModel? = null
    private var audioFile: AsyncAudioFileWriter? = null
    private var audioRawFile: AsyncAudioFileWriter? = null

    private var codecInfo: AudioCodecInfo? = null
    private var callCodecInfo: AudioCodecInfo? = null
    private var mediaCodecInfo: AudioCodecInfo? = null

    const val AUDIO_FORMAT_OGG = 1
    const val AUDIO_FORMAT_M4A = 2
    /**
     * Codec id passed to the audio codec for decoding. A negative value makes registerCodecIfNeed
     * skip starting any codec.
     */
    private var audioCodec = -1
    private var isCodecInProgress = false
    var audioCodecConfig: AudioCodecConfig? = null
        private set
    private var statusListener: ((Int?, Int?) -> Unit)? = null
    /**
     * Running byte count reported to the listener. It is reset only by downLoadFinish, so within a
     * batch it keeps adding up across records.
     */
    private var mCurrentLength = 0
    private var mSingleRecordLength = 0
    private val dataByteList = mutableListOf<ByteArray>()
    /**
     * Main-thread handler that decodeData posts to, so encoder input arrives in order on one
     * thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Must run before initCodec, because initCodec dereferences deviceModel with !! when the
     * config has an ambient scene.
     */
    fun init(deviceModel: DeviceModel?) {
        this.deviceModel = deviceModel
        registerBigDataCallBack()
    }


    /**
     * Selects OGG codec info without a device config. The call and media variants keep whatever
     * values they already had.
     */
    fun initDefaultCodec() {
        audioCodec = AUDIO_FORMAT_OGG
        codecInfo = AudioCodecInfo.getOGG()
    }

    /**
     * Stores the config and builds codec info for each scene present in codecHeaderMap. Call and
     * media variants are built only when an ambient scene exists; otherwise all three fields keep
     * their previous values. Any format other than 1 or 2 maps to -1, which disables decoding.
     */
    fun initCodec(config: AudioCodecConfig) {
        this.audioCodecConfig = config
        // maps the device record format to the codec id used by the audio codec
        audioCodec =  when (config.format) {
            // Example: format 1 (OGG) maps to codec id 4, and format 2 (M4A) maps to codec id 1.
            AUDIO_FORMAT_OGG -> 4
            AUDIO_FORMAT_M4A -> 1
            else -> -1
        }

        val codecHeaderMap = config.codecHeaderMap
        val ambientSceneKey = if (codecHeaderMap.containsKey("ambient_scene")) codecHeaderMap["ambient_scene"] else null
        val callSceneKey = if (codecHeaderMap.containsKey("call_scene")) codecHeaderMap["call_scene"] else null
        val mediaSceneKey = if (codecHeaderMap.containsKey("media_scene")) codecHeaderMap["media_scene"] else null

        if (ambientSceneKey != null ) {
            codecInfo = AudioCodecInfo(
                deviceModel!!.address, ambientSceneKey.formatTag
                , ambientSceneKey.sampleRate, ambientSceneKey.channels
                , ambientSceneKey.bits, ambientSceneKey.frameBps, ambientSceneKey.frameDuration
                , ambientSceneKey.frameSize, ambientSceneKey.decFrameSize)
            if (callSceneKey != null) {
                callCodecInfo  = AudioCodecInfo(
                    deviceModel!!.address, callSceneKey.formatTag
                    , callSceneKey.sampleRate, callSceneKey.channels
                    , callSceneKey.bits, callSceneKey.frameBps, callSceneKey.frameDuration
                    , callSceneKey.frameSize, callSceneKey.decFrameSize)
            }
            if (mediaSceneKey != null) {
                mediaCodecInfo = AudioCodecInfo(
                    deviceModel!!.address, mediaSceneKey.formatTag
                    , mediaSceneKey.sampleRate, mediaSceneKey.channels
                    , mediaSceneKey.bits, mediaSceneKey.frameBps, mediaSceneKey.frameDuration
                    , mediaSceneKey.frameSize, mediaSceneKey.decFrameSize
                )
            }
        }
    }
    /**
     * Removes the handler before adding it, so repeated init calls do not stack the same handler.
     */
    private fun registerBigDataCallBack() {
        unRegisterBigDataCallBack()
        IDeviceSetting.getInstance().bigDataTramsfer().registerCallBack(::downloadStatus)

    }

    private fun unRegisterBigDataCallBack() {
        IDeviceSetting.getInstance().bigDataTramsfer().removeCallBack(::downloadStatus)
    }

    /**
     * Handles every big-data notice, but acts only on scene 2, the scene downloadRequest asks for,
     * and only when a recordId is present. Status 0 ends a transfer, 1 carries data and 2 reports
     * failure.
     */
    private fun downloadStatus(notifyBean: NotifyBean) {
        Logger.i(
            TAG, "downloadStatus recordId=" + notifyBean.recordId + " status=" + notifyBean.status,
            "sceneId=", notifyBean.sceneId, "source=", notifyBean.source,
            "dataLength=", notifyBean.data?.size, "failedReason=",notifyBean.failedReason
        )

        val sceneId = notifyBean.sceneId
        val recordId = notifyBean.recordId
        val status = notifyBean.status
        val data = notifyBean.data

        if (sceneId == null || sceneId != 2) {
            Logger.i(TAG, "not download scene")
            return
        }

        if (recordId != null) {
            when (status) {
                // Ends the decoder's input with an empty, final package. The .m4a file is not
                // closed here; encodeData closes it once the encoder drains.
                0 -> {
                    // The queue is polled before each request, so empty here means this was the
                    // last record.
                    if (downloadList.isEmpty()) {
                        downLoadFinish()
                        statusListener?.invoke(STATUS_TRANSPORT_FINISH, null)
                    }
                    audioCodec?.let {
                        IAudioSetting.getInstance().audioCodec.inputData(
                            it, byteArrayOf(), true
                        )
                    }
                    audioRawFile?.close()
                }

                1 -> {
                    if (data == null) {
                        return
                    }
                    // On N75/O71 models any 112-byte package is dropped and not decoded.
                    if (isFirstPackageForN75AndO71(data)) {
                        return
                    }
                    // devices without codec query prefix each package with a header whose length is at byte 26
                    val fixData = if (!isSupportQueryCodec()
                            && data.size > 26
                        ) {
                            // Example: if byte 26 holds 10, the first 37 bytes (27 plus 10) are
                            // cut and the rest is decoded.
                            data.copyOfRange(ByteUtil.byteToInt(data[26]) + 27, data.size)
                        } else {
                            data
                        }

                    mCurrentLength += fixData.size
                    audioCodec?.let {
                        IAudioSetting.getInstance().audioCodec.inputData(it, fixData)
                        // The raw writer exists only on the dev channel and receives the
                        // header-stripped bytes.
                        audioRawFile?.write(fixData.copyOf())
                    }
                    Logger.d(
                        TAG, "STATUS_TRANSFERING mCurrentLength=$mCurrentLength,mSingleRecordLength=${mSingleRecordLength}"
                    )
                    statusListener?.invoke(1, mCurrentLength)
                }

                // On failure the files are closed, the codecs are stopped and the listener gets 2.
                // The rest of the queue is kept but is not requested again automatically.
                2 -> {
                    Logger.i(TAG, "failed retry download $mCurrentDownloadData")
                    audioFile?.close()
                    audioRawFile?.close()
                    unregisterCodecIfNeed()
                    downLoadFinish()
                    statusListener?.invoke(2, null)
                    transmitting = false
                }
            }
        }

    }

    private fun downLoadFinish() {
        mCurrentLength = 0
    }

    /**
     * Reports an analytics click for the current record, using -1 for any missing field. Nothing
     * is sent if the base map is null.
     */
    private fun reportRecordDownload() {
        val map = getBaseReportParamsMap("887.6.0.1.38302")?.apply {
            put("name", "earphone_record_store_click")
            put("day", mCurrentDownloadData?.recordStart ?: -1L)
            put("duration_sec", mCurrentDownloadData?.recordTime ?: -1)
            put("type", mCurrentDownloadData?.recordType ?: -1)
        }
        map?.let {
            IOnetrack.getInstance()
                .reportData("click_v3", map)
        }
    }

    /**
     * Starts the decoder and encoder 3 for one record, chaining their outputs through decodeData
     * and encodeData. Without codecInfo nothing is started, and the record's packages are still
     * fed to the codec id.
     */
    private fun registerCodecIfNeed(recordType: Int) {
        if (codecInfo == null) {
            return
        }
        var codecConfig = CodecConfig(
            codecInfo!!.frameSize,
            codecInfo!!.frameDuration,
            codecInfo!!.sampleRate,
            codecInfo!!.frameBps
        )

        // The per-type configs are used only when both call and media info exist. Record type 1
        // picks the call config, type 2 picks media, and anything else keeps the ambient config.
        if (callCodecInfo != null && mediaCodecInfo != null) {
                callCodecInfo.let{
                    mediaCodecInfo.let { it ->
                        codecConfig = when (recordType) {
                            1 -> {CodecConfig(
                                callCodecInfo!!.frameSize,
                                callCodecInfo!!.frameDuration,
                                callCodecInfo!!.sampleRate,
                                callCodecInfo!!.frameBps
                            )}
                            2 -> {CodecConfig(
                                mediaCodecInfo!!.frameSize,
                                mediaCodecInfo!!.frameDuration,
                                mediaCodecInfo!!.sampleRate,
                                mediaCodecInfo!!.frameBps
                            )}
                            else -> codecConfig
                        }
                    }
                }
        }

        Logger.i(
            TAG, "recordType = " + recordType + " , audioCodec=" + audioCodec + ",codecConfig is {sampleRate: "
                    + codecConfig.sampleRate.toString() + " , frameDuration : "
                    + codecConfig.frameDuration + " , frameKps : "
                    + codecConfig.frameKps + " , frameSize: " + codecConfig.frameSize + "}"
        )
        // Logging happens before this check, so a disabled codec still leaves a trace of the
        // chosen config.
        if (audioCodec < 0) {
            return
        }
        isCodecInProgress = true
        audioCodec?.let {
            IAudioSetting.getInstance().audioCodec.startDecoder(
                it, codecConfig
            ) { status, aacdata, strData, listData ->
                decodeData(status, aacdata)
            }
        }
        IAudioSetting.getInstance().audioCodec.startEncoder(
            3, codecConfig
        ) { status, aacdata, strData ->
            encodeData(status, aacdata)
        }
    }

    /**
     * Stops the decoder and encoder 3, but only once registerCodecIfNeed has set
     * isCodecInProgress.
     */
    fun unregisterCodecIfNeed() {
        Logger.i(TAG, "unregisterCodecIfNeed $isCodecInProgress$audioCodec")
        if (isCodecInProgress) {
            audioCodec?.let {
                IAudioSetting.getInstance().audioCodec.stopDecoder(
                    it
                )
            }
            IAudioSetting.getInstance().audioCodec.stopEncoder(
                3
            )
        }
    }

    /**
     * Status 1 forwards PCM to encoder 3, and status 0 forwards the end-of-stream flag. Other
     * statuses are ignored. Posting to the main handler keeps the end flag behind any PCM already
     * queued.
     */
    private fun decodeData(status: Int?, pcmdata: ByteArray?) {
        Logger.d(TAG, "pcmdata status=$status ${pcmdata?.size}")
        when (status) {
            1 -> {
                pcmdata?.let {
                    handler.post {
                        IAudioSetting.getInstance().audioCodec.inputData(
                            3, pcmdata
                        )
                    }
                }
            }

            0 -> {
                handler.post {
                    IAudioSetting.getInstance().audioCodec.inputData(
                        3, byteArrayOf(), true
                    )
                }
            }
        }
    }

    /**
     * Opens the .m4a writer for the current record, named after the record's date string in the
     * AudioRecordData directory. A record that yields the same date string replaces the earlier
     * file.
     */
    private fun createAudioFileWriterIfNeed() {
        Logger.i(TAG, "create audio file ")
        mCurrentDownloadTime = 0L
        // recordStart is treated as seconds. If TimeUtils sees it as a 1970 time, the current time
        // in seconds is used and remembered instead.
        val timeSecond = if (TimeUtils.isTimestampIn1970(mCurrentDownloadData?.recordStart ?: 0L)) {
            (System.currentTimeMillis() / 1000).also { mCurrentDownloadTime = it }
        } else {
            mCurrentDownloadData?.recordStart ?: 0L
        }

        val fileDate = TimeUtils.getDateString(timeSecond.toLong())
        val fileName = "$fileDate.m4a"

        Logger.i(TAG, "saveFile fileName=$fileName")
        val dirFile = application.getExternalFilesDir("/AudioRecordData")
        if (dirFile != null && !dirFile.exists()) {
            dirFile.mkdir()
        }

        val fileObj = File(dirFile, fileName)
        if (fileObj.exists()) {
            fileObj.delete()
        }
        fileObj.createNewFile()
        audioFile = AsyncAudioFileWriter(fileObj)
        // Dev builds also keep the undecoded bytes in a file with the same date name and no
        // extension.
        if (AppUtil.isDevChannel) {
            val rawFileObj = File(dirFile, fileDate)
            if (rawFileObj.exists()) {
                rawFileObj.delete()
            }
            audioRawFile = AsyncAudioFileWriter(rawFileObj)
        }
    }

    /**
     * Status 1 appends an encoded chunk to the .m4a file. Status 0 finishes the record: it closes
     * the file, stops the codecs, saves the row on an IO thread and then, on the main thread,
     * either requests the next record or reports completion.
     */
    private fun encodeData(status: Int?, aacdata: ByteArray?) {
        Logger.d(TAG, "aacdata status=$status ${aacdata?.size}")
        when (status) {
            1 -> {
                aacdata?.let {
                    audioFile?.write(it)
                }
            }

            0 -> {
                audioFile?.close()
                unregisterCodecIfNeed()
                io {
                    saveDb(AUDIO_FORMAT_M4A)
                    main {
                        if (downloadList.isNotEmpty()) {
                            downloadRequest()
                        } else {
                            statusListener?.invoke(STATUS_ALL_COMPLETE, null)
                            transmitting = false
                        }
                    }

                }

            }

        }
    }

    /**
     * Despite its name, this checks every package's size, not only the first one.
     */
    private fun isFirstPackageForN75AndO71(data: ByteArray?) : Boolean{
        return !isSupportQueryCodec() && data != null && data.size == 112
    }

    /**
     * Inserts a row with status 4 and scene 4 for the current record, tagged with the given
     * format. Insert errors are logged and swallowed, so the download chain still moves on.
     */
    internal suspend fun saveDb(recordFormat: Int) {
        val recordData = mCurrentDownloadData?.copy(recordFormat = recordFormat)
        // Uses the same time that named the file: the substituted current time if there was one,
        // otherwise recordStart.
        val timestamp = if (mCurrentDownloadTime == 0L) {
            mCurrentDownloadData?.recordStart ?: 0L
        } else {
            mCurrentDownloadTime
        }
        Logger.i(TAG, "saveDb recordFormat $recordFormat    $timestamp")
        val audioRecordData = AudioRecordData(
            time = timestamp,
            address = deviceModel?.address ?: "",
            status = 4,
            title = when(mCurrentDownloadData?.recordType) {
                // Title by record type: 1 gets the audio title, 2 gets the video-record title, and
                // anything else gets the live-record title.
                1 -> getString(R.string.device_settings_audio_title)
                2 -> getString(R.string.device_settings_audio_video_record)
                else -> getString(R.string.device_settings_audio_live_record)
            },
            recordData = recordData
        )
        audioRecordData.scene = 4
        try {
            DeviceSettingsDatabase.getInstance().audioRecordDao.insert(audioRecordData)
        } catch (e: Exception) {
            Logger.e(TAG, "saveDb insert ${e.stackTraceToString()}")
        }

    }

    fun setListener(listener: (Int?, Int?) -> Unit) {
        statusListener = listener
    }

    fun removeListener() {
        statusListener = null
    }

    /**
     * Replaces the whole queue. It does not start a download.
     */
    fun addAllDownloadData(dataList: List<AudioRecordProperties>) {
        downloadList.clear()
        downloadList.addAll(dataList)
    }

    /**
     * Takes the next record and prepares its codecs and output file before asking the device to
     * send it, so the first packages have somewhere to go. An empty queue leaves transmitting
     * unchanged.
     */
    fun downloadRequest() {
        if (downloadList.isEmpty()) {
            return
        }
        transmitting = true
        mCurrentDownloadData = downloadList.poll()
        if (mCurrentDownloadData == null) {
            unregisterCodecIfNeed()
            return
        }
        registerCodecIfNeed((mCurrentDownloadData!!.recordType))
        dataByteList.clear()
        mSingleRecordLength = 0
        createAudioFileWriterIfNeed()
        // Scene 2 here matches the only scene downloadStatus accepts.
        IDeviceSetting.getInstance().bigDataTramsfer().sendStartRequest(
            deviceModel?.deviceInfo, mCurrentDownloadData?.recordId, 2, mCurrentDownloadData?.recordSource
        )
        reportRecordDownload()
    }

    /**
     * Resets codec state and the listener, drops pending encoder posts and stops receiving
     * notices. It leaves the queue and any open files untouched, and init must run again before
     * further downloads.
     */
    fun clear() {
        codecInfo = null
        callCodecInfo = null
        mediaCodecInfo = null
        audioCodec = -1
        removeListener()
        handler.removeCallbacksAndMessages(null)
        unRegisterBigDataCallBack()
    }

    /**
     * Returns false only for N75 and O71 vid/pid pairs, which need header stripping and the
     * 112-byte package skip.
     */
    fun isSupportQueryCodec(): Boolean {
        return !(isN75(deviceModel?.vid, deviceModel?.pid)
                || isO71(deviceModel?.vid, deviceModel?.pid))
    }
}

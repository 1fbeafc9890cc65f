/*
 * Runs one live simultaneous-translation session, from headset audio to a saved, displayed
 * transcript. Audio frames from the headset recorder arrive through the OnRecordChangeListener
 * callbacks. onRecording forwards them to the translation engine, and the engine's results come
 * back through callback, which posts them to a main-looper handler. receiveTranscription and
 * updateShowData then merge each result into meetingBean, persist it and publish it through
 * LiveData. recordStarted must run before audio flows, because it opens the audio file and the
 * storage record, starts the engine and registers the callback. recordEnd or onCleared tear these
 * down again, and dotEffectRunnable animates trailing dots on the newest message every 500 ms in
 * between.
 */
package com.mi.earphone.settings.translate.simultaneous

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.cache.AudioFileManager
import com.mi.earphone.settings.cache.IRealtimeDataStorage
import com.mi.earphone.settings.cache.RealtimeDatabaseStorage
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.recoder.HeadSetRealtimeRecorder
import com.mi.earphone.settings.recoder.OnRecordChangeListener
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.OverlayService
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.util.AudioTrackPlayer
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.mi.earphone.superaivs.data.SuperTranslationAudioData
import com.mi.earphone.superaivs.data.SuperTranslationResult
import com.mi.earphone.superaivs.di.IAivsTranslateCallBack
import com.mi.earphone.superaivs.di.ISuperAivsTranslate
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.log.Logger

class SimultaneousTranslateVM : AbsViewModel(), OnRecordChangeListener {
    /**
     * Stamped as the speakerId of every result item that receiveTranscription builds.
     */
    private var currRoleId: Int = 0
    /**
     * Decides whether onDataSave publishes saveFinish. stopRecord and recordEnd set it before
     * anything that may trigger a save.
     */
    private var receiveSaveEvent: Boolean = true

    /**
     * Read as language codes by initData, updateShowData and recordStarted. updateLanguage writes
     * them with postValue, so a read made straight after an update can still see the old language.
     */
    val _originalLanguage = MutableLiveData<LanguageEntity>(LanguageEntity.Chinese)
    val _translateLanguage = MutableLiveData<LanguageEntity>(LanguageEntity.English)

    val dataChanged = MutableLiveData<MeetingBean>()

    var deviceModel: DeviceModel? = TranslateUtil.currentDeviceModel

    var dataStorage: IRealtimeDataStorage = RealtimeDatabaseStorage.instance
    var isAudioRecording: Boolean = false
    var dataList = ArrayList<TalkBean>()

    val timeChanged = MutableLiveData<Int>()
    val saveFinish = MutableLiveData<Boolean>()
    val startSuccess = MutableLiveData<Boolean>(true)
    val stopSuccess = MutableLiveData<Boolean>(true)

    var isShowGuideDialog = false
    val sentenceAdded = MutableLiveData<String>()

    var isFirstShowSelectTypeDialog = true
    var isShowSelectTypeDialog = false

    var meetingBean: MeetingBean? = null
    var lastMessageBean: MessageBean? = null

    /**
     * Shared cycle counter for getSuffixDot. It stays in 0..2, so it advances once per
     * getEffectContent call.
     */
    private var suffixDotCount = 1

    /**
     * Main-looper handler. Engine results and the dot animation both run on it, so meetingBean is
     * mutated from one thread.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    var recordType: Int? = null

    // 倍速下标
    private var currentSpeedPosition = 2
    /**
     * Checked on every TTS chunk. init loads it from the per-device preference, and switchTts
     * changes it.
     */
    var playTts = true
    /**
     * Volatile because these flags are read from callbacks, such as the engine start result, as
     * well as from the ViewModel's own calls.
     */
    @Volatile
    var recordFinish = false
    @Volatile
    var isRunning = true
    @Volatile
    private var isActive = true

    /**
     * Appends one to three dots and advances the shared counter, so consecutive calls get
     * different suffixes. For example, with the counter at 1, "hi" becomes "hi..".
     */
    private fun getEffectContent(content: String): String {
        return content + getSuffixDot()
    }

    private fun getSuffixDot(): String {
        // Traced from the initial 1, successive calls give 2 "..", 0 "..." and 1 ".".
        suffixDotCount = (suffixDotCount + 1) % 3
        when (suffixDotCount) {
            0 -> {
                return "..."
            }

            1 -> {
                return "."
            }

            2 -> {
                return ".."
            }

        }
        // The modulo keeps the counter in 0..2, so this fallback is not reached.
        return ""
    }

    /**
     * Rebuilds meetingBean from the stored audio record, using the current language codes. It then
     * starts the dot animation even when storage returns no record.
     */
    private fun initData() {
        val realtimeTranscriptionAudioRecord: AudioRecordData? = dataStorage.getAudioRecord()
        realtimeTranscriptionAudioRecord?.let { aiDataBean ->
            var talkBean_: TalkBean? = null
            meetingBean = MeetingBean(
                aiDataBean.time,
                aiDataBean.address,
                aiDataBean.status,
                aiDataBean.title,
                aiDataBean.recordData,
                aiDataBean.fdsName,
                scene = aiDataBean.scene,
                isContentEdit = aiDataBean.isContentEdit,
                isTranslate = aiDataBean.isTranslate,
                lang = _originalLanguage.value?.code,
                translateLang = _translateLanguage.value?.code
            )
            if (!aiDataBean.contentList.isNullOrEmpty()) {
                aiDataBean.contentList?.forEach {
                    // Consecutive entries with the same speakerId share one TalkBean. For example,
                    // speakers 0,0,1,0 give three TalkBeans.
                    if (talkBean_ == null || talkBean_!!.speakerId != it.speakerId) {
                        talkBean_ = TalkBean(it.speakerId, it.userName)
                        meetingBean?.talkList?.add(talkBean_!!)
                    }
                    talkBean_?.msgList?.add(
                        MessageBean(
                            it.start_time,
                            it.end_time,
                            getEffectContent(it.content)
                        )
                    )
                }

            } else {
                // With no stored content, seeds one empty talk whose placeholder message becomes
                // lastMessageBean, so the animation has something to animate.
                talkBean_ = TalkBean(0, "")
                lastMessageBean = MessageBean(0, 0, getEffectContent(""))
                talkBean_!!.msgList.add(lastMessageBean!!)
                meetingBean?.talkList?.add(talkBean_!!)
            }
            dataChanged.postValue(meetingBean)

        }
        mHandler.postDelayed(dotEffectRunnable, 500)
    }

    /**
     * Every 500 ms, rewrites lastMessageBean as its raw text plus a cycling ".", ".." or "...",
     * then republishes meetingBean. It always reschedules itself, so it runs until updateShowData,
     * recordEnd or onCleared removes it.
     */
    private val dotEffectRunnable = object : Runnable {
        private var dotStr: String = ""
        override fun run() {
            lastMessageBean?.run {
                dotStr = when (dotStr.length) {
                    0 -> {
                        "."
                    }

                    1 -> {
                        ".."
                    }

                    2 -> {
                        "..."
                    }

                    else -> {
                        "."
                    }
                }


                // A missing raw text counts as empty, so the placeholder shows only the dots.
                content = (rawContent ?: "") + dotStr
                translation = (rawTranslation ?: "") + dotStr
                dataChanged.postValue(meetingBean)

            }
            mHandler.postDelayed(this, 500)

        }
    }
    private val headSetRecorder = HeadSetRealtimeRecorder()
    private val audioFileManager = AudioFileManager()
    private lateinit var player: AudioTrackPlayer
    init {
        // The recorder's callbacks land in this ViewModel's onRecordTranscode, onRecording,
        // onStartFail and onStopFail.
        headSetRecorder.setOnRecordChangeListener(this)
        dataStorage.setDeviceModel(deviceModel)
        // Storage completion is routed to onDataSave, which respects receiveSaveEvent.
        dataStorage.setProcessListener {
            onDataSave()
        }
        // The key is built from the device address. The "== true" comparison turns a null
        // preference into false.
        playTts = DeviceSettingsPreference.getTranslateValue("TRANSLATE_TTS_STATE" + getAddress(), true) == true
        player = AudioTrackPlayer(16000, 4, 2)
    }

    private fun onDataSave() {
        if (receiveSaveEvent) {
            saveFinish.postValue(true)
        }
    }

    /**
     * Only translateResult and translateTtsData act. Results are hopped onto the main handler
     * before they touch shared state.
     */
    private val callback = object : IAivsTranslateCallBack {
        override fun translateResult(event: SuperTranslationResult) {
            mHandler.post { receiveTranscription(event) }
        }

        override fun translateFirstResult(event: SuperTranslationResult) {

        }

        override fun translateSecondResult(event: SuperTranslationResult) {

        }

        override fun translateTtsData(data: SuperTranslationAudioData) {
            if (!playTts) {
                return
            }

            // Synthesized audio is queued for playback only when playTts is on and recordType
            // equals 3. Chunks with null data are ignored.
            if (recordType != null && recordType == 3) {
                data.data?.run {
                    player.enqueue(this)
                }
            }
        }
    }

    private fun receiveTranscription(response: SuperTranslationResult) {
        val beginOffset = response.beginOffset
        val endOffset = response.endOffset
        // A result lacking either offset yields no item and is dropped entirely.
        val item = if (beginOffset != null && endOffset != null) {
            AsrResultItem(
                0,
                beginOffset,
                "",
                endOffset,
                response.srcStr.trim(),
                response.destStr.trim(),
                response.isTranslationLast
            )
        } else {
            null
        }
        item?.run {
            item.speakerId = currRoleId
            updateShowData(this)
            // Language codes are refreshed on meetingBean before each write, so a language change
            // made mid-session is stored with later sentences.
            meetingBean?.lang = _originalLanguage.value?.code
            meetingBean?.translateLang = _translateLanguage.value?.code
            dataStorage.writeTranscription(
                meetingBean,
                this,
                recordTime
            )
            // Posts the recognized source text, not the translation.
            sentenceAdded.postValue(this.content)
        }
    }

    private fun sendMessage(audioData: ByteArray? = null) {
        run {
            // Null or empty frames never reach the engine. The return leaves sendMessage, because
            // run is inline.
            if (audioData == null || audioData.isEmpty()) {
                return
            }
            ISuperAivsTranslate.getInstance().postASREvent(audioData)

        }
    }

    fun startRecord(codecHeader: MutableMap<String, AudioCodecHeader>? = null, recordId: Int) {
        // Passes fixed flag values with the caller's recordId and codec headers.
        headSetRecorder.startRecord(codecHeader, deviceModel, true, 4.toByte(), recordId, 1.toByte())
    }

    fun stopRecord(receiveSaveEvent: Boolean = true) {
        // Stored before stopping, so a save that completes afterwards sees the caller's choice.
        this.receiveSaveEvent = receiveSaveEvent
        headSetRecorder.stopRecord()
    }


    /**
     * Merges one engine result into the talk list. A non-final message from the same speaker is
     * refined in place, and any other result is appended. The animation is stopped first, and the
     * previous last message is frozen to its raw text so old dots do not linger.
     */
    private fun updateShowData(asrResultItem: AsrResultItem) {
        if (meetingBean == null) {
            return
        }
        meetingBean?.talkList?.run {
            mHandler.removeCallbacks(dotEffectRunnable)
            lastMessageBean?.run {
                content = rawContent ?: ""
                translation = rawTranslation ?: ""
            }

            lastMessageBean = MessageBean(
                asrResultItem.start_time,
                asrResultItem.end_time,
                getEffectContent(asrResultItem.content),
                getEffectContent(asrResultItem.translation),
                asrResultItem.content,
                asrResultItem.translation,
                asrResultItem.isFinal,
                translationType = _originalLanguage.value?.code + _translateLanguage.value?.code
            )
            // For example, with "hel" (not final) followed by "hello" (final), the same
            // MessageBean is updated and marked final. The freshly built message is then
            // discarded, and the next result is appended as a new message.
            if (isNotEmpty() && last().speakerId == asrResultItem.speakerId) {
                val talkBean = last()
                if (talkBean.msgList.isNotEmpty()) {
                    val messageBean = talkBean.msgList.last()
                    if (!messageBean.isFinal) {
                        messageBean.content = getEffectContent(asrResultItem.content)
                        messageBean.rawContent = asrResultItem.content
                        messageBean.translation = getEffectContent(asrResultItem.translation)
                        messageBean.rawTranslation = asrResultItem.translation
                        messageBean.isFinal = asrResultItem.isFinal
                        messageBean.end_time = asrResultItem.end_time
                        messageBean.start_time = asrResultItem.start_time
                        // The code is the source code followed by the target code, concatenated as
                        // strings.
                        messageBean.translationType = _originalLanguage.value?.code + _translateLanguage.value?.code
                        lastMessageBean = messageBean
                    } else {
                        talkBean.msgList.add(lastMessageBean!!)
                    }
                } else {
                    talkBean.msgList.add(lastMessageBean!!)
                }

            } else {
                // A change of speaker always starts a new TalkBean, even if that speaker appeared
                // earlier.
                add(TalkBean(asrResultItem.speakerId, asrResultItem.userName, arrayListOf(lastMessageBean!!)))
                if (size > 1) {
                    // Once more than one talk exists, every talk is renamed by its id. For
                    // example, speakers 0 and 1 become "说话人1" and "说话人2".
                    forEach {
                        it.userName = "说话人" + (it.speakerId + 1)
                    }
                }
            }
            dataChanged.postValue(meetingBean)
            // Restarts the dot animation on the new lastMessageBean.
            mHandler.postDelayed(dotEffectRunnable, 500)
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * Returns "" without a device model, so preference keys fall back to their bare prefix.
     */
    fun getAddress(): String {
        deviceModel?.run {
            return this.address
        }
        return ""
    }

    override fun onCleared() {
        super.onCleared()
        isActive = false
        // Only a session still marked as recording is finished here. A session that recordEnd
        // already closed is skipped.
        if (isAudioRecording) {
            audioFileManager.finish()
            stopTranslationEngine()
        }
        // A session with no elapsed whole second leaves neither a record nor an audio file behind.
        if (isAudioRecording && recordTime <= 0) {
            dataStorage.deleteRecord()
            audioFileManager.deleteFile()
        }
        headSetRecorder.onClear()
        player.stop()
        // This drops pending transcription posts and the dot animation together.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(dotEffectRunnable)
    }


    /**
     * Encoded audio is appended to the file opened in recordStarted.
     */
    override fun onRecordTranscode(byteArray: ByteArray) {
        audioFileManager.writeAudio(byteArray)
    }

    var recordTime: Int = 0
    /**
     * Converts milliseconds to whole seconds. The UI gets the time on every frame, but storage is
     * updated only when the second changes, for example at 2999 ms to 3000 ms.
     */
    override fun onRecording(timemillis: Int, raw: ByteArray, call: Int?) {
        val oldTime = recordTime
        recordTime = timemillis / 1000
        timeChanged.postValue(recordTime)
        if (oldTime != recordTime) {
            dataStorage.updateRecordTime(recordTime)
        }
        sendMessage(raw)
    }

    override fun onStartFail() {
        startSuccess.postValue(false)
    }

    override fun onStopFail() {
        stopSuccess.postValue(false)
    }

   var needBack = false
    /**
     * Ends a session. It closes any overlay, cancels pending main-thread work and finishes the
     * audio file, then either discards or finalizes the record before stopping the engine.
     */
    fun recordEnd(receiveSaveEvent: Boolean = true) {
        Logger.i(TAG, "实时翻译结束")
        if (OverlayService.isRunning()) {
            LiveDataBus.get().with("OVERLAY_FINISH").setValue(true)
        }
        this.receiveSaveEvent = receiveSaveEvent
        isAudioRecording = false
        mHandler.removeCallbacksAndMessages(null)
        audioFileManager.finish()
        // A recording with no elapsed whole second is deleted, needBack is set, and saveFinish is
        // posted directly rather than waiting on storage.
        if (recordTime <= 0) {
            dataStorage.deleteRecord()
            audioFileManager.deleteFile()
            needBack = true
            onDataSave()
        } else {
            dataStorage.recordEnd(recordTime)
        }
        recordFinish = true
        stopTranslationEngine()
        // Broadcasts the start timestamp that identifies the record.
        LiveDataBus.get().with("refresh_data").setValue(recordStartTime)
    }

    var recordStartTime = 0L
    /**
     * recordStartTime, in seconds, keys both the audio file and the storage record. The record is
     * created before initData reads it back.
     */
    fun recordStarted(recordType: Int) {
        recordStartTime = System.currentTimeMillis() / 1000
        isAudioRecording = true
        this.recordType = recordType
        audioFileManager.open(recordStartTime)
        dataStorage.recordStarted(recordType, recordStartTime, 1)
        val layout = DeviceSettingsPreference.getTranslateValue("TRANSLATE_LAYOUT_TYPE" + getAddress(), 0)
        layout?.run {
            updateLayout(this)
        }
        initData()
        ISuperAivsTranslate.getInstance().onTranslationPageCreate()
        ISuperAivsTranslate.getInstance().startSingleTranslation(
            _originalLanguage.value!!.code,
            _translateLanguage.value!!.code,
            true,
            TranslateUtil.getSpeed(getAddress())
        ) { successFlag, time, remark ->
            if (!successFlag&&isActive) {
                showExceptionDialog.postValue(System.currentTimeMillis())
            }
            Logger.i(TAG, "startSingleTranslation success$successFlag $time $remark")
        }
        // Unregistering first prevents a repeated start from leaving an earlier callback
        // registered.
        ISuperAivsTranslate.getInstance().unRegisterTranslateCallback()
        ISuperAivsTranslate.getInstance().registerTranslateCallback(callback)
        player.start()
    }

    val showExceptionDialog = MutableLiveData<Long>()
    fun registerCallBack() {
        headSetRecorder.registerEncodeCallback()
    }

    /**
     * Stops playback and detaches the callback before the engine is torn down, so no late results
     * arrive mid-teardown.
     */
    fun stopTranslationEngine() {
        player.stop()
        ISuperAivsTranslate.getInstance().unRegisterTranslateCallback()
        ISuperAivsTranslate.getInstance().onTranslationPageDestroy()
        ISuperAivsTranslate.getInstance().stopTranslationEngine()
    }

    fun switchTts(playTts: Boolean) {
        this.playTts = playTts
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS. For example, 3725 gives 1 h, 2 min and 5 s, which
     * is "01:02:05". Hours above 99 print with more digits.
     */
    fun timeToString(time: Int): String {
        val hour = time / 3600
        val minutes = time % 3600 / 60
        val second = time % 60
        val minutesStr = if (minutes > 9) {
            "$minutes"
        } else {
            "0$minutes"
        }
        val secondStr = if (second > 9) {
            "$second"
        } else {
            "0$second"
        }
        val timeStr = if (hour > 9) {
            "$hour"
        } else {
            "0$hour"
        }
        return "$timeStr:$minutesStr:$secondStr"
    }

    fun updateLanguage(inLanguage: LanguageEntity, outLanguage: LanguageEntity) {
        // postValue applies asynchronously on the main thread.
        _originalLanguage.postValue(inLanguage)
        _translateLanguage.postValue(outLanguage)
    }

    fun updateLayout(layoutType: Int) {
        dataStorage.updateLayoutType(layoutType)
    }

    fun updateRecordType(recordType: Int) {
        // Changes the recorder's codec header only. The recordType field used for TTS is set by
        // recordStarted.
        headSetRecorder.updateCodecHeaderByRecordType(recordType)
    }

    companion object {
        const val TAG = "SimultaneousTranslateVM"
    }

}

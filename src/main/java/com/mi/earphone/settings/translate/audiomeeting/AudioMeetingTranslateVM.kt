/*
 * Runs one live recording-and-translation session on the phone and turns its results into a
 * growing on-screen transcript. `CallRealtimeRecorder` reports audio back through the
 * `OnRecordChangeListener` callbacks. `onRecording` passes that audio to the `ISuperAivsTranslate`
 * engine and, depending on `recordId`, to a `TranslateHelper` socket or the PCM mixer. Engine
 * results come back through `callback`, go through `receiveTranscription` into `updateShowData`,
 * are grouped into `meetingBean` and are written to `dataStorage`. A main-thread `Handler`
 * animates trailing dots on the newest message every 500 ms. The expected order is `startRecord`,
 * then `recordStarted`, then `recordEnd`, then `onCleared`.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mi.earphone.audio.codec.CodecConfig
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.cache.AudioFileManager
import com.mi.earphone.settings.cache.IRealtimeDataStorage
import com.mi.earphone.settings.cache.RealtimeDatabaseStorage
import com.mi.earphone.settings.cache.RealtimeTransFileCache
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.recoder.CallRealtimeRecorder
import com.mi.earphone.settings.recoder.OnRecordChangeListener
import com.mi.earphone.settings.translate.TranslatePreference
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.OverlayService
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.realtime.DeleteTtsParam
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestRealTimeData
import com.mi.earphone.settings.ui.voicetranslation.realtime.TtsData
import com.mi.earphone.superaivs.data.SuperTranslationAudioData
import com.mi.earphone.superaivs.data.SuperTranslationResult
import com.mi.earphone.superaivs.di.IAivsTranslateCallBack
import com.mi.earphone.superaivs.di.ISuperAivsTranslate
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.remove
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.BaseSocketResponseData
import java.util.concurrent.LinkedBlockingQueue

/**
 * ViewModel that listens to its own recorder and exposes the session state to the UI through
 * `MutableLiveData` fields.
 */
class AudioMeetingTranslateVM : AbsViewModel(), OnRecordChangeListener {

    companion object {
        const val TAG = "AudioMeetingTranslateVM"
    }

    /**
     * Set to true in `recordStarted` and to false in `recordEnd`.
     */
    var isAudioRecording = false
    /**
     * Selects the session mode: 1 uses one stream and saves an audio file, 4 uses two channels
     * with mixing and TTS playback, and any other value takes the non-4 branches. It is also
     * passed to the recorder in `startRecord`.
     */
    var recordId = 1
    /**
     * Passed to the recorder both when starting and when stopping, so both calls use the same
     * scene.
     */
    var sceneId = 3

    /**
     * Created only in mode 4 by `recordStarted`; in other modes it stays null and the `?.` calls
     * on it do nothing.
     */
    private var mix: MixPcmHelper? = null
    private var ttsSend: TtsSendHelper? = null
    /**
     * Controls whether a storage "process complete" event reaches `saveFinish`; `stopRecord` and
     * `recordEnd` overwrite it.
     */
    private var receiveSaveEvent = true

    var dataList = arrayListOf<MessageBean>()
    private val gson: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }


    var meetingBean: MeetingBean? = null
    var isShowLanguageDialog: Boolean = true
    /**
     * The default pair is Chinese to English; the two codes are joined to build each message's
     * `translationType`.
     */
    val _originalLanguage = MutableLiveData<LanguageEntity>(LanguageEntity.Chinese)
    val _translateLanguage = MutableLiveData<LanguageEntity>(LanguageEntity.English)

    /**
     * Always posts the same `meetingBean` instance, which is changed in place, so observers
     * re-read the whole talk list.
     */
    val dataChanged = MutableLiveData<MeetingBean?>()
    val timeChanged = MutableLiveData<Int?>()
    val saveFinish = MutableLiveData<Boolean>()
    val mixFinish = MutableLiveData<Boolean>()
    val startSuccess = MutableLiveData(true)
    val stopSuccess = MutableLiveData(true)
    val sentenceAdded = MutableLiveData<String>()
    /**
     * Read once when the ViewModel is built; later changes in `TranslateUtil` are not picked up.
     */
    var deviceModel: DeviceModel? = TranslateUtil.currentDeviceModel
    /**
     * Elapsed recording time in whole seconds, derived from the recorder's milliseconds in
     * `onRecording`.
     */
    var recordTime: Int = 0
    /**
     * Start time in seconds since the epoch; the audio file, the mixer and the storage record are
     * all keyed by it.
     */
    var recordStartTime = 0L
    var recordType: Int? = null
    /**
     * Registers this ViewModel as the listener, so `onRecording`, `onRecordTranscode` and the fail
     * callbacks arrive here.
     */
    private var headSetRecorder: CallRealtimeRecorder = CallRealtimeRecorder().apply {
        setOnRecordChangeListener(this@AudioMeetingTranslateVM)
    }
    var callAudioHeader: AudioCodecHeader? = null
    var dataStorage: IRealtimeDataStorage = RealtimeDatabaseStorage.instance
    /**
     * Prepared only in mode 4; `setOtherPlaybackSpeed` sets its speed.
     */
    private val upLinkTranslate = TranslateHelper("upLink")
    /**
     * Prepared in every mode; in mode 1 it receives the raw audio, and `setSelfPlaybackSpeed` sets
     * its speed.
     */
    private val downLinkTranslate = TranslateHelper("downLink")
    /**
     * Starts at 1 and is changed only by `getSuffixDot`, which keeps it in the range 0 to 2.
     */
    private var suffixDotCount: Int = 1
    /**
     * Bound to the main looper, so the dot animation and its `postValue` calls run on the UI
     * thread.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Only its emptiness is checked, in `recordEnd`, to decide whether the translation sockets are
     * closed.
     */
    private val queue = LinkedBlockingQueue<RequestRealTimeData>()
    /**
     * The message the dot animation decorates; `initData` and `updateShowData` replace it.
     */
    var lastMessageBean: MessageBean? = null

    /**
     * Volatile so that a write made on one thread when a mode-1 session ends is visible to readers
     * on other threads.
     */
    @Volatile
    var recordFinish = false

    var isFirstSelect = true
    var otherSpeedPosition = 2
    var selfSpeedPosition = 2

    /**
     * Posts the current time in milliseconds, so two error reports in a row still carry different
     * values.
     */
    val showExceptionDialog = MutableLiveData<Long>()

    /**
     * Does nothing for a null name; otherwise it sends a JSON body holding a one-element list of
     * names and ignores both callbacks.
     */
    private fun deleteTts(name: String?) {
        name ?: return
        val param = DeleteTtsParam(listOf(name))
        val json = gson.toJson(param)
        getDeviceSettingsRequest().deleteTts(json,
            {
            }, {
            }
        )
    }

    /**
     * Property initializers and init blocks run in the order they are declared, so this block must
     * not use `audioFileManager`, `dotEffectRunnable` or `callback`, which are declared later.
     * Storage completion is routed to `onDataSave`.
     */
    init {
        dataStorage.setDeviceModel(deviceModel)
        dataStorage.setProcessListener(object : RealtimeTransFileCache.IAudioFileProcessListener {
            override fun onProcessComplete() {
                onDataSave()
            }
        })
    }

    /**
     * Adds the next suffix in the one-to-three-dot cycle to the text, so new text already looks
     * "in progress".
     */
    private fun getEffectContent(content: String): String {
        return content + getSuffixDot()
    }

    /**
     * Moves the counter first and then picks the suffix. From the start value 1, calls return
     * "..", "...", "." and then repeat. The else branch is not reached, because the counter is
     * never negative.
     */
    private fun getSuffixDot(): String {
        suffixDotCount = (suffixDotCount + 1) % 3
        return when (suffixDotCount) {
            1 -> {
                "."
            }
            2 -> {
                ".."
            }
            0 -> {
                "..."
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Rebuilds `meetingBean` from the stored record, grouping consecutive items with the same
     * `speakerId` into one `TalkBean`. For example, speakers 0, 0, 1, 0 give three `TalkBean`
     * objects. If the record has no content, it adds a placeholder `TalkBean` with speaker -1 and
     * one empty message, which `updateShowData` removes when the first real result arrives.
     */
    private fun initData() {
        dataStorage.getAudioRecord()?.let {
            meetingBean = MeetingBean(
                it.time, it.address, it.status, it.title, it.recordData, it.fdsName,
                scene = it.scene, isContentEdit = it.isContentEdit, isTranslate = it.isTranslate,
                lang = _originalLanguage.value?.code, translateLang = _translateLanguage.value?.code
            )
            var currentTalkBean: TalkBean? = null
            if (!it.contentList.isNullOrEmpty()) {
                it.contentList?.forEach { contentItem ->
                    if (currentTalkBean == null || currentTalkBean?.speakerId != contentItem.speakerId) {
                        currentTalkBean =
                            TalkBean(contentItem.speakerId, contentItem.userName)
                        meetingBean?.talkList?.add(currentTalkBean!!)
                    }
                    currentTalkBean?.msgList?.add(
                        MessageBean(
                            contentItem.start_time,
                            contentItem.end_time,
                            getEffectContent(contentItem.content)
                        )
                    )
                }
            } else {
                currentTalkBean = TalkBean(-1, "")
                lastMessageBean = MessageBean(0, 0, getEffectContent(""))
                currentTalkBean!!.msgList.add(
                    lastMessageBean!!
                )
                meetingBean?.talkList?.add(currentTalkBean!!)
            }
            // If `getAudioRecord` returns null, nothing is posted and the earlier `meetingBean` is
            // left as it was.
            dataChanged.postValue(meetingBean)
        }
        // Starts the dot loop even when no record was loaded; the runnable keeps rescheduling
        // itself until the handler is cleared.
        mHandler.postDelayed(dotEffectRunnable, 500)
    }

    /**
     * Reports a finished save to the UI only when the last stop or end call allowed it.
     */
    private fun onDataSave() {
        if (receiveSaveEvent) {
            saveFinish.postValue(true)
        }
    }

    /**
     * Parses the socket payload as `TtsData` only when its type is 2, and only logs the URL. A
     * parse error is caught and logged instead of being thrown.
     */
    private fun onMessageReceive(data: BaseSocketResponseData, isEarPhone: Boolean) {
        try {
            if (data.type == 2) {
                val tts = gson.fromJson(
                    data.result,
                    TtsData::class.java
                )
                if (tts.url.isNotEmpty()) {
                    Logger.i("AudioMeetingTranslateVM", "tts url " + tts.url + "  ${tts.name}")
                }
            }
        } catch (e: Exception) {
            Logger.i("websocket", "onMessage error " + e.message, "websocket")
        }
    }

    @Synchronized
    private fun receiveTranscription(response: SuperTranslationResult, isEarPhone: Boolean) {
        val asrResultItem = response.beginOffset?.let { begin ->
            response.endOffset?.let { end ->
                AsrResultItem(
                    0,
                    begin.toLong(),
                    "",
                    end.toLong(),
                    response.srcStr.trim(),
                    response.destStr.trim(),
                    response.isTranslationLast
                )
            }
        } ?: return
        asrResultItem.speakerId = if (recordId == 1 || isEarPhone) {
            0
        } else {
            1
        }
        updateShowData(
            asrResultItem,
            if (recordId == 1) {
                null
            } else {
                getString(
                    if (isEarPhone) {
                        R.string.device_settings_audio_metting_me
                    } else {
                        R.string.device_settings_audio_metting_speaker
                    }
                )
            }, isEarPhone
        )
        // The current language codes are copied onto the bean before it is written, so the stored
        // record matches the selection at the time of each sentence.
        meetingBean?.lang = _originalLanguage.value?.code
        meetingBean?.translateLang = _translateLanguage.value?.code
        dataStorage.writeTranscription(meetingBean, asrResultItem, recordTime)
        sentenceAdded.postValue(asrResultItem.content)
    }

    /**
     * Starts the engine side of a session. In mode 4 it starts the mixer, builds a `CodecConfig`
     * from `callAudioHeader` and starts two-way translation: original to target on one channel and
     * the reverse on the other. `callAudioHeader` and its `decFrameSize` must be non-null, or the
     * `!!` throws. In other modes it opens the audio file and starts one-way translation. In both
     * cases the language values must be set.
     */
    fun recordStarted(recordType: Int) {
        recordStartTime = System.currentTimeMillis() / 1000
        isAudioRecording = true
        this.recordType = recordType
        if (recordId == 4) {
            mix = MixPcmHelper {
                mixFinish.postValue(true)
            }.apply {
                this.start(recordStartTime)
            }

            ttsSend = TtsSendHelper().apply {
                this.start(
                    CodecConfig(
                        callAudioHeader!!.frameSize,
                        callAudioHeader!!.frameDuration,
                        callAudioHeader!!.sampleRate,
                        null,
                        callAudioHeader!!.decFrameSize!!
                    )
                )
            }

            ISuperAivsTranslate.getInstance().onMutilTranslationPageCreate()
            ISuperAivsTranslate.getInstance().startMultiTranslation(
                _originalLanguage.value!!.code,
                _translateLanguage.value!!.code,
                _translateLanguage.value!!.code,
                _originalLanguage.value!!.code,
                true,
                TranslateUtil.getSpeed(getAddress())
            ) { result: Boolean, errCode: Int?, errMsg: String ->
                if (!result && isActive) {
                    // Errors are shown only while the ViewModel is alive; a failure reported after
                    // `onCleared` is only logged.
                    showExceptionDialog.postValue(System.currentTimeMillis())
                }
                Logger.i(
                    "AudioMeetingTranslateVM",
                    "startSingleTranslation success" + result + " " + errCode + " " + errMsg
                )
            }
        } else {
            audioFileManager.open(recordStartTime)

            ISuperAivsTranslate.getInstance().onTranslationPageCreate()
            ISuperAivsTranslate.getInstance().startSingleTranslation(
                _originalLanguage.value!!.code,
                _translateLanguage.value!!.code,
                true,
                TranslateUtil.getSpeed(getAddress())
            ) { result: Boolean, errCode: Int?, errMsg: String ->
                if (!result && isActive) {
                    showExceptionDialog.postValue(System.currentTimeMillis())
                }
                Logger.i(
                    "AudioMeetingTranslateVM",
                    "startSingleTranslation success" + result + " " + errCode + " " + errMsg
                )
            }
        }

        // Clears any earlier engine callback before registering this ViewModel's callback.
        ISuperAivsTranslate.getInstance().unRegisterTranslateCallback()
        ISuperAivsTranslate.getInstance().registerTranslateCallback(callback)

        // A record type of 4 is stored as 1; every other type is stored unchanged.
        dataStorage.recordStarted(
            if (recordType == 4) {
                1
            } else {
                recordType
            }, recordStartTime, 3
        )

        initData()
    }

    var isSelfPlay = true
    var isOtherPlay = true

    @Volatile
    private var isActive = true

    /**
     * Closes the overlay if it is running, ends the stored record at the current `recordTime`,
     * then stops the mode's components. Mode 4 stops the mixer and the TTS sender but leaves the
     * dot loop running until `onCleared`. Mode 1 finishes the audio file, stops all handler
     * callbacks and sets `recordFinish`. In both modes the sockets are closed only when `queue` is
     * empty.
     */
    fun recordEnd(receiveSaveEvent: Boolean = true) {
        Logger.i("AudioMeetingTranslateVM", "实时翻译结束")
        if (OverlayService.isRunning()) {
            LiveDataBus.get().with("OVERLAY_FINISH").value = true
        }
        this.receiveSaveEvent = receiveSaveEvent
        isAudioRecording = false
        dataStorage.recordEnd(recordTime)
        if (recordId == 4) {
            if (queue.isEmpty()) {
                upLinkTranslate.closeSocket(deviceModel?.model)
                downLinkTranslate.closeSocket(deviceModel?.model)
            }
            mix?.stop()
            ttsSend?.stop()
        } else if (recordId == 1) {
            audioFileManager.finish()
            mHandler.removeCallbacksAndMessages(null)
            recordFinish = true
            if (queue.isEmpty()) {
                downLinkTranslate.closeSocket(deviceModel?.model)
            }
        }
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * Gives an empty string when no device model is set.
     */
    fun getAddress(): String {
        return deviceModel?.address ?: ""
    }

    /**
     * Reads both playback switches (missing values count as on) and pushes them to the device, so
     * the earphone matches the saved preference.
     */
    fun initTtsSetting() {
        isSelfPlay =
            TranslatePreference.getTranslateValue("SP_AUDIO_MEETING_SELF_PLAY_SWITCH", true)
                ?: true
        isOtherPlay =
            TranslatePreference.getTranslateValue("SP_AUDIO_MEETING_OTHER_PLAY_SWITCH", true)
                ?: true

        Logger.i(TAG, "initTtsSetting isSelfPlay=$isSelfPlay, isOtherPlay=$isOtherPlay")
        setSelfPlaySwitch(isSelfPlay)
        setOtherPlaySwitch(isOtherPlay)
    }
    /**
     * Only works while the device is connected; mode 4 asks for a different config id than the
     * other modes. Nothing is requested when the device is disconnected.
     */
    fun loadCodecHeader() {
        deviceModel.takeIf { it?.isDeviceConnected ?: false }?.let {
            IDeviceSetting.getInstance().updateDeviceConfig(deviceModel?.deviceInfo,
                *intArrayOf(
                    if (recordId == 4) {
                        119
                    } else {
                        86
                    }
                ))
        }
    }

    /**
     * Asks the connected device to refresh one config item; it does nothing when no device is
     * connected.
     */
    fun loadRecordConfig() {
        deviceModel.takeIf { it?.isDeviceConnected ?: false }?.let {
            IDeviceSetting.getInstance().updateDeviceConfig(deviceModel?.deviceInfo,
                *intArrayOf(
                    112
                )
            )
        }
    }

    /**
     * Same pattern as the other loaders, but it requests two config items in a single call.
     */
    fun loadRemindLost() {
        deviceModel.takeIf { it?.isDeviceConnected ?: false }?.let {
            IDeviceSetting.getInstance().updateDeviceConfig(deviceModel?.deviceInfo,
                *intArrayOf(
                    12,
                    120
                )
            )
        }
    }

    /**
     * Clearing `isActive` first stops late engine or socket callbacks from posting error dialogs.
     * The page-destroy call matches the create variant used in `recordStarted`, chosen by the same
     * `recordId` check. Then the engine is stopped and all handler callbacks, including the dot
     * loop, are removed.
     */
    override fun onCleared() {
        super.onCleared()
        isActive = false
        headSetRecorder.onClear()
        if (recordId == 4) {
            ISuperAivsTranslate.getInstance().onMutilTranslationPageDestroy()
        }else {
            ISuperAivsTranslate.getInstance().onTranslationPageDestroy()
        }
        ISuperAivsTranslate.getInstance().stopTranslationEngine()

        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(dotEffectRunnable)
    }

    // Animates trailing dots on the messages that are still being recognized
    private val dotEffectRunnable: Runnable = object : Runnable {

        // Kept between runs. Its length moves 0→1→2→3→1, so it shows ".", "..", "...", ".", and so
        // on.
        private var dotStr = ""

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

                // Rebuilt from the raw text each time, so the dots replace the previous ones
                // instead of piling up.
                content = (rawContent ?: "") + dotStr
                translation = (rawTranslation ?: "") + dotStr

                if (recordId == 4) {
                    // In mode 4, `lastMeMessageBean` is also decorated, but only while it is not
                    // final.
                    if (lastMeMessageBean?.isFinal == false) {
                        lastMeMessageBean?.content = lastMeMessageBean?.rawContent + dotStr
                        lastMeMessageBean?.translation =
                            lastMeMessageBean?.rawTranslation + dotStr
                    }
                }

                dataChanged.postValue(meetingBean)
            }
            // Reschedules itself even when there is no last message, so the loop runs until the
            // handler callbacks are removed.
            mHandler.postDelayed(this, 500)
        }
    }

    /**
     * The first and plain results are handled as the earphone side (`isEarPhone` true); the second
     * results are handled as the other side.
     */
    private val callback: IAivsTranslateCallBack = object : IAivsTranslateCallBack {

        override fun translateFirstResult(event: SuperTranslationResult) {
            Logger.d(
                "AudioMeetingTranslateVM",
                "translateFirstResult $event"
            )
            receiveTranscription(event, true)
        }

        override fun translateResult(event: SuperTranslationResult) {
            Logger.d(
                "AudioMeetingTranslateVM",
                "translateResult"
            )
            receiveTranscription(event, true)
        }

        override fun translateSecondResult(event: SuperTranslationResult) {
            Logger.d(
                "AudioMeetingTranslateVM",
                "translateSecondResult $event"
            )
            receiveTranscription(event, false)
        }

        override fun translateTtsData(data: SuperTranslationAudioData) {
            Logger.d(
                "AudioMeetingTranslateVM",
                "translateTtsData"
            )

            // Channel 0 TTS audio goes to sender stream 1 and channel 1 goes to stream 2; the flag
            // passed is whether `status` equals 2. Outside mode 4 `ttsSend` is null, so the audio
            // is dropped.
            if (data.channel != null && data.channel == 0) {
                data.data?.let {
                    ttsSend?.putTTSFile(1, it, data.status == 2)
                }
            }


            if (data.channel != null && data.channel == 1) {
                data.data?.let {
                    ttsSend?.putTTSFile(2, it, data.status == 2)
                }
            }
        }

    }


    var isStopRecord = false
    var isRecordEnd = false


    var lastRecordStatus = false


    /**
     * Sends a translate-settings command with a fixed first byte and the given mode and value. The
     * result callback is empty, and nothing is sent when there is no device info.
     */
    private fun setTranslateSettings(modeType: Byte, value: Byte) {
        deviceModel?.deviceInfo?.let {
            IDeviceSetting.getInstance().getFunctionConfig(it).setTranslateSettings(it,
                0x02.toByte(), modeType, value, object : ICmdSendResult {
                override fun getResult(result: DeviceCmdResult<CommandBase>) {
                }
            })
        }
    }

    var lastMeMessageBean: MessageBean? = null

    /**
     * Stops the dot loop and removes the dots from the previous last message, so only one message
     * is decorated at a time. It then either clears the speaker -1 placeholder or searches
     * backwards for a `TalkBean` on the same side with the same speaker whose first message is not
     * final. A match is updated in place, so partial results replace each other. Otherwise a new
     * `TalkBean` holding one message is appended. For example, partials for speaker 0 update one
     * entry until a final one arrives, and the next result starts a new entry.
     */
    private fun updateShowData(asrResultItem: AsrResultItem, speakTitle: String?, isEarPhone: Boolean) {
        val mutableTalkList = meetingBean?.talkList ?: return
        var currentTalkBean: TalkBean? = null
        mHandler.removeCallbacks(dotEffectRunnable)
        lastMessageBean?.content = lastMessageBean?.rawContent ?: ""
        lastMessageBean?.translation = lastMessageBean?.rawTranslation ?: ""

        // 判断是否为默认项，是则清除默认项数据
        if (mutableTalkList.size == 1 && mutableTalkList.first().speakerId == -1) {
            mutableTalkList.remove(0)
        } else {
            // 找到已有的说话人，如果最后一项消息未结束且是同一个人说的消息 ， 则取出该说话人
            for (index in mutableTalkList.size - 1 downTo 0) {
                val chatBean = mutableTalkList[index]
                // 耳机侧和扬声器侧的任务要分开
                if (chatBean.isEarPhone != isEarPhone) {
                    continue
                }
                if (chatBean.speakerId == asrResultItem.speakerId && !chatBean.msgList.first().isFinal) {
                    // 如果是同一个人说的话,则取出该人
                    currentTalkBean = chatBean
                    break
                }
            }
        }

        if (currentTalkBean == null) {
            // 没有正在说话的人，新建说话人，加入到上面
            val messageBean = MessageBean(
                asrResultItem.start_time,
                asrResultItem.end_time,
                getEffectContent(asrResultItem.content),
                getEffectContent(asrResultItem.translation),
                asrResultItem.content,
                asrResultItem.translation,
                isFinal = asrResultItem.isFinal,
                false,
                speakTitle ?: "",
                translationType = if (asrResultItem.speakerId == 0) {
                    "${_originalLanguage.value!!.code}${_translateLanguage.value!!.code}"
                } else {
                    "${_translateLanguage.value!!.code}${_originalLanguage.value!!.code}"
                }

            )
            lastMessageBean = messageBean

            val newTalkBean = TalkBean(
                asrResultItem.speakerId,  speakTitle ?: "",
                arrayListOf(messageBean),
                isEarPhone = isEarPhone
            )

            mutableTalkList.add(
                newTalkBean
            )
        } else {
            // 把消息添加进这个人里
            with(currentTalkBean.msgList.first()) {
                content = getEffectContent(asrResultItem.content)
                rawContent = asrResultItem.content
                translation = getEffectContent(asrResultItem.translation)
                rawTranslation = asrResultItem.translation
                isFinal = asrResultItem.isFinal
                start_time = asrResultItem.start_time
                end_time = asrResultItem.end_time
                translationType = if (asrResultItem.speakerId == 0) {
                    "${_originalLanguage.value!!.code}${_translateLanguage.value!!.code}"
                } else {
                    "${_translateLanguage.value!!.code}${_originalLanguage.value!!.code}"
                }
                lastMessageBean = this
            }
        }
        // The dot loop is restarted here, after the data has been posted.
        dataChanged.postValue(meetingBean)
        mHandler.postDelayed(dotEffectRunnable, 500)
    }

    /**
     * Only mode 1 stores the encoded audio; in other modes this callback is ignored.
     */
    override fun onRecordTranscode(byteArray: ByteArray) {
        when(recordId) {
            1 -> {
                audioFileManager.writeAudio(byteArray)
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds; for example, 2500 ms gives 2. Storage is updated
     * only when the second changes. Mode 1 sends the raw audio to both the engine and the
     * down-link socket. Other modes route by `callStatus`: 1 goes to engine channel 0 and the
     * up-link mix, 2 goes to channel 1 and the down-link mix, and anything else is dropped.
     */
    override fun onRecording(timemillis: Int, raw: ByteArray, callStatus: Int?) {
        val lastSecond = recordTime
        recordTime = timemillis / 1000
        timeChanged.postValue(recordTime)
        if (lastSecond != recordTime) {
            // 记录时间没有精确到ms，则每秒写入一次内容
            dataStorage.updateRecordTime(recordTime)
        }
        val translateType =
            "${_originalLanguage.value!!.code}${_translateLanguage.value!!.code}"

        when (recordId) {
            1 -> {
                ISuperAivsTranslate.getInstance().postASREvent(raw)
                downLinkTranslate.postMessage(
                    raw,
                    translateType,
                    deviceModel?.model
                )
            }
            else -> {
                when (callStatus) {
                    1 -> {
                        ISuperAivsTranslate.getInstance().postASREvent(raw, 0)
                        mix?.putUpLinkData(raw)
                    }
                    2 -> {
                        ISuperAivsTranslate.getInstance().postASREvent(raw, 1)
                        mix?.putDownLinkData(raw)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onStartFail() {
        startSuccess.postValue(false)
    }

    override fun onStopFail() {
        stopSuccess.postValue(false)
    }

    /**
     * Initialized after the init block, which does not use it; it is first used by `recordStarted`
     * in non-4 modes.
     */
    private var audioFileManager = AudioFileManager()

    /**
     * Mode byte 0x02 controls the other side's playback; the value is 1 for on and 0 for off.
     */
    fun setOtherPlaySwitch(isOpen: Boolean) {
        setTranslateSettings(0x02.toByte(), if (isOpen) {
            0x01.toByte()
        } else {
            0x00.toByte()
        })
    }

    /**
     * The other side's speed is applied to the up-link helper.
     */
    fun setOtherPlaybackSpeed(speed: Int) {
        upLinkTranslate.setSpeed(speed)
    }

    /**
     * Mode byte 0x01 controls the user's own playback; the value is 1 for on and 0 for off.
     */
    fun setSelfPlaySwitch(isOpen: Boolean) {
        setTranslateSettings(0x01.toByte(), if (isOpen) {
            0x01.toByte()
        } else {
            0x00.toByte()
        })
    }

    /**
     * The user's own speed is applied to the down-link helper.
     */
    fun setSelfPlaybackSpeed(speed: Int) {
        downLinkTranslate.setSpeed(speed)
    }

    /**
     * Does nothing until `callAudioHeader` has been set. The sockets are prepared before the
     * recorder starts.
     */
    fun startRecord() {
        if (callAudioHeader != null) {
            startSocket()

            headSetRecorder.startRecord(callAudioHeader!!, deviceModel, true, 0x04.toByte(), recordId, sceneId)
        }
    }

    /**
     * The up-link socket is prepared only in mode 4; the down-link socket is prepared in every
     * mode.
     */
    fun startSocket() {
        if (recordId == 4) {
            upLinkTranslate.prepare(object : TranslateHelper.OnTransListener {
                override fun onClose(code: Int) {

                }

                override fun onMessage(data: BaseSocketResponseData) {
                    onMessageReceive(data, true)
                }

                override fun showExceptionDialog() {
                    if (isActive) {
                        this@AudioMeetingTranslateVM.showExceptionDialog.postValue(System.currentTimeMillis())
                    }
                }

            })
        }
        downLinkTranslate.prepare(object : TranslateHelper.OnTransListener {
            override fun onClose(code: Int) {
            }

            override fun onMessage(data: BaseSocketResponseData) {
                onMessageReceive(data, false)
            }

            override fun showExceptionDialog() {
                this@AudioMeetingTranslateVM.showExceptionDialog.postValue(System.currentTimeMillis())
            }
        })
    }

    /**
     * Stores the save-event flag first so that a completion event during shutdown is filtered as
     * the caller chose, then asks the recorder to stop.
     */
    fun stopRecord(receiveSaveEvent: Boolean = true) {
        this.receiveSaveEvent = receiveSaveEvent
        headSetRecorder.stopRecord(sceneId = sceneId)
    }

    /**
     * Formats seconds as `HH:MM:SS` with zero padding; for example, 3725 gives 1 h, 2 min and 5 s,
     * shown as "01:02:05". Hours above 99 take more than two digits.
     */
    fun timeToString (time: Int): String{
        val hour = time / 60 / 60
        val minute = time  % 3600 / 60
        val second = time % 60

        return "${if (hour > 9) hour.toString() else ("0" + hour)}:" +
                "${if (minute > 9) minute.toString() else ("0" + minute)}:" +
                "${if (second > 9) second.toString() else ("0" + second)}"
    }

    /**
     * `postValue` is asynchronous, so `.value` read straight after this call may still hold the
     * old languages.
     */
    fun updateLanguage(inLanguage: LanguageEntity, outLanguage: LanguageEntity) {
        _originalLanguage.postValue(inLanguage)
        _translateLanguage.postValue(outLanguage)
    }

    fun registerCallBack() {
        headSetRecorder.registerEncodeCallback()
    }

    fun updateRecordType(recordType: Int) {
        headSetRecorder.updateCodecHeaderByRecordType(recordType);
    }
}

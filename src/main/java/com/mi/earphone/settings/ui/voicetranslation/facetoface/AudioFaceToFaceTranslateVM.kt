/*
 * Runs a two-way face-to-face translation session in which the earphone and the phone microphone
 * take turns recording. Raw frames from either recorder go to the translation engine through
 * sendMessage, and transcoded frames are appended to a shared audio file. Engine results come back
 * through the registered callback and are posted to mHandler. receiveTranscription and
 * updateShowData build the talk list in meetingBean, persist each sentence and publish a flattened
 * message list. TTS audio is buffered by ttsHandler and, once a segment ends, is chained item by
 * item through enqueueNextItem onto one AudioTrackPlayer. Elapsed time is split between
 * recordTime, which sums finished segments, and the running earRecordTime or phoneRecordTime, so
 * every displayed or stored total adds all three.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioFormat
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.media.MediaRouter
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.bluetoothsdk.util.isBluetoothPermissionGrantedForS
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.cache.IRealtimeDataStorage
import com.mi.earphone.settings.cache.RealtimeDatabaseStorage
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.recoder.FaceToFaceAudioFileManager
import com.mi.earphone.settings.recoder.HeadSetRealtimeRecorder
import com.mi.earphone.settings.recoder.OnRecordChangeListener
import com.mi.earphone.settings.recoder.PhoneMicRecorder
import com.mi.earphone.settings.translate.TranslateUtil
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.StopWatch
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.util.AudioRouteUtil
import com.mi.earphone.settings.util.AudioTrackPlayer
import com.mi.earphone.settings.util.SilenceAudioHelper
import com.mi.earphone.settings.util.TtsDataHandler
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getInstance
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.superaivs.data.SuperTranslationAudioData
import com.mi.earphone.superaivs.data.SuperTranslationResult
import com.mi.earphone.superaivs.di.IAivsTranslateCallBack
import com.mi.earphone.superaivs.di.ISuperAivsTranslate
import com.mi.earphone.superaivs.di.getInstance
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.remove
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair

/**
 * ViewModel for the face-to-face screen; recorder callbacks, engine callbacks and UI calls all
 * meet in the shared fields below, and most UI-facing updates go through postValue so they are
 * safe from recorder threads.
 */
@HiltViewModel
class AudioFaceToFaceTranslateVM @Inject constructor() : AbsViewModel() {

    /**
     * Loaded by initData from the record that dataStorage has just started; while it is null,
     * updateShowData and addEmptyMessage do nothing and no talk is shown.
     */
    var meetingBean: MeetingBean? = null

    // 耳机录音文件耗时
    var earRecordTime = 0L

    // 手机录音文件总时间
    var phoneRecordTime = 0L

    // 各录音文件总耗时
    var recordTime = 0L

    // 混合时当前播放布局位置
    var currentLayoutPosition = 0

    /**
     * Earphone segments translate original to translate language, while phone segments swap the
     * pair in startTransLation and in each MessageBean's translationType.
     */
    private val _originalLanguage = MutableLiveData<LanguageEntity>(LanguageEntity.Chinese)
    val originalLanguage: LiveData<LanguageEntity> = _originalLanguage
    private val _translateLanguage =
        MutableLiveData<LanguageEntity>(LanguageEntity.English)
    val translateLanguage: LiveData<LanguageEntity> = _translateLanguage
    /**
     * Flattened copy of every talk's messages, rebuilt by postDataChanged; receiveTranscription
     * also reads its size.
     */
    private val messageList = mutableListOf<MessageBean>()
    var faceToFaceLayoutScale = 1F // 混合布局时缩放比例

    var isStartPhoneRecord = false // 是否刚开始手机录音
    /**
     * Always receives the same messageList instance, which is mutated in place before each post.
     */
    val dataChanged = MutableLiveData<List<MessageBean>>()
    /**
     * Whole seconds of total recording, posted on every recorder frame.
     */
    val timeChanged = MutableLiveData<Int>()
    val saveSate = MutableLiveData<SaveState>() // 保存状态 保存成功或者保存失败
    val startSuccess = MutableLiveData(true) // 启动翻译引擎是否成功
    val stopSuccess = MutableLiveData(true) // 停止引擎是否成功
    val sentenceAdded = MutableLiveData<SentenceAdd>() // 添加一句翻译
    /**
     * Captured once when the ViewModel is built; all connectivity checks, speed lookup and
     * Bluetooth lookups use this instance.
     */
    var deviceModel: DeviceModel? = TranslateUtil.currentDeviceModel
    var isFirstShowLanguageDialog = true // 是否是首次 显示语言选择弹窗
    /**
     * Offset in milliseconds of the current segment inside the whole recording; every ASR offset
     * is shifted by it so sentences line up on one timeline.
     */
    private var startTransTime = 0L
    var recordType: Int? = null // 当前录音类型
    var playByPhone = false // 当前是否通过手机扬声器播放
    var dataStorage: IRealtimeDataStorage = RealtimeDatabaseStorage.instance

    var isTimeoutStop = false // 是否是最大录音时长停止的录音
    private var currentSpeedPosition = 2 // 当前选择的变速倍速
    private val gson: Gson by lazy {
        Gson()
    }
    /**
     * Shared by every getSuffixDot call, so consecutive calls return different dot counts.
     */
    @Volatile private var suffixDotCount = 1

    /**
     * The no-argument Handler binds to the Looper of the thread that first reads this property,
     * which is the init block, so all posted work runs on the ViewModel's creating thread.
     */
    private val mHandler: Handler by lazy {
        Handler()
    }

    /**
     * Scheduled 2 seconds after a segment or the conversation ends and cancelled whenever a new
     * recording or translation starts, so the engine only stops after a real pause.
     */
    private val stopTranslationRunnable = Runnable {
        stopTransLation()
    }

    // 点数特效
    private val dotEffectRunnable = object : Runnable {
        var dotStr = ""

        override fun run() {
            if (isConversationFinish) { // 录音结束，不再展示点数特效
                return
            }
            if (lastMessageBean != null && (isAudioRecording || isPhoneAudioRecording)) {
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
                lastMessageBean!!.content = (lastMessageBean!!.rawContent ?: "") + dotStr
                lastMessageBean!!.translation = (lastMessageBean!!.rawTranslation ?: "") + dotStr
                postDataChanged()
            }
            mHandler.postDelayed(this, 500L)
        }
    }

    /**
     * The bubble that currently receives the dot effect; deleteEmptyMessage clears it when a
     * segment ends.
     */
    var lastMessageBean: MessageBean? = null   // 上一句语音content
    /**
     * Session start in epoch seconds; used as the key for the audio file, the storage record and
     * the refresh_data bus event.
     */
    var recordStartTime = System.currentTimeMillis() / 1000 // 本次录音开始时间
    private var receiveSaveEvent = true

    /**
     * This class only ever writes 1 here, on each failure path of starting an earphone recording;
     * phoneRecordStatus below is handled the same way.
     */
    var earphoneRecordStatus = 1
    var phoneRecordStatus = 1
    private val audioFileManager: FaceToFaceAudioFileManager =
        FaceToFaceAudioFileManager.instance
    private val phoneMicRecorder = PhoneMicRecorder()
    private val headSetRecorder = HeadSetRealtimeRecorder()
    private var speakerId = -1
    /**
     * Set when a segment starts and stamped onto every ASR result as its userName.
     */
    private var speakerName = ""
    /**
     * Receives each segment's start and end on the shared timeline when the segment ends.
     */
    private val transRoleHelper = TransRoleHelper() // 发言人统计
    val showExceptionDialog = MutableLiveData<Long>()

    /**
     * Filled asynchronously after getProfileProxy connects; isCalling answers false while it is
     * null.
     */
    private var mBluetoothHfp: BluetoothHeadset? = null
    @Volatile var isConversationFinish = false
    @Volatile var isPhoneAudioRecording = false
    @Volatile var isAudioRecording = false
    private var initialed = false
    /**
     * True while exactly one TTS item sits in the player; enqueueNextItem refuses to queue another
     * until that item's completion clears it.
     */
    @Volatile private var isTtsDraining = false
    /**
     * Cleared in onCleared so a late engine start failure no longer raises the exception dialog.
     */
    @Volatile private var isActive = true
    val ttsList = mutableListOf<String>()
    val ttsHandler = TtsDataHandler()
    val progressTimer: StopWatch by lazy {
        StopWatch(250L, SentenceProgressListener(this))
    }
    /**
     * 16 kHz mono 16-bit PCM, the format the TTS chunks are played in.
     */
    private lateinit var player: AudioTrackPlayer
    /**
     * Gates TTS after phone segments (startPlayTts and the phone-audio branch of enqueueNextItem);
     * canPlayTtsOnPhone gates TTS for earphone segments.
     */
    private var canPlayTtsOnEarphone = true   // 当前是否允许播放耳机音频，默认开启
    private var canPlayTtsOnPhone = true      // 当前是否允许播放手机音频，默认开启
    /**
     * Guards onConversationFinish so it runs once even though stop paths and recorder end
     * callbacks may all call it.
     */
    private var callOnConversionEnd = false
    private var hasReport = false

    /**
     * Pair of status and item index; the index is -1 when the status has no item.
     */
    val ttsPlayStatus = MutableLiveData<Pair<Int, Int>>()

    /**
     * Of the status codes, this class posts only TTS_START and TTS_END.
     */
    companion object {
        const val TAG = "AudioFaceToFaceVM"
        const val TTS_START = 1     // 开始播放
        const val TTS_PLAY = 2      // 正在播放
        const val TTS_END = 3       // 整个播放结束（不是单次播放的结束）
        const val TTS_STOP = 4      // 停止
        const val TTS_CONTINUE = 5  // 继续
    }

    /**
     * The dot effect starts here and keeps ticking idle until a message exists and a recorder is
     * active.
     */
    init {
        Logger.e("DeviceModelManager", "deviceModel $deviceModel")
        mHandler.postDelayed(dotEffectRunnable, 500)
        dataStorage.setDeviceModel(deviceModel)
        player = AudioTrackPlayer(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
    }

    override fun attach(savedInstanceState: Bundle?) {}

    /**
     * Runs once per ViewModel: opens the audio file under recordStartTime, wires both recorders to
     * their listeners, starts the storage record and then loads meetingBean from it, so initData
     * has to come after recordStarted.
     */
    private fun initRecordData() {
        if (this.initialed) {
            return
        }
        this.initialed = true
        this.audioFileManager.open(this.recordStartTime)
        this.phoneMicRecorder.setOnRecordChangeListener(this.phoneRecordListener)
        this.headSetRecorder.setOnRecordChangeListener(this.earphoneRecordListener)
        dataStorage.setDeviceModel(this.deviceModel)
        dataStorage.setProcessListener { onDataSave() }
        dataStorage.recordStarted(4, this.recordStartTime, 2)
        initData()
    }

    /**
     * Appends the next dot suffix; content and translation of one message call this twice, so they
     * get different suffixes.
     */
    private fun getEffectContent(content: String): String {
        return content + getSuffixDot()
    }

    // 获取后缀点数，点数特效
    private fun getSuffixDot(): String {
        suffixDotCount = (suffixDotCount + 1) % 3
        return when (suffixDotCount) {
            0 -> {
                "..."
            }

            1 -> {
                "."
            }

            2 -> {
                ".."
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Keeps the proxy only when it really is a BluetoothHeadset; on disconnect the proxy is closed
     * and dropped.
     */
    private val mBluetoothHfpListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            this@AudioFaceToFaceTranslateVM.mBluetoothHfp =
                if (proxy is BluetoothHeadset) proxy else null
        }

        override fun onServiceDisconnected(profile: Int) {
            this@AudioFaceToFaceTranslateVM.closeProfileProxy()
        }
    }

    /**
     * Closes the headset proxy when one is held and always clears the field afterwards, even if no
     * adapter was found.
     */
    fun closeProfileProxy() {
        val bluetoothManager =
            application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val bluetoothAdapter = bluetoothManager?.adapter
        if (mBluetoothHfp != null) {
            if (bluetoothAdapter != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHfp)
            }
            mBluetoothHfp = null
        }
    }

    /**
     * Chosen by startEarPhonePlayTts or startPlayTts and cleared by stopPlayer or when a switch is
     * off; the TTS callback only restarts playback while it is set.
     */
    @Volatile private var activeTtsType: Boolean? = null  // 标记当前正在播放的是哪个设备的TTS，true为耳机，false为手机

    /**
     * Requests the headset proxy only with an enabled adapter; the result arrives later in
     * mBluetoothHfpListener.
     */
    fun getProfileProxy() {
        val bluetoothManager =
            application.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val bluetoothAdapter = bluetoothManager?.adapter
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            bluetoothAdapter.getProfileProxy(application, mBluetoothHfpListener, BluetoothProfile.HEADSET)
        }
    }

    // 查询设备的录音状态配置
    fun getRecordStatus() {
        // Asks the connected device to refresh one configuration item; nothing is requested while
        // disconnected.
        if (deviceModel?.isDeviceConnected == true) {
            IDeviceSetting.getInstance().updateDeviceConfig(deviceModel?.deviceInfo, *intArrayOf(68))
        }
    }

    /**
     * Closes the audio file and writes the total length in seconds, then drops every pending
     * handler task, including the dot effect and queued TTS steps, before scheduling the engine
     * stop and notifying refresh_data listeners.
     */
    private fun onConversationFinish() {
        if (callOnConversionEnd) {
            return
        }
        callOnConversionEnd = true
        audioFileManager.finish()
        Logger.e("AudioFaceToFaceVM", "end conversation ${(recordTime + earRecordTime + phoneRecordTime) / 1000}")
        dataStorage.recordEnd(((recordTime + earRecordTime + phoneRecordTime) / 1000).toInt())
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(stopTranslationRunnable, 2000)
        LiveDataBus.get().with("refresh_data").setValue(recordStartTime)
    }

    /**
     * Called when the earphone starts sending: folds the previous segment into recordTime, then
     * anchors startTransTime on the file duration, or on recordTime while the file is empty, for
     * example 0 duration and 15000 recorded gives 15000.
     */
    fun earRecordStarted(recordType: Int) {
        this.recordType = recordType
        if (recordType == 3) {
            AudioRouteUtil.getInstance().playByHeadset()
        }
        isAudioRecording = true
        this.recordTime += earRecordTime + phoneRecordTime
        earRecordTime = 0
        phoneRecordTime = 0
        val time = if (audioFileManager.duration == 0L) this.recordTime else audioFileManager.duration
        startTransTime = time
        Logger.e("AudioFaceToFaceVM", "startTransTime $startTransTime")
        speakerId = 0

        speakerName = application.getString(R.string.device_settings_earphone)
        Logger.e("send-thread", "ear start record ${this.recordTime}")
        // With recordType 3 the recorder switches to its bulk transfer path; any other type stops
        // the headset recorder.
        if (recordType != 3) {
            this.headSetRecorder.stopRecord(false)
        } else {
            this.headSetRecorder.startBigDataTransfer()
        }
    }

    /**
     * Same bookkeeping as earRecordStarted for a phone segment, tagging results with the phone
     * speaker.
     */
    fun phoneRecordStart() {
        isPhoneAudioRecording = true
        recordTime += earRecordTime + phoneRecordTime
        phoneRecordTime = 0
        earRecordTime = 0
        val time = if (audioFileManager.duration == 0L) recordTime else audioFileManager.duration
        startTransTime = time
        Logger.e("AudioFaceToFaceVM", "startTransTime $time")
        speakerId = 1
        speakerName = application.getString(R.string.device_settings_mobile_phone)
        Logger.e("send-thread", "手机开始录音 $recordTime")
    }

    fun isPhoneRecording(): Boolean {
        // Falls back to false when the recorder reports no state.
        return this.phoneMicRecorder.isRecording() ?: false
    }

    /**
     * Turns off the headset route and unselects the current media route.
     */
    fun resetAudioRoute() {
        AudioRouteUtil.getInstance().playByHeadset(false)
        val router = MediaRouter.getInstance(application)
        router.unselect(MediaRouter.UNSELECT_REASON_UNKNOWN)
    }

    /**
     * Sends the usage event at most once per ViewModel and silently skips it when no base
     * parameter map is available.
     */
    private fun report() {
        if (this.hasReport) {
            return
        }
        this.hasReport = true
        val params = getBaseReportParamsMap("887.7.0.1.41205")
        if (params == null) {
            return
        }
        params["name"] = "earphone_record_SimultaneousInterpretation_click"
        IOnetrack.getInstance().reportData("click_v3", params)
    }

    /**
     * Fires when a segment reaches 60 seconds; only the recorder that is active is stopped, and
     * isTimeoutStop stays set afterwards.
     */
    private fun stopOnTimeOut() {
        isTimeoutStop = true
        if (isAudioRecording) {
            stopRecord()
        } else if (isPhoneAudioRecording) {
            stopPhoneRecord()
        }
        ToastUtil.showToast(application.getString(R.string.device_settings_max_record_time_hint))
    }

    private fun onRecordChange(data: ByteArray) {
        audioFileManager.append(data)
    }

    /**
     * postValue applies on the main thread later, so a read of these values right after this call
     * may still return the old pair.
     */
    fun updateLanguage(inLanguage: LanguageEntity, outLanguage: LanguageEntity) {
        _originalLanguage.postValue(inLanguage)
        _translateLanguage.postValue(outLanguage)
    }

    /**
     * Closes an earphone segment: records its span for speaker statistics, ends the session if
     * requested, otherwise plays its translation on the phone speaker for recordType 3, then
     * closes the audio segment, drops an empty placeholder bubble and restarts the 2 second engine
     * stop timer.
     */
    fun earphoneRecordEnd() {
        // 耳机录音结束
        isAudioRecording = false
        Logger.e("send-thread", "ear stop record ${recordTime + earRecordTime + phoneRecordTime}")
        headSetRecorder.removeBigDataCallback()

        // Start is the sum of earlier segments and end adds the segment just recorded, for example
        // 12000 and 18500.
        transRoleHelper.setEarphoneTime(
            recordTime,
            recordTime + earRecordTime + phoneRecordTime
        ) // 设置发言人时间轴
        if (isConversationFinish) {
            onConversationFinish()
        }

        if (!isConversationFinish && recordType == 3) { // 耳机录音才回放
            playByPhone = true
            AudioRouteUtil.getInstance().requestAudioFocus()
            AudioRouteUtil.getInstance().playByPhone()
            startEarPhonePlayTts()
        }
        this.audioFileManager.finishSegment()
        deleteEmptyMessage()
        mHandler.removeCallbacks(stopTranslationRunnable)
        mHandler.postDelayed(stopTranslationRunnable, 2000)
    }

    /**
     * Mirror of earphoneRecordEnd for phone segments, except that playback goes to the headset and
     * does not depend on recordType.
     */
    fun phoneRecordEnd() {
        isPhoneAudioRecording = false
        Logger.e("send-thread", "phone record end ${recordTime + earRecordTime + phoneRecordTime}")
        transRoleHelper.setPhoneTime(
            recordTime,
            recordTime + earRecordTime + phoneRecordTime
        ) // 设置发言人时间轴
        if (isConversationFinish) {
            onConversationFinish()
        }
        if (!isConversationFinish) { // 手机录音才回放
            playByPhone = false
            AudioRouteUtil.getInstance().requestAudioFocus()
            AudioRouteUtil.getInstance().playByHeadset()
            startPlayTts()
        }
        audioFileManager.finishSegment()
        deleteEmptyMessage()
        mHandler.removeCallbacks(stopTranslationRunnable)
        mHandler.postDelayed(stopTranslationRunnable, 2000)
    }

    /**
     * Start failure stops the engine; transcoded frames only go to the audio file, never to the
     * engine.
     */
    private val earphoneRecordListener = object : OnRecordChangeListener {
        override fun onStartFail() {
            // 耳机录音失败
            stopTransLation()
            earphoneRecordStatus = 1
        }

        override fun onStopFail() {
            // 耳机录音结束失败
        }

        override fun onRecordTranscode(byteArray: ByteArray) {
            // 耳机录音转码成功
            this@AudioFaceToFaceTranslateVM.onRecordChange(byteArray)
        }

        // Frames arriving after isAudioRecording dropped are ignored; the storage time is written
        // only when the millisecond count changed, and every raw frame is sent to the engine.
        override fun onRecording(timemillis: Int, raw: ByteArray, call: Int?) {
            // 录音数据变化的回调,录音过程中将短数据通过此方法一帧一帧的回调上来
            if (!this@AudioFaceToFaceTranslateVM.isAudioRecording) { // 过滤中断录音时没有发送
                return
            }
            Logger.e("send-thread", "开始接收耳机数据")
            val oldTime = earRecordTime
            earRecordTime = timemillis.toLong()
            var time = ((recordTime + earRecordTime + phoneRecordTime) / 1000).toInt()
            timeChanged.postValue(time)
            if (oldTime != earRecordTime) {
                this@AudioFaceToFaceTranslateVM.dataStorage.updateRecordTime(time)
            }
            sendMessage(raw)

            if (earRecordTime >= 60000L) {
                stopOnTimeOut()
            }
        }
    }


    private fun handleMsg(msgList: List<MessageBean>?, content: String) {
        if (msgList == null || msgList.isEmpty()) { // msgList 为空时增加一句
            val messageBean =
                MessageBean(0L, 0L, content, content)
            msgList?.add(messageBean)
        } else {
            msgList.lastOrNull()?.let {
                it.content = it.rawContent + content
                it.translation = it.rawTranslation + content
            }
        }
    }
    /**
     * Ignores empty text and a missing meetingBean; pauses the dot effect, strips dots from the
     * previous bubble, then either opens a new talk when the speaker changes, overwrites the last
     * bubble while it is not final, or appends a new bubble, and finally republishes and restarts
     * the dots.
     */
    private fun updateShowData(recogResult: AsrResultItem, isPhoneRecord: Boolean) {
        if (meetingBean == null) {
            return
        }
        if (recogResult.content.isEmpty()) {
            return
        }
        val talkList = meetingBean?.talkList ?: return
        mHandler.removeCallbacks(dotEffectRunnable)
        lastMessageBean?.content = lastMessageBean?.rawContent ?: ""
        lastMessageBean?.translation = lastMessageBean?.rawTranslation ?: ""

        val messageBean = MessageBean(
            recogResult.start_time,
            recogResult.end_time,
            getEffectContent(recogResult.content),
            getEffectContent(recogResult.translation ?: ""),
            recogResult.content,
            recogResult.translation ?: "",
            recogResult.isFinal,
            !isPhoneRecord,
            translationType = if (isPhoneRecord) _translateLanguage.value?.code + _originalLanguage.value?.code else _originalLanguage.value?.code + _translateLanguage.value?.code
        )
        lastMessageBean = messageBean

        // Speaker ids are 0 for the earphone and 1 for the phone, so alternating segments always
        // start new talks.
        if (talkList.isEmpty() || talkList.last().speakerId != recogResult.speakerId) { // new talk
            talkList.add(
                TalkBean(
                    recogResult.speakerId,
                    recogResult.userName,
                    arrayListOf(messageBean)
                )
            )
        } else { // 上句的发言人
            val msgList = talkList.last().msgList
            if (msgList.isNotEmpty() && !msgList.last().isFinal) { // 上一句没finish 更新content translation
                val lastMsg = msgList.last()
                lastMsg.content = getEffectContent(recogResult.content)
                lastMsg.rawContent = recogResult.content
                lastMsg.translation = getEffectContent(recogResult.translation ?: "")
                lastMsg.rawTranslation = recogResult.translation ?: ""
                lastMsg.isFinal = recogResult.isFinal
                lastMsg.start_time = recogResult.start_time
                lastMsg.end_time = recogResult.end_time
                lastMsg.translationType = if (isPhoneRecord) _translateLanguage.value?.code + _originalLanguage.value?.code else _originalLanguage.value?.code + _translateLanguage.value?.code
                lastMessageBean = lastMsg
            } else {
                msgList.add(messageBean)
            }
        }
        postDataChanged()
        mHandler.postDelayed(dotEffectRunnable, 500)
    }

    /**
     * Adds a dotted placeholder bubble as a new talk, speaker 0 for the earphone or 1 for the
     * phone, so the user sees activity before any text arrives.
     */
    private fun addEmptyMessage(isEarphone: Boolean) {
        val haveMeetingBean = meetingBean ?: return
        val talkList = haveMeetingBean.talkList ?: return
        val messageBean =
            MessageBean(0L, 0L, getEffectContent(""), null, null, null, false, isEarphone)
        val talkBean = TalkBean(
            if (isEarphone) 0 else 1,
            if (isEarphone) getString(R.string.device_settings_earphone) else getString(R.string.device_settings_mobile_phone),
            arrayListOf(messageBean)
        )
        talkList.add(talkBean)
        lastMessageBean = messageBean
        postDataChanged()
    }

    /**
     * Clears lastMessageBean first; then, if the last bubble holds no text or only dots, it is
     * removed, taking the whole last talk when that talk has more than one message, and otherwise
     * only its single message.
     */
    private fun deleteEmptyMessage() {
        lastMessageBean = null
        val haveMeetingBean = meetingBean ?: return
        val talkList = haveMeetingBean.talkList ?: return
        val lastTalk = talkList.lastOrNull() ?: return
        val lastMsg = lastTalk.msgList.lastOrNull() ?: return
        if (lastMsg.rawContent == null || lastMsg.rawContent == "" || lastMsg.rawContent == "." || lastMsg.rawContent == ".." || lastMsg.rawContent == "...") {
            if (lastTalk.msgList.size > 1) {
                talkList.remove(talkList.size - 1)
            } else {
                lastTalk.msgList.remove(lastTalk.msgList.size - 1)
            }
        }
        postDataChanged()
    }

    /**
     * Same filtering and timing as the earphone listener, driven by isPhoneAudioRecording and
     * phoneRecordTime.
     */
    private val phoneRecordListener = object : OnRecordChangeListener {
        override fun onStartFail() {
            // 手机录音失败
            stopTransLation()
            phoneRecordStatus = 1
        }

        override fun onStopFail() {
            // 手机录音结束失败
        }

        override fun onRecordTranscode(byteArray: ByteArray) {
            // 手机录音转码成功
            this@AudioFaceToFaceTranslateVM.onRecordChange(byteArray)

        }

        override fun onRecording(timemillis: Int, raw: ByteArray, call: Int?) {
            // 录音数据变化的回调,录音过程中将短数据通过此方法一帧一帧的回调上来
            if (!isPhoneAudioRecording) { // 过滤中断录音时没有发送
                return
            }
            Logger.e("send-thread", "开始接收手机数据")
            val oldTime = phoneRecordTime
            phoneRecordTime = timemillis.toLong()
            var time = ((recordTime + earRecordTime + phoneRecordTime) / 1000).toInt()
            timeChanged.postValue(time)
            if (oldTime != phoneRecordTime) {
                dataStorage.updateRecordTime(time)
            }

            _translateLanguage.value!!.code
            _originalLanguage.value!!.code
            sendMessage(raw)
            if (phoneRecordTime >= 60000L) {
                stopOnTimeOut()
            }
        }
    }

    /**
     * Null or empty frames never reach the engine.
     */
    private fun sendMessage(audioData: ByteArray? = null) {
        if (audioData == null || audioData.isEmpty()) {
             return
        }
        ISuperAivsTranslate.getInstance().postASREvent(audioData)
    }

    /**
     * Only translateResult and translateTtsData act; first and second results are ignored.
     */
    private val callback = object :IAivsTranslateCallBack {
        override fun translateFirstResult(event: SuperTranslationResult) {

        }

        override fun translateResult(event: SuperTranslationResult) {
            // The phone flag is read when the result arrives, not when the handler runs it, so a
            // result keeps the speaker that was active at that moment.
            isPhoneAudioRecording.let { phone -> mHandler.post { receiveTranscription(event, phone) } }
            Logger.d("AudioFaceToFaceVM", "translateResult$event")
        }

        override fun translateSecondResult(event: SuperTranslationResult) {
        }

        override fun translateTtsData(data: SuperTranslationAudioData) {
            // Each chunk is tagged with whether the phone was recording when it arrived.
            ttsHandler.translateTtsData(data, isPhoneAudioRecording)
            if (data.status == 2) {
                Logger.d("AudioFaceToFaceVM", "translateTtsData${data.id}")
                val currentType = activeTtsType
                // When a chain is active but no item is in the player, the chain is restarted so a
                // newly completed item can play.
                if (currentType != null && !isTtsDraining) {
                    mHandler.post { enqueueNextItem(currentType) }
                }
            }
        }
    }

    /**
     * 将同设备下的下一项 TTS 加入播放链
     *
     * @param isEarPhone true 表示只处理耳机音频，false 表示只处理手机音频
     */
    private fun enqueueNextItem(isEarPhone: Boolean) {
        // The snapshot only feeds the log line; the checks below read the list again.
        val snapshot = ttsHandler.getTtsDataList()
        val summary = snapshot.mapIndexed { index, item ->
            "$index(phone=${item.isPhoneAudio},played=${item.isPlayed})"
        }
        Logger.i(TAG, "enqueueNextItem isEarPhone=$isEarPhone isTtsDraining=$isTtsDraining " +
            "canPlayTtsOnEarphone=$canPlayTtsOnEarphone canPlayTtsOnPhone=$canPlayTtsOnPhone " +
            "listSize=${snapshot.size} summary=$summary")
        if (isTtsDraining) {
            return
        }
        // 开关关闭时，直接将对端缓存数据全部标记为已播放，跳过播放
        if (isEarPhone && !canPlayTtsOnPhone) {
            ttsHandler.getTtsDataList()
                .filter { !it.isPhoneAudio && !it.isPlayed }
                .forEach { it.isPlayed = true }
            activeTtsType = null
            ttsPlayStatus.postValue(TTS_END to -1)
            return
        }
        if (!isEarPhone && !canPlayTtsOnEarphone) {
            ttsHandler.getTtsDataList()
                .filter { it.isPhoneAudio && !it.isPlayed }
                .forEach { it.isPlayed = true }
            activeTtsType = null
            ttsPlayStatus.postValue(TTS_END to -1)
            return
        }
        // First unplayed item of the requested kind; for the earphone chain with items phone, ear
        // played, ear unplayed, this picks index 2.
        val nextIndex = ttsHandler.getTtsDataList().indexOfFirst {
            (isEarPhone && !it.isPhoneAudio || !isEarPhone && it.isPhoneAudio) && !it.isPlayed
        }
        Logger.i(TAG, "enqueueNextItem nextIndex=$nextIndex")
        if (nextIndex < 0) {
            ttsPlayStatus.postValue(TTS_END to -1)
            return
        }

        // Set before the post so a call made in the meantime returns at once and no second item is
        // queued.
        isTtsDraining = true
        val item = ttsHandler.getTtsDataList()[nextIndex]
        mHandler.post {
            ttsPlayStatus.value = TTS_START to nextIndex
            // When the player reports the item done, it is marked played, the chain is freed and
            // the next lookup is posted.
            player.enqueue(item.data) {
                item.isPlayed = true
                isTtsDraining = false
                mHandler.post { enqueueNextItem(isEarPhone) }
            }
        }
    }

    /**
     * 先播放一段静音，再在手机上播放耳机录音对应的 TTS
     */
    private fun startEarPhonePlayTts() {
        // The silence item runs first and its completion starts the chain, unless an item is
        // already in the player.
        if (!canPlayTtsOnPhone) return
        activeTtsType = true
        player.start()
        player.enqueue(player.generateSilence()) {
            mHandler.post {
                if (!isTtsDraining) {
                    enqueueNextItem(true)
                }
            }
        }
    }

    /**
     * Plays phone-segment TTS over the headset route set by phoneRecordEnd, with no leading
     * silence.
     */
    private fun startPlayTts() {
        if (!canPlayTtsOnEarphone) return
        activeTtsType = false
        player.start()
        enqueueNextItem(false)
    }

    /**
     * Marks every buffered item played so no chain can pick one up again, frees the chain and
     * stops the player.
     */
    private fun stopPlayer() {
        Logger.i(TAG, "stopPlayer called, listSize=${ttsHandler.getTtsDataList().size}")
        // 将全部缓存数据标记为已播放，防止 enqueueNextItem 继续播放
        ttsHandler.getTtsDataList().forEach { it.isPlayed = true }
        activeTtsType = null
        isTtsDraining = false
        player.stop()
        ttsPlayStatus.postValue(TTS_END to -1)
    }

    /**
     * A null codecHeader is the first call, which restarts the engine, opens a new file segment
     * and initialises the session; a non-null header only restarts the headset recorder with it.
     */
    fun startRecord(codecHeader: Map<String, AudioCodecHeader>? = null) {
        if (!NetUtil.getNetWorkAvailable(application!!)) {
            ToastUtil.showToast(application.getString(R.string.common_no_network))
            earphoneRecordStatus = 1
            return
        }
        if (deviceModel == null || !deviceModel!!.isDeviceConnected) {
            ToastUtil.showToast(application.getString(R.string.device_settings_device_not_connected))
            earphoneRecordStatus = 1
            Logger.i(TAG, "ear record status $earphoneRecordStatus")
            return
        }
        stopPlayer()
        mHandler.removeCallbacks(stopTranslationRunnable)
        if (codecHeader == null) {
            startTransLation()
            this.audioFileManager.startSegment()
            initRecordData()
            this.audioFileManager.duration
        }
        this.headSetRecorder.startRecord(
            codecHeader,
            this.deviceModel,
            false,
            5.toByte()
        )
        report()
    }

    /**
     * hasTts is captured before stopPlayer clears its flags, so music playing at the check is
     * blamed on another app only when none of this screen's TTS was playing.
     */
    fun startPhoneRecord() {
        if (!NetUtil.getNetWorkAvailable(application!!)) {
            ToastUtil.showToast(application.getString(R.string.common_no_network))
            phoneRecordStatus = 1
            return
        }
        if (this.deviceModel == null) {
            ToastUtil.showToast(application.getString(R.string.device_settings_device_not_connected))
            phoneRecordStatus = 1
            return
        }
        if (!this.deviceModel!!.isDeviceConnected) {
            ToastUtil.showToast(application.getString(R.string.device_settings_device_not_connected))
            phoneRecordStatus = 1
            return
        }
        val hasTts = activeTtsType != null || isTtsDraining
        stopPlayer()
        Logger.i(TAG, "开始手机录音")
        // The checks and the start run 300 ms later on the handler; a failed check leaves the
        // engine untouched.
        mHandler.postDelayed({
            val musicActive = AudioRouteUtil.getInstance().isMusicActive
            if (musicActive && !hasTts) {
                phoneRecordStatus = 1
                ToastUtil.showToast(R.string.device_settings_cannot_record_music)
                return@postDelayed
            }
            val callIn = isCalling()
            if (callIn) {
                phoneRecordStatus = 1
                ToastUtil.showToast(R.string.device_settings_cannot_record_call)
                return@postDelayed
            }
            AudioRouteUtil.getInstance().requestAudioFocus()
            this.startTransLation(true)
            this.audioFileManager.startSegment()
            initRecordData()
            this.phoneMicRecorder.startRecord()
            mHandler.post {
                resetAudioRoute()
            }
            // The placeholder is added only after the recorder has started.
            addEmptyMessage(false)
            report()
        }, 300)
    }

    /**
     * Marks the session finished first, so the end callbacks of the recorders stopped here skip
     * playback and go straight to onConversationFinish, which the guard lets run only once.
     */
    fun stopConversationRecord(receiveSaveEvent: Boolean = true) {
        this.receiveSaveEvent = receiveSaveEvent
        isConversationFinish = true
        resetAudioRoute()
        if (isAudioRecording) {
            stopRecord()
        }
        if (isPhoneAudioRecording) {
            stopPhoneRecord()
        }
        stopPlayer()
        mHandler.removeCallbacks(stopTranslationRunnable)
        mHandler.postDelayed(stopTranslationRunnable, 2000)
        onConversationFinish()
    }

    /**
     * For recordType 3 outside a finished session, the route switches to the phone speaker right
     * away.
     */
    fun stopRecord() {
        this.headSetRecorder.stopRecord()
        if  (!isConversationFinish && this.recordType == 3) {
            // 回放
            AudioRouteUtil.getInstance().playByPhone()
        }
    }

    fun stopPhoneRecord() {
        this.phoneMicRecorder.stopRecord()
    }

    /**
     * Counts anything recorded or still recording as valid; otherwise the storage record is
     * deleted as a side effect.
     */
    fun isValidRecord(): Boolean {
        val isValid = recordTime > 0 || phoneRecordTime > 0 || earRecordTime > 0 || isAudioRecording || this.isPhoneAudioRecording
        if (!isValid) {
            dataStorage.deleteRecord()
        }
        return isValid
    }

    /**
     * Without Bluetooth permission, a resolvable device or the headset proxy, this answers false.
     */
    fun isCalling(): Boolean {
        if (!isBluetoothPermissionGrantedForS()) {
            return false
        }
        val bluetoothDevice: BluetoothDevice =
            deviceModel?.deviceInfo?.mBluetoothDeviceExt?.deviceByChannel ?: return false
        // Hfp中是否有音频连接
        return mBluetoothHfp?.isAudioConnected(bluetoothDevice) ?: false
    }

    /**
     * Formats seconds as hh:mm:ss with zero padding; 3725 gives "01:02:05".
     */
    fun timeToString(time: Int): String {
        val h = (time / 3600)
        val m = (time % 3600) / 60
        val s = (time % 60)
        val mStr = if (m > 9) m.toString() else "0$m"
        val sStr = if (s > 9) s.toString() else "0$s"
        return "${if (h > 9) h.toString() else "0$h"}:$mStr:$sStr"
    }

    /**
     * Also adds the earphone placeholder bubble, so this has to run once per earphone segment.
     */
    fun updateRecordType(recordType: Int) {
        headSetRecorder.updateCodecHeaderByRecordType(recordType)
        addEmptyMessage(true)
    }

    /**
     * Always stops the running engine first; a phone segment swaps source and target, so with
     * Chinese and English selected the phone speaks English into Chinese.
     */
    fun startTransLation(isPhoneAudio: Boolean = false) {
        mHandler.removeCallbacks(stopTranslationRunnable)
        stopTransLation()
        ISuperAivsTranslate.getInstance().onTranslationPageCreate()
        val source = if (isPhoneAudio) _translateLanguage.value!!.code else _originalLanguage.value!!.code
        val target = if (isPhoneAudio) _originalLanguage.value!!.code else _translateLanguage.value!!.code
        ISuperAivsTranslate.getInstance().startSingleTranslation(source, target, true, TranslateUtil.getSpeed(deviceModel?.address)) {
            success, errorCode, msg ->
            if (!success && isActive) {
                showExceptionDialog.postValue(System.currentTimeMillis())
            }
            Logger.i("AudioFaceToFaceVM", "startSingleTranslation success"+success+" " + errorCode+" "+msg)
        }
        // Unregistering before registering keeps only one callback active after repeated starts.
        ISuperAivsTranslate.getInstance().unRegisterTranslateCallback()
        ISuperAivsTranslate.getInstance().registerTranslateCallback(callback)
    }

    /**
     * Unregisters the callback before stopping, so no result arrives after this call.
     */
    fun stopTransLation() {
        ISuperAivsTranslate.getInstance().unRegisterTranslateCallback()
        ISuperAivsTranslate.getInstance().onTranslationPageDestroy()
        ISuperAivsTranslate.getInstance().stopTranslationEngine()
    }

    // 处理翻译结果
    private fun receiveTranscription(response: SuperTranslationResult, isPhoneRecord: Boolean) {
        if (response.isFinal) return
        val addBean = response.beginOffset?.let {
            AsrResultItem(
                0,
                it.toLong(),
                "",
                response.endOffset?.toLong() ?: return@let null,
                response.srcStr.trim(),
                response.destStr.trim(),
                response.isTranslationLast
            )
        } ?: return
        if (addBean.content.isEmpty()) return
        addBean.speakerId = if (isPhoneRecord) 1 else 0
        addBean.userName = speakerName
        addBean.start_time = addBean.start_time + this@AudioFaceToFaceTranslateVM.startTransTime
        addBean.end_time = addBean.end_time + this@AudioFaceToFaceTranslateVM.startTransTime

        // Handles a result whose raw start offset is 0 arriving after a later bubble, by pinning
        // it to the last bubble's end: with startTransTime 20000 and a last bubble from 23000 to
        // 25000, both times become 25000.
        if (messageList.size > 1 && addBean.start_time == this@AudioFaceToFaceTranslateVM.startTransTime
            && (lastMessageBean?.start_time ?: 0) > this@AudioFaceToFaceTranslateVM.startTransTime
        ) {
            Logger.d("AudioFaceToFaceVM", "修正start_time $lastMessageBean")
            addBean.start_time = lastMessageBean?.end_time ?: 0
            addBean.end_time = lastMessageBean?.end_time ?: 0
        }
        updateShowData(addBean, isPhoneRecord)
        meetingBean?.lang = _originalLanguage.value?.code
        meetingBean?.translateLang =
            _translateLanguage.value?.code
        // Saved with the current total length in whole seconds.
        dataStorage.writeTranscription(
            meetingBean,
            addBean,
            ((recordTime + phoneRecordTime + earRecordTime) / 1000).toInt()
        )

        sentenceAdded.postValue(
            SentenceAdd(
                addBean.content,
                isPhoneRecord
            )
        )

    }

    /**
     * Rebuilds the flat list from every talk in order and posts it to dataChanged.
     */
    private fun postDataChanged() {
        messageList.clear()
        meetingBean?.talkList?.forEach {
            messageList.addAll(it.msgList)
        }
        dataChanged.postValue(messageList)
    }

    /**
     * Copies the stored record into a fresh MeetingBean with the current language pair; nothing
     * changes when storage returns no record.
     */
    private fun initData() {
        val data = dataStorage.getAudioRecord()
        if (data != null) {
            meetingBean = MeetingBean(
                data.time,
                data.address,
                data.status,
                data.title,
                data.recordData,
                data.fdsName,
                scene = data.scene,
                isContentEdit = data.isContentEdit,
                isTranslate = data.isTranslate, lang = _originalLanguage.value?.code, translateLang = _translateLanguage.value?.code
            )
        }
    }

    /**
     * Storage progress events become a success state only while receiveSaveEvent, set by
     * stopConversationRecord, is true.
     */
    private fun onDataSave() {
        if (receiveSaveEvent) {
            saveSate.postValue(SaveState(System.currentTimeMillis(), true))
        }
    }

    data class SaveState(val time: Long, val result: Boolean)

    data class SentenceAdd(val content: String, val phoneRecord: Boolean)

    /**
     * Attaches both recorders to their data sources; the listeners themselves are set in
     * initRecordData.
     */
    fun registerCallBack() {
        this.headSetRecorder.registerEncodeCallback()
        this.phoneMicRecorder.registerCallBack()
    }


    fun switchEarphoneTts(playTts: Boolean) {
        this.canPlayTtsOnEarphone = playTts
    }

    fun switchPhoneTts(playTts: Boolean) {
        this.canPlayTtsOnPhone = playTts
    }

    /**
     * Resets routing, then plays one second of silence.
     */
    fun playSilenceAudio() {
        resetAudioRoute()
        SilenceAudioHelper.instance.play(1000L)
    }

    fun stopSilenceAudio() {
        SilenceAudioHelper.instance.stop()
    }

    /**
     * Stops recorders and playback, releases audio focus only when something was recorded, and
     * clears buffered TTS and pending tasks before stopping the engine; isValidRecord here may
     * also delete an empty record.
     */
    override fun onCleared() {
        super.onCleared()
        isActive = false
        this.headSetRecorder.onClear()
        this.phoneMicRecorder.onClear()
        player.stop()
        progressTimer.cancel()
        if (isValidRecord()) {
            resetAudioRoute()
            AudioRouteUtil.getInstance().abandonAudioFocus()
        }
        ttsHandler.flush()
        mHandler.removeCallbacksAndMessages(null)
        stopTransLation()
    }
}

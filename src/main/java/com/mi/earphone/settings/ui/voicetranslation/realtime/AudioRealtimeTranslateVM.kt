/*
 * Records audio from the headset, streams it over a websocket for realtime transcription and
 * translation, and shows the results as a live conversation. The constructor connects the socket
 * and registers this view model as the recorder's listener, and a successful connection starts one
 * background sender thread. Recorder callbacks base64-encode the audio and queue it in frames, and
 * the sender thread drains that queue at a fixed pace. Replies of type 1 are merged into the
 * shared meetingBean, written to storage and animated with trailing dots, while replies of type 2
 * add TTS audio to the player. recordStarted must run before audio arrives, since it opens the
 * audio file and builds meetingBean, and recordEnd sets recordFinish so the sender labels the last
 * frame STOP.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.cache.AudioFileManager
import com.mi.earphone.settings.cache.IRealtimeDataStorage
import com.mi.earphone.settings.cache.RealtimeDatabaseStorage
import com.mi.earphone.settings.cache.RealtimeTransFileCache
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.recoder.HeadSetRealtimeRecorder
import com.mi.earphone.settings.recoder.OnRecordChangeListener
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.util.AudioFirstFrame
import com.mi.earphone.settings.util.UnicodeToUtil
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.BaseSocketResponseData
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.ByteUtil
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registered as the recorder's listener in init, so onRecording, onRecordTranscode, onStartFail
 * and onStopFail arrive here from HeadSetRealtimeRecorder.
 */
class AudioRealtimeTranslateVM : AbsViewModel(), OnRecordChangeListener {

    var isAudioRecording = false // 是否正在录音

    /**
     * Written by recordEnd and read by the sender thread, which uses it to decide which frame is
     * the last.
     */
    @Volatile
    var recordFinish: Boolean = false // 此次录音是否结束

    /**
     * Stays false until the first frame is queued, so only that frame carries START and every
     * later frame carries PROGRESSING.
     */
    @Volatile
    private var startTrans: Boolean = false // 是识别开始

    /**
     * Makes loopSend start its thread at most once, even when onConnectSuccess fires again after a
     * reconnect.
     */
    @Volatile
    private var threadStarted: Boolean = false

    var recordStartTime: Long = 0L // 录音开始时间

    /**
     * Only role ids above 0 replace this, so a response with role 0 or below keeps the previous
     * speaker.
     */
    private var currRoleId = 0 // 当前说话人id

    /**
     * A value of 3 is the only one that lets incoming TTS URLs reach the player.
     */
    var recordType: Int? = null

    var lastRecordStatus = false

    private val exoPlayer = ExoPlayer.Builder(AppUtil.getApp()).build()

    private val concatenatingMediaSource = ConcatenatingMediaSource()

    private val _originalLanguage: MutableLiveData<LanguageEntity> = MutableLiveData(LanguageEntity.Chinese)
    val originalLanguage: LiveData<LanguageEntity> = _originalLanguage
    private val _translateLanguage: MutableLiveData<LanguageEntity> = MutableLiveData(LanguageEntity.English)
    val translateLanguage: LiveData<LanguageEntity> = _translateLanguage

    var recordTime: Int = 0 //当前录音时间

    var meetingBean: MeetingBean? = null //当前录音bean

    var lastMessageBean: MessageBean? = null //最后一条消息

    /**
     * Posted with the same meetingBean instance each time; observers see the beans after they were
     * changed in place.
     */
    val dataChanged = MutableLiveData<MeetingBean>()//数据发生改变

    val timeChanged = MutableLiveData<Int>()//数据时间发生改变

    val saveFinish = MutableLiveData<Boolean>()//保存完毕

    /**
     * Starts true and is set false only by onStartFail; stopSuccess below works the same way with
     * onStopFail.
     */
    val startSuccess: MutableLiveData<Boolean> = MutableLiveData(true)//开启录制成功

    val stopSuccess: MutableLiveData<Boolean> = MutableLiveData(true)//停止录制成功

    val sentenceAdded = MutableLiveData<String>() // 新增句子

    var dataStorage: IRealtimeDataStorage = RealtimeDatabaseStorage.instance//存储器

    /**
     * Each queued frame takes the next value, starting at 0; the sender thread uses 0 for its
     * longer first delay and values below 5 for logging.
     */
    private var sequenceNum = AtomicInteger()//发送序号

    /**
     * Checked by onDataSave, so a caller of stopRecord or recordEnd can suppress the saveFinish
     * notification.
     */
    private var receiveSaveEvent = true//是否接收存储完毕的通知

    private val gson: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * Starts at 1, so the first call of getSuffixDot advances it to 2 and returns "..", then
     * "...", then ".", and the cycle repeats.
     */
    private var suffixDotCount = 1

    /**
     * 转写滚动点{3}个 《. 》+《.. 》+《... 》
     */
    private fun getSuffixDot(): String {
        // The stored count always stays in 0..2 after this line, so the else branch is not
        // reached.
        val index = (++suffixDotCount) % 3
        suffixDotCount = index
        return when (index) {
            1 -> "."
            2 -> ".."
            0 -> "..."
            else -> ""
        }
    }

    private fun getEffectContent(content: String): String {
        return content + getSuffixDot()
    }

    /**
     * Runs on the main looper, so the dot animation always updates bean text on the main thread.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Generated once per view model and sent with every frame, so all frames of this session share
     * one id.
     */
    private val traceId = UUID.randomUUID().toString()


    /**
     * 在后台线程中循环取出队列里的音频帧并通过 websocket 发送
     */
    private fun loopSend() {
        // Returns at once if the sender thread already exists.
        if (threadStarted) {
            return
        }
        threadStarted = true
        thread {
            // take() blocks, so isRunning is only checked again after a frame has been sent.
            while (isRunning) {
                // Blocks until a frame is queued, so the loop only checks isRunning after each
                // frame is taken; once recording finishes and the queue has been drained, the loop
                // ends.
                val requestRealTimeData = queue.take()
                val seq = requestRealTimeData.number
                // The frame numbered 0 waits 1000 ms and every other frame waits 40 ms. For
                // example, frames 0, 1 and 2, if already queued, go out at about 1000, 1040 and
                // 1080 ms.
                val sleepTime = if (seq != null && seq == 0) {
                    1000L // 第一帧发送等1s
                } else 40L
                SystemClock.sleep(sleepTime)
                // Once recording has finished and no other frames are waiting, the frame about to
                // be sent is relabelled STOP, whatever status it was queued with. The loop ends
                // right after this send.
                val isLastFrame = recordFinish && queue.isEmpty()
                if (isLastFrame) {
                    requestRealTimeData.data.header.status = RealTimeStatus.STOP.value//如果有停止了 则帧状态修改为停止
                }
                // Serialized with the Gson instance that has HTML escaping disabled, then sent
                // through the shared device settings request.
                val sendResult = getDeviceSettingsRequest().sendMessage(gson.toJson(requestRealTimeData))
                // Only frames numbered 0 to 4 are logged, so a long session does not log every
                // frame.
                if (seq != null && seq < 5) {
                    Logger.i("send-thread", Thread.currentThread().name + "  loop send message $requestRealTimeData result $sendResult")
                }

                // Clearing isRunning ends the loop after the STOP frame. threadStarted stays true,
                // so loopSend does not start a new thread in this instance.
                if (isLastFrame) {
                    isRunning = false
                    Logger.i("send-thread", Thread.currentThread().name + "  loop send stop frame $requestRealTimeData result $sendResult")
                }
            }
        }
    }

    /**
     * Volatile because the sender thread reads it while other code may change it.
     */
    @Volatile
    var isRunning: Boolean = true

    private lateinit var headSetRecorder: HeadSetRealtimeRecorder
    private lateinit var audioFileManager: AudioFileManager
    // websocket send queue
    private val queue: LinkedBlockingQueue<RequestRealTimeData> = LinkedBlockingQueue()


    var deviceModel: DeviceModel? = null //当前设备

    private val ttsQueue: ConcurrentLinkedQueue<String> = ConcurrentLinkedQueue()

    /**
     * Called from the socket listener for type 1 replies. Returns early when the response gives no
     * ASR item; otherwise it tags the item with the current speaker, updates the display, stores
     * the item with the current language codes and the recording time, and posts its text to
     * sentenceAdded.
     */
    private fun receiveTranscription(response: ResponseRealTimeData) {
        val roleId = response.getRoleId()
        if (roleId > 0) {
            currRoleId = roleId
        }
        val item = response.covertToAsrResult() ?: return
        item.speakerId = currRoleId
        updateShowData(item)

        meetingBean?.lang = _originalLanguage.value?.code
        meetingBean?.translateLang = _translateLanguage.value?.code
        dataStorage.writeTranscription(meetingBean, item, recordTime)
        sentenceAdded.postValue(item.content)
    }

    /**
     * Merges one ASR result into meetingBean.talkList. A result from the same speaker whose last
     * message is not final overwrites that message; otherwise a new message or a new talk entry is
     * added. Shown text gets a dot suffix, while rawContent and rawTranslation keep the plain
     * text.
     */
    private fun updateShowData(asrResultItem: AsrResultItem) {
        val meetingBean = this.meetingBean ?: return
        val talkList = meetingBean.talkList ?: return
        // The dot runnable is removed here and posted again at the end, so its 500 ms cycle
        // restarts after each update.
        mHandler.removeCallbacks(dotEffectRunnable)
        // Removes the dots from the previous last message by restoring its raw text, because only
        // the newest message should animate.
        lastMessageBean?.let {
            it.content = it.rawContent ?: ""
        }
        lastMessageBean?.let {
            it.translation = it.rawTranslation ?: ""
        }

        val messageBean = MessageBean(
            asrResultItem.start_time,
            asrResultItem.end_time,
            getEffectContent(asrResultItem.content),
            getEffectContent(asrResultItem.translation ?: ""),
            asrResultItem.content,
            asrResultItem.translation?:"",
            asrResultItem.isFinal
        )
        this.lastMessageBean = messageBean
        // Consecutive results from the same speaker are grouped under one TalkBean.
        if (talkList.isNotEmpty() && talkList.last().speakerId == asrResultItem.speakerId) { //当前对象和上一个对象保持一致
            val messageBeanList = talkList.last().msgList
            if (messageBeanList.isNotEmpty()) {
                val lastMessageBean1 = messageBeanList.last()
                // A result that is not final is replaced by the next result in place. Once a
                // message is final, the next result starts a new MessageBean.
                if (!lastMessageBean1.isFinal) {//最后一句尚未结束
                    lastMessageBean1.content = getEffectContent(asrResultItem.content)
                    lastMessageBean1.rawContent = asrResultItem.content
                    lastMessageBean1.translation = getEffectContent(asrResultItem.translation ?: "")
                    lastMessageBean1.rawTranslation = asrResultItem.translation?:""
                    lastMessageBean1.isFinal = asrResultItem.isFinal
                    lastMessageBean1.end_time = asrResultItem.end_time
                    this.lastMessageBean = lastMessageBean1
                } else {
                    messageBeanList.add(messageBean)
                }
            } else {
                messageBeanList.add(messageBean)
            }
        } else {
            talkList.add(TalkBean(asrResultItem.speakerId, asrResultItem.userName, arrayListOf(messageBean)))
            // When a second talk entry appears, every entry is renamed from its speaker id, for
            // example speaker 0 becomes 说话人1 and speaker 1 becomes 说话人2.
            if (talkList.size > 1) {
                talkList.forEach {
                    it.userName = "说话人${it.speakerId + 1}"
                }
            }
        }
        dataChanged.postValue(this.meetingBean)
        mHandler.postDelayed(dotEffectRunnable, 500L)
    }

    /**
     * Returns without queuing anything when the audio is null or empty. The header status comes
     * from startTrans, and the payload is base64 without line breaks. Audio over 4096 bytes is cut
     * by ByteUtil.splitArray with a size of 3200, and each piece is queued as its own frame.
     * Exactly 4096 bytes still goes out as one frame.
     */
    private fun sendMessage(status: RealTimeStatus, audioData: ByteArray? = null, translate: String? = null) {
        if (audioData == null || audioData.isEmpty()) {
            return
        }
        if (audioData.size > 4096) {
            ByteUtil.splitArray(audioData, 3200)
                .forEach {
                    val header = RequestHeader(
                        (
                            if (startTrans) {
                                RealTimeStatus.PROGRESSING
                            } else {
                                RealTimeStatus.START
                            }
                            ).value,
                        translate,
                        scene = "realtime-translate",
                        deviceModel = deviceModel?.model,
                        source = "0"
                    )
                    // Set after the first header is built, so only the first piece of the first
                    // buffer is marked START.
                    if (!startTrans) {
                        startTrans = true
                    }

                    val data =
                        Base64.encodeToString(it, Base64.NO_WRAP)
                    val requestRealTimeData = RequestRealTimeData(1, sequenceNum.getAndIncrement(), traceId, RequestData(header, AudioData(AudioInfo(data))))
                    queue.add(requestRealTimeData)
                }
        } else {
            val header = RequestHeader((if (startTrans) { RealTimeStatus.PROGRESSING } else { RealTimeStatus.START }).value, translate, scene = "realtime-translate", deviceModel = deviceModel?.model, source = "0")
            if (!startTrans) { startTrans = true }
            val data = Base64.encodeToString(audioData, Base64.NO_WRAP)
            val requestRealTimeData = RequestRealTimeData(number = sequenceNum.getAndIncrement(), traceId = traceId, data = RequestData(header, AudioData(AudioInfo(data))))
            queue.add(requestRealTimeData)
        }
    }

    var isFirstSelect = true
    var playTts: Boolean = true

    /**
     * Reports to observers that the recorder could not start.
     */
    override fun onStartFail() {
        startSuccess.postValue(false)
    }

    override fun onStopFail() {
        stopSuccess.postValue(false)
    }

    fun stop() {
        if (isPlaying()) {
            exoPlayer.stop()
        }
    }

    /**
     * Stores the notification flag before asking the recorder to stop, so onDataSave sees the
     * caller's choice.
     */
    fun stopRecord(receiveSaveEvent: Boolean = true) {
        this.receiveSaveEvent = receiveSaveEvent
        headSetRecorder.stopRecord()
    }

    fun pause() {
        Logger.i("MobilePhoneStorageVM", "pause isPlaying:${exoPlayer.isPlaying}")
        if (isPlaying()) {
            exoPlayer.pause()
        }
    }

    fun isPlaying(): Boolean = exoPlayer.isPlaying

    /**
     * 控制是否播放 tts
     */
    fun switchTts(playTts: Boolean) {
        this.playTts = playTts
        // A volume of 0 mutes playback without stopping it, so queued TTS items keep playing
        // silently and are still deleted when playback ends.
        exoPlayer.volume = if (playTts) 0.8F else 0.0F
    }

    private fun startSocketConnect() {
        // Reconnection is enabled before connecting; recordEnd disables it when the session ends.
        canReconnect(true)
        getDeviceSettingsRequest().startSocketConnect(
            object : SocketEventListener {
                override fun onMessage(webSocket: WebSocket?, data: BaseSocketResponseData) {
                    super.onMessage(webSocket, data)
                    try {
                        // Type 1 carries a transcription and type 2 carries a TTS URL. Parse or
                        // handling errors are caught and logged, so one bad message does not leave
                        // the listener.
                        when (data.type) {
                            1 -> {
                                receiveTranscription(gson.fromJson(data.result, ResponseRealTimeData::class.java)!!)
                            }
                            2 -> {
                                val ttsData = gson.fromJson(data.result, TtsData::class.java)
                                val url = ttsData.url
                                if (url.isNotEmpty()) {
                                    // TTS is played only for record type 3, and its URL is passed
                                    // through unicodeToString first.
                                    if (recordType == 3) {
                                        addAudioToPlayer(UnicodeToUtil.unicodeToString(url), ttsData.name)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.i("websocket", "onMessage error ${e.message}", "websocket")
                    }
                }

                override fun onClosed(webSocket: WebSocket?, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    Logger.e("websocket", "socket onClosed $code $reason", "websocket")
                }

                override fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    t.printStackTrace()
                    Logger.e("websocket", "socket onFailure: $response", "websocket")
                }

                override fun onConnectSuccess(webSocket: WebSocket?) {
                    super.onConnectSuccess(webSocket)
                    // Starts the sender thread; the threadStarted guard in loopSend stops a
                    // reconnect from starting a second one.
                    loopSend()
                }

                override fun onReconnectFail() {
                    super.onReconnectFail()
                    Logger.e("websocket", "socket onReconnectFail", "websocket")
                    // Posts the current time, so every failure is a new value that observers
                    // receive.
                    showExceptionDialog.postValue(System.currentTimeMillis())
                }
            }
        )
    }

    private fun canReconnect(canReconnect: Boolean) {
        getDeviceSettingsRequest().setCanReconnect(canReconnect)
    }

    private fun closeSocket() {
        getDeviceSettingsRequest().closeSocketConnect()
    }

    fun updateLanguage(inLanguage: LanguageEntity, outLanguage: LanguageEntity) {
        _originalLanguage.postValue(inLanguage)
        _translateLanguage.postValue(outLanguage)
    }

    /**
     * Ends the session: it stores the end time, finishes the audio file, stops all handler
     * callbacks including the dot animation, and sets recordFinish before possibly queuing a final
     * frame.
     */
    fun recordEnd(receiveSaveEvent: Boolean = true) {
        Logger.i("AudioRealtimeTransTextVM", "实时翻译结束")
        this@AudioRealtimeTranslateVM.receiveSaveEvent = receiveSaveEvent
        isAudioRecording = false
        dataStorage.recordEnd(recordTime)
        audioFileManager.finish()
        mHandler.removeCallbacksAndMessages(null)
        recordFinish = true

        // The sender thread blocks on take(), so an empty queue gets a blank PCM frame. That gives
        // the loop a frame to relabel STOP and lets it exit.
        if (queue.isEmpty()) {
            sendMessage(RealTimeStatus.STOP, AudioFirstFrame.BLANK_FRAME_PCM_BYTES)
        }
        // Sets the LiveData value directly rather than posting it, so recordEnd has to be called
        // on the main thread.
        LiveDataBus.get().with("refresh_data").value = recordStartTime
        canReconnect(false)
    }

    /**
     * The start time is kept in whole seconds and also keys the audio file and the storage record;
     * initData then builds meetingBean from storage.
     */
    fun recordStarted(recordType: Int) {
        recordStartTime = System.currentTimeMillis() / 1000
        isAudioRecording = true
        this.recordType = recordType
        audioFileManager.open(recordStartTime)
        dataStorage.recordStarted(recordType, recordStartTime, 1)
        initData()
    }

    /**
     * Rebuilds meetingBean from the stored record. Stored contents are grouped into talk entries
     * for each run of the same speaker, for example speakers 0, 0, 1, 0 give three entries. With
     * no contents, one empty placeholder message becomes lastMessageBean so the dot animation has
     * a target.
     */
    private fun initData() {
        dataStorage.getAudioRecord()?.let {
            meetingBean = MeetingBean(it.time, it.address, it.status, it.title, it.recordData, it.fdsName, scene = it.scene, isContentEdit = it.isContentEdit, isTranslate = it.isTranslate, lang = _originalLanguage.value?.code, translateLang = _translateLanguage.value?.code)
            if (!it.contentList.isNullOrEmpty()) {
                var talkBean: TalkBean? = null
                it.contentList?.let { list ->
                    list.forEach { messageBean ->
                        if (talkBean == null || talkBean?.speakerId != messageBean.speakerId) {
                            talkBean = TalkBean(messageBean.speakerId, messageBean.userName)
                            meetingBean?.talkList?.add(talkBean!!)
                        }
                        // Restored messages get a dot suffix in their content and are built
                        // without raw text.
                        talkBean?.msgList?.add(MessageBean(messageBean.start_time, messageBean.end_time, getEffectContent(messageBean.content)))
                    }
                }
            } else {
                val talkBean = TalkBean(0, "")
                val messageBean = MessageBean(0, 0, getEffectContent(""))
                this.lastMessageBean = messageBean
                talkBean.msgList.add(messageBean)
                meetingBean?.talkList?.add(talkBean)
            }
            dataChanged.postValue(meetingBean)
        }
        // Starts the 500 ms dot animation even when storage returns no record.
        mHandler.postDelayed(dotEffectRunnable, 500L)
    }

    /**
     * Cycles the dots on lastMessageBean from the previous suffix length: "" or "..." gives ".",
     * "." gives "..", and ".." gives "...". It reposts itself every 500 ms until updateShowData,
     * recordEnd or onCleared remove it.
     */
    private val dotEffectRunnable = object : Runnable {
        var dotStr: String = ""
        override fun run() {
            lastMessageBean?.let {
                val index = dotStr.length
                val drawDotStr = when (index) {
                    1 -> ".."
                    2 -> "..."
                    else -> "."
                }
                dotStr = drawDotStr
                // Builds the text from the raw text each time, so dots never pile up.
                it.content = (it.rawContent ?: "") + drawDotStr
                it.translation = (it.rawTranslation ?: "") + drawDotStr
                dataChanged.postValue(meetingBean)
            }
            mHandler.postDelayed(this, 500L)
        }
    }

    /*
     * 设置录音类型
     */
    fun registerCallBack() {
        headSetRecorder.registerEncodeCallback()
    }

    fun updateRecordType(recordType: Int) {
        headSetRecorder.updateCodecHeaderByRecordType(recordType)
    }

    /**
     * Asks the headset recorder to start with the current device model and type 1.
     */
    fun startRecord(codecHeader: Map<String, AudioCodecHeader>? = null) {
        headSetRecorder.startRecord(
            codecHeader,
            deviceModel,
            type = 1
        )
    }

    /**
     * Called through the storage process listener set in init, once storage reports that
     * processing is done.
     */
    private fun onDataSave() {
        if (receiveSaveEvent) saveFinish.postValue(true)
    }

    /**
     * The media id is the TTS name, or a random UUID when the name is missing, and deleteTts later
     * uses it. From STATE_IDLE (1) the player is prepared and started. From STATE_ENDED (4) it
     * seeks to the item just added, so playback resumes with it.
     */
    private fun addAudioToPlayer(audioUrl: String, name: String?) {
        val mediaItem = MediaItem.Builder()
            .setMediaId(name ?: UUID.randomUUID().toString())
            .setUri(audioUrl)
            .build()
        Logger.e("tts_play", "添加音频 $audioUrl in ${Thread.currentThread().name}")
        exoPlayer.addMediaItem(mediaItem)
        val playbackState = exoPlayer.playbackState
        "播放器状态 $playbackState"
        if (exoPlayer.playbackState == 1) { // 空闲状态
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        } else if (exoPlayer.playbackState == 4) { // 播放结束
            val index = exoPlayer.mediaItemCount
            exoPlayer.seekTo(index - 1, 0)
        }
    }

    /**
     * Sets the starting volume and adds a listener. Only its STATE_ENDED (4) branch acts, asking
     * the server to delete the TTS item that is current when playback ends.
     */
    fun preparePlayer() {
        exoPlayer.volume = 0.8f
        exoPlayer.addListener(
            object : Player.Listener {

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    if (playWhenReady) {
                        "播放中${exoPlayer.currentPosition}"
                    }
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    "切换音频 ${mediaItem?.mediaId}"
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    val currentMediaItem = exoPlayer.currentMediaItem
                    when (playbackState) {
                        3 -> {
                            // 准备完成
                            "准备完成 ${currentMediaItem?.mediaId}"
                        }
                        4 -> {
                            // 播放结束
                            "播放完成 ${currentMediaItem?.mediaId}"
                            deleteTts(currentMediaItem?.mediaId)
                        }
                    }
                }
            }
        )
    }

    /**
     * Does nothing for a null name; otherwise it sends the single name as a list and ignores both
     * the success and the error callback.
     */
    private fun deleteTts(name: String?) {
        name ?: return
        val toJson = DeleteTtsParam(listOf(name))
        val toJson1 = gson.toJson(toJson)
        getDeviceSettingsRequest().deleteTts(toJson1, { }, { })
    }

    /**
     * Posted by onReconnectFail with the current time.
     */
    val showExceptionDialog = MutableLiveData<Long>()

    /**
     * Runs after every property initializer above it, so queue, exoPlayer and dotEffectRunnable
     * exist before the socket can connect and call back.
     */
    init {
        startSocketConnect()
        deviceModel = DeviceModelManager.get()
        headSetRecorder = HeadSetRealtimeRecorder()
        headSetRecorder.setOnRecordChangeListener(this@AudioRealtimeTranslateVM)
        dataStorage.setDeviceModel(deviceModel)
        dataStorage.setProcessListener(RealtimeTransFileCache.IAudioFileProcessListener { onDataSave() })
        audioFileManager = AudioFileManager()
    }

    /**
     * Releases the recorder and the player, stops all handler callbacks and closes the socket when
     * the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        headSetRecorder.onClear()
        exoPlayer.release()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(dotEffectRunnable)
        closeSocket()
    }

    /**
     * Formats seconds as HH:MM:SS with zero padding. For example, 3725 gives 1 h, 2 min and 5 s,
     * so "01:02:05". Hours above 99 print with more digits.
     */
    fun timeToString(time: Int): String {
        val hour = time / 3600
        val minute = (time % 3600) / 60
        val second = time % 60
        return (if (hour > 9) hour.toString() else "0$hour") + ":" + (if (minute > 9) minute.toString() else "0$minute") + ":" + (if (second > 9) second.toString() else "0$second")
    }

    /**
     * Writes the transcoded audio to the file opened in recordStarted.
     */
    override fun onRecordTranscode(byteArray: ByteArray) {
        audioFileManager.writeAudio(byteArray)
    }

    /**
     * Turns milliseconds into whole seconds, for example 1999 ms becomes 1 s. The time is posted
     * on every call, but storage is updated only when the second changes. The language tag joins
     * the two language codes, both of which start with non-null values.
     */
    override fun onRecording(timemillis: Int, raw: ByteArray, callStatus: Int?) {
        val currRecordTime = recordTime
        this.recordTime = timemillis / 1000
        timeChanged.postValue(this.recordTime)
        if (currRecordTime != recordTime) {
            dataStorage.updateRecordTime(this.recordTime)
        }
        val lang = _originalLanguage.value!!.code + _translateLanguage.value!!.code
        sendMessage(if (startTrans) RealTimeStatus.PROGRESSING else RealTimeStatus.START, raw, lang)
    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    companion object {
        const val TAG = "AudioRealtimeTranslateVM"
    }
}

/*
 * Drives a live transcription screen for headset recording. Audio frames from the headset recorder
 * are base64-encoded, tagged with one trace id and a rising sequence number, queued, and sent over
 * a websocket by a single background thread. Transcription results that come back are merged into
 * a MeetingBean, which is published through LiveData and written to storage. The socket opens in
 * init, and the send loop starts only after a successful connect. recordStarted loads the
 * MeetingBean the transcripts are merged into, and recordEnd sets recordFinish so the sender turns
 * its next frame into a stop frame and exits.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.cache.AudioFileManager
import com.mi.earphone.settings.cache.IRealtimeDataStorage
import com.mi.earphone.settings.cache.RealtimeDatabaseStorage
import com.mi.earphone.settings.cache.RealtimeTransFileCache
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.recoder.HeadSetRealtimeRecorder
import com.mi.earphone.settings.recoder.OnRecordChangeListener
import com.mi.earphone.settings.ui.voicetranslation.AsrResultItem
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordDownloadManager
import com.mi.earphone.settings.ui.voicetranslation.DeviceModelManager
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.OverlayService
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.util.AudioFirstFrame
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.BaseSocketResponseData
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.common.utils.ByteUtil
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket

/**
 * Acts as the recorder's listener, so recording time, raw frames, encoded audio and start/stop
 * failures all arrive through the overrides below.
 */
class AudioRealtimeTransTextVM : AbsViewModel(), OnRecordChangeListener {

    companion object {
        const val TAG = "AudioRealtimeTransTextVM"
    }

    /**
     * Stays null until initData builds it from storage; updateShowData ignores results while it is
     * null.
     */
    var meetingBean: MeetingBean? = null
    /**
     * Whole seconds derived from the recorder's millisecond clock in onRecording.
     */
    var recordTime = 0
    val dataChanged = MutableLiveData<MeetingBean>()
    var title: String = ""
    var time: String = ""
    var recordType: Int = 0
    var isAudioRecording = false
    /**
     * Receives the record start and end, time updates and every accepted transcription.
     */
    var dataStorage: IRealtimeDataStorage =
        RealtimeDatabaseStorage.instance
    var recordStartTime: Long = 0L

    /**
     * Numbers each queued request from 0. The sender waits 1000 ms before request 0 and 40 ms
     * before the others, and logs only requests 0 to 4.
     */
    private val sequenceNum = AtomicInteger()
    private val gson: Gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * Last positive role id from the server, reused for results whose role id is zero or negative.
     */
    private var currRoleId = 0

    /**
     * The message whose content the dot animation rewrites, normally the newest sentence shown.
     */
    var lastMessageBean: MessageBean? = null

    //未结束的语音文本使内容循环展示有个动效输出
    private var suffixDotCount = 1
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val timeChanged = MutableLiveData<Int>()

    val saveFinish = MutableLiveData<Boolean>()

    /**
     * Condition of the send loop, cleared by that loop itself after it sends the stop frame.
     */
    @Volatile
    var isRunning = true
    /**
     * One id per view model instance, sent with every request so the server can group them.
     */
    private val traceId: String = UUID.randomUUID().toString()
    private var audioFileManager: AudioFileManager
    /**
     * When false, a completed save from storage does not post saveFinish.
     */
    private var receiveSaveEvent = true
    /**
     * Unbounded hand-off between the recorder callbacks that produce requests and the single send
     * thread that consumes them.
     */
    private val queue = LinkedBlockingQueue<RequestRealTimeData>()
    var deviceModel: DeviceModel?=null
    private var headSetRecorder: HeadSetRealtimeRecorder
    @Volatile
    var recordFinish = false
    val startSuccess = MutableLiveData(true)
    val stopSuccess = MutableLiveData(true)
    val sentenceAdded = MutableLiveData<String>()
    @Volatile
    private var startTrans = false
    @Volatile
    private var threadStarted = false
    /**
     * The socket connect starts before anything else; the storage's process-complete callback is
     * routed to onDataSave.
     */
    init {
        startSocketConnect()
        deviceModel = DeviceModelManager.get()
        headSetRecorder = HeadSetRealtimeRecorder()
        headSetRecorder.setOnRecordChangeListener(this)
        audioFileManager = AudioFileManager()
        dataStorage.setDeviceModel(deviceModel)
        dataStorage.setProcessListener(object : RealtimeTransFileCache.IAudioFileProcessListener {
            override fun onProcessComplete() {
               onDataSave()
            }
        })
    }

    private fun canReconnect(can: Boolean) {
        getDeviceSettingsRequest().setCanReconnect(can)
    }

    private fun closeSocket() {
        getDeviceSettingsRequest().closeSocketConnect()
    }

    /**
     * Every call advances the shared dot counter, so repeated calls on the same text cycle its
     * ending, e.g. counter 1 gives "..", then "...", then ".".
     */
    private fun getEffectContent(content: String): String{
        return "${content}${getSuffixDot()}"
    }

    /**
     * The counter wraps modulo 3, so the suffix lengths repeat 1, 2, 3 dots in the order 2, 3, 1
     * from the initial value of 1.
     */
    private fun getSuffixDot(): String {
        suffixDotCount = (suffixDotCount + 1) % 3
        return when (suffixDotCount) {
            0 -> "..."
            1 -> "."
            2 -> ".."
            else -> ""
        }
    }


    /**
     * 从缓存中加载一些数据
     */
    private fun initData() {
        // When storage has no record, meetingBean is left unchanged and nothing is posted, but the
        // dot animation is still scheduled below.
        dataStorage.getAudioRecord()?.let {
            meetingBean = MeetingBean(
                it.time,
                it.address,
                it.status,
                it.title,
                it.recordData,
                it.fdsName,
                scene = it.scene,
                isContentEdit = it.isContentEdit,
                isTranslate = it.isTranslate
            )
            // An empty record gets a placeholder talk holding one empty message, so the dot
            // animation has something to show before the first result.
            if (it.contentList.isNullOrEmpty()) {
                val talkBean = TalkBean(0, "")
                val messageBean = MessageBean(0L, 0L, getEffectContent(""))
                lastMessageBean=messageBean
                talkBean.msgList.add(messageBean)
                meetingBean?.talkList?.add(talkBean)
            } else {
                // Consecutive items with the same speakerId share one TalkBean and a change starts
                // a new one; speakers 0, 0, 1, 0 give three talks.
                var talkBean: TalkBean? = null
                it.contentList?.forEach { item ->
                    if (talkBean == null || talkBean?.speakerId != item.speakerId) {
                        val newTalkBean = TalkBean(
                            item.speakerId, item.userName
                        )
                        talkBean = newTalkBean
                        meetingBean?.talkList?.add(newTalkBean)
                    }
                    talkBean?.msgList?.add(
                        MessageBean(
                            item.start_time,
                            item.end_time, getEffectContent(item.content)
                        )
                    )
                }
            }
            dataChanged.postValue(meetingBean)
        }
        // The animation repeats only while isAudioRecording is true, which recordStarted sets
        // before calling this.
        mHandler.postDelayed(dotEffectRunnable, 500L)
    }

    /**
     * Releases the recorder and closes the shared socket connection when the view model is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        headSetRecorder.onClear()
        closeSocket()
    }

    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * Runs at most once per instance; the thread ends only after a frame is sent while
     * recordFinish is set.
     */
    private fun loopSend() {
        if (threadStarted) {
            return
        }
        threadStarted = true
        thread {
            while (isRunning) {
                // Blocks until a frame is queued, which is why recordEnd queues a blank frame when
                // the queue is empty.
                val requestMessage = queue.take()
                SystemClock.sleep(if(requestMessage.number==0) 1000L else 40L)
                // Whichever request is dequeued first after recordEnd is sent as the stop frame,
                // and the loop ends after it.
                if(recordFinish){
                    requestMessage.data.header.status = RealTimeStatus.STOP.value
                }
                val result = getDeviceSettingsRequest().sendMessage(gson.toJson(requestMessage))
                if (requestMessage.number?.let { it < 5 } == true) {
                    Logger.i(
                        "send-thread",
                        Thread.currentThread().name + "  loop send message $requestMessage result $result"
                    )
                }
                if (recordFinish) {
                    isRunning = false
                    Logger.i(
                        "send-thread",
                        Thread.currentThread().name + "  loop send stop frame $requestMessage result $result"
                    )
                }
            }
        }
    }

    /**
     * Encoded audio goes to the file that recordStarted opened.
     */
    override fun onRecordTranscode(byteArray: ByteArray) {
        audioFileManager.writeAudio(byteArray)
    }

    /**
     * Storage is updated only when the whole second changes; callbacks at 1500 and 1900 ms both
     * give 1, so only the first writes.
     */
    override fun onRecording(timemillis: Int, raw: ByteArray, call: Int?) {
        val tempTime = recordTime
        recordTime = timemillis / 1000
        timeChanged.postValue(recordTime)
        if (tempTime != recordTime) {
            dataStorage.updateRecordTime(recordTime)
        }
        sendMessage(if(startTrans) RealTimeStatus.PROGRESSING else RealTimeStatus.START,raw)
    }

    override fun onStartFail() {
        startSuccess.postValue(false)
    }

    override fun onStopFail() {
        stopSuccess.postValue(false)
    }

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            suffixDotCount = (suffixDotCount + 1) % 3
            mHandler.postDelayed(this, 500L)
        }
    }
    /**
     * Re-renders the newest sentence from its raw text with the next dot suffix, republishes the
     * meeting and reschedules itself every 500 ms while recording.
     */
    private val dotEffectRunnable: Runnable = object : Runnable {
        override fun run() {
            lastMessageBean?.let {
                it.content = getEffectContent(it.rawContent ?: "")
                dataChanged.postValue(meetingBean)
            }
            if (isAudioRecording) {
                mHandler.postDelayed(this, 500L)
            }
        }
    }
    /**
     * Called when the storage finishes processing the audio file.
     */
    private fun onDataSave() {
        if(receiveSaveEvent){
            saveFinish.postValue(true)
        }
    }

    /**
     * The header status comes from startTrans rather than the status argument. Buffers over 4096
     * bytes are split into 3200-byte pieces with ByteUtil.splitArray, and each piece is queued as
     * its own request with its own sequence number.
     */
    private fun sendMessage(
        status: RealTimeStatus,
        audioData: ByteArray? = null,
        name: String? = null
    ) {
        audioData?.let {
            if (it.size > 4096) {
                val dataList = ByteUtil.splitArray(it, 3200)
                dataList.forEach { bytes ->
                    val audioInfo = AudioInfo(Base64.encodeToString(bytes,Base64.NO_WRAP))
                    val requestData = RequestData(
                        RequestHeader(
                            if(startTrans) RealTimeStatus.PROGRESSING.value else RealTimeStatus.START.value,
                            name,
                            null,
                            "realtime-trans"
                        ), AudioData(
                            audioInfo
                        )
                    )
                    // Set after the first piece, so only the first request of the session is
                    // marked START.
                    startTrans = true
                    queue.add(
                        RequestRealTimeData(
                            number = sequenceNum.getAndIncrement(),
                            traceId = traceId,
                            data = requestData
                        )
                    )
                }
            } else {
                val audioInfo = AudioInfo(Base64.encodeToString(it,Base64.NO_WRAP))
                val requestData = RequestData(
                    RequestHeader(
                        if(startTrans) RealTimeStatus.PROGRESSING.value else RealTimeStatus.START.value,
                        name,
                        null,
                        "realtime-trans"
                    ), AudioData(
                        audioInfo
                    )
                )
                startTrans = true
                val requestMessage = RequestRealTimeData(
                    number = sequenceNum.getAndIncrement(),
                    traceId = traceId,
                    data = requestData
                )
                if (status == RealTimeStatus.START) {
                    gson.toJson(requestMessage)
                }
                queue.add(requestMessage)
            }

        }
    }

    /**
     * Reconnection is enabled before connecting, and recordEnd disables it again.
     */
    private fun startSocketConnect() {
        canReconnect(true)
        getDeviceSettingsRequest().startSocketConnect(object : SocketEventListener {
            override fun onConnectSuccess(socket: WebSocket?) {
                super.onConnectSuccess(socket)
                Logger.e("websocket", "socket onConnectSuccess", "websocket")
                // Sending begins only once the socket is up; frames recorded earlier wait in the
                // queue.
                loopSend()
            }

            override fun onReconnectFail() {
                super.onReconnectFail()
                Logger.e("websocket", "socket onReconnectFail", "websocket")
                // Posts a timestamp so each failure is a new value for observers of
                // showExceptionDialog.
                showExceptionDialog.postValue(System.currentTimeMillis())
            }

            override fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                t.printStackTrace()
                Logger.e("websocket", "socket onFailure: $response", "websocket")
            }

            override fun onClosed(webSocket: WebSocket?, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Logger.e("websocket", "socket onClosed $code $reason", "websocket")
            }

            override fun onMessage(webSocket: WebSocket?, data: BaseSocketResponseData) {
                super.onMessage(webSocket, data)
                try {
                    // Type 1 carries transcription results; parse failures for any type are caught
                    // and logged so the socket callback keeps running.
                    when (data.type) {
                        1 -> {
                            val responseData = gson.fromJson(
                                data.result,
                                ResponseRealTimeData::class.java
                            )
                            receiveTranscription(responseData)
                        }
                        2 -> {
                            val responseData = gson.fromJson(
                                data.result,
                                TtsData::class.java
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Logger.e("websocket", "onMessage error ${e.message}", "websocket")
                }
            }
        })
    }

    /**
     * Results with empty text are dropped before they reach the display, the storage or
     * sentenceAdded.
     */
    private fun receiveTranscription(response: ResponseRealTimeData) {
        val rid = response.getRoleId()
        if (rid > 0) {
            currRoleId = rid
        }
        val textItem = response.covertToAsrResult()
        if (textItem == null || textItem.content.isEmpty()) {
            return
        }
        textItem.speakerId = currRoleId
        updateShowData(textItem)
        dataStorage.writeTranscription(meetingBean, textItem, recordTime)
        sentenceAdded.postValue(textItem.content)
    }

    /**
     * Only the last sentence animates: the dots are stopped, the previous last message is reset to
     * its raw text, and the animation is restarted after the update.
     */
    private fun updateShowData(asrResultItem: AsrResultItem) {
        val currMeetingBean = meetingBean ?: return
        val talkList = currMeetingBean.talkList ?: return
        //在这期间文本将停止展示动效
        mHandler.removeCallbacks(dotEffectRunnable)
        lastMessageBean?.let {
            it.content = it.rawContent ?: ""
        }

        //将新来的转录结果实例化
        val messageBean = MessageBean(
            asrResultItem.start_time,
            asrResultItem.end_time,
            getEffectContent(asrResultItem.content)
        )
        messageBean.isFinal = asrResultItem.isFinal
        messageBean.rawContent = asrResultItem.content
        lastMessageBean = messageBean

        // A speaker change starts a new talk. Once there are two or more talks, each is renamed
        // 说话人 followed by speakerId + 1, so speaker 0 becomes 说话人1.
        if (talkList.isEmpty() || talkList.last().speakerId != asrResultItem.speakerId) {
            talkList.add(
                TalkBean(
                    asrResultItem.speakerId,
                    asrResultItem.userName,
                    arrayListOf(messageBean)
                )
            )
            if (talkList.size>1) {
                talkList.forEach {
                    it.userName = "说话人${it.speakerId + 1}"
                }
            }
        } else {
            val msgList = talkList.last().msgList
            if (msgList.isEmpty()) {
                msgList.add(messageBean)
            } else {
                val lastItem = msgList.last()
                // Interim results for a sentence overwrite it in place until a result marks it
                // final; the next result then starts a new message.
                if (!lastItem.isFinal) {
                    //该句子非结束状态，直接替换文本
                    lastItem.content = getEffectContent(asrResultItem.content)
                    lastItem.rawContent = asrResultItem.content
                    lastItem.isFinal = asrResultItem.isFinal
                    lastItem.end_time = asrResultItem.end_time
                    lastMessageBean = lastItem
                } else {
                    //前面已是结束状态,再把新来的文本添加到今个说话人的list中
                    msgList.add(messageBean)
                }
                meetingBean?.let {
                    it.talkList?.toString()
                }
            }

        }
        // Observers get the same MeetingBean instance each time, changed in place.
        dataChanged.postValue(meetingBean)
        //文本展示动效重新来一遍
        mHandler.postDelayed(dotEffectRunnable, 500L)
    }

    /**
     * Formats seconds as zero-padded hh:mm:ss, e.g. 3725 gives 01:02:05; hours above 99 just take
     * more digits.
     */
    fun timeToString(time: Int): String {
        val h = time / 3600
        val m = time % 3600 / 60
        val s = time % 60
        val minuteStr = if (m > 9) {
            m.toString()
        } else {
            "0$m"
        }
        val secStr = if (s > 9) {
            s.toString()
        } else {
            "0$s"
        }

        return "${if (h > 9) h.toString() else "0$h"}:$minuteStr:$secStr"
    }

    fun startRecord(codecHeader: Map<String,AudioCodecHeader>? = null, recordId: Int) {
        headSetRecorder.startRecord(codecHeader, deviceModel, true, 4, recordId, 0)
    }

    fun updateRecordType(recordType: Int) {
        headSetRecorder.updateCodecHeaderByRecordType(recordType)
    }

    /**
     * Only stops the recorder and remembers the save flag; the session wrap-up happens in
     * recordEnd.
     */
    fun stopRecord(receiveSaveEvent: Boolean = true) {
        Logger.i(TAG, "stopRecord receiveSaveEvent $receiveSaveEvent")
        this.receiveSaveEvent = receiveSaveEvent
        headSetRecorder.stopRecord()
    }

    /**
     * The start time is in epoch seconds and names both the audio file and the storage record.
     * Storage is told of the start before initData reads the record back.
     */
    fun recordStarted(recordType: Int) {
        recordStartTime = System.currentTimeMillis() / 1000
        isAudioRecording = true
        this.recordType = recordType
        audioFileManager.open(recordStartTime)
        dataStorage.recordStarted(recordType, recordStartTime, 0)
        initData()
    }

    fun registerCallBack() {
        headSetRecorder.registerEncodeCallback()
    }

    var isFirstSelect: Boolean = true
    val showExceptionDialog: MutableLiveData<Long> =MutableLiveData<Long>()

    val codecHeader: AudioCodecConfig?
        get() = AudioRecordDownloadManager.audioCodecConfig

    /**
     * Finishes the session: storage and file are closed, all handler callbacks are removed, and
     * recordFinish is set before the queue is checked.
     */
    fun recordEnd(receiveSaveEvent : Boolean = true) {
        Logger.i(TAG, "实时录音结束")
        if (OverlayService.isRunning()) {
            LiveDataBus.get().with("OVERLAY_FINISH").setValue(true)
        }
        this.receiveSaveEvent = receiveSaveEvent
        isAudioRecording = false
        dataStorage.recordEnd(recordTime)
        audioFileManager.finish()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(dotEffectRunnable)
        recordFinish = true
        // An empty queue would leave the sender blocked in take, so a blank frame is queued for it
        // to send as the stop frame.
        if (queue.isEmpty()) {
            sendMessage(RealTimeStatus.STOP, AudioFirstFrame.BLANK_FRAME_PCM_BYTES)
        }
        LiveDataBus.get().with("refresh_data")
            .setValue(recordStartTime)
        // Stops the socket from reconnecting once the session has ended.
        canReconnect(false)
    }
}

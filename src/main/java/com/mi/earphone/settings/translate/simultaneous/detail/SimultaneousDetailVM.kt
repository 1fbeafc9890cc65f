/*
 * Plays back a stored recording with ExoPlayer and turns its stored transcript into speaker
 * groups, highlighted text and share text for a detail screen. loadData reads the record from the
 * database, prepares the player from a file named after the record time, and builds a MeetingBean
 * of TalkBeans grouped by speaker. While playing, a StopWatch ticks, publishes the player
 * position, and maps it through a private HandlerThread to the talk and message indices that
 * contain it, or to (-1, -1). Play state reaches the UI through the same handler, while summary
 * permission results and errors travel through shared flows. The player, timer and handler thread
 * are freed in onCleared, and release also stops the player and cancels the summary jobs.
 */
package com.mi.earphone.settings.translate.simultaneous.detail

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.Player
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.StopWatch
import com.mi.earphone.settings.ui.voicetranslation.SummaryAllowed
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary
import com.mi.earphone.settings.util.AudioRouteUtil
import com.mi.earphone.settings.util.DurationMappingUtils
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.getColor
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.util.Util

class SimultaneousDetailVM : AbsViewModel() {

    companion object {
        const val TAG = "SimultaneousDetailVM"
        /**
         * Message code on the private handler for a play-state update, where obj holds the Boolean
         * to post to statusChanged.
         */
        const val sWhatIsPlayUi = 10
    }

    /**
     * One player serves the whole view model, and initMediaSource must set its source before
     * prepare is called in loadData.
     */
    private val exoPlayer = SimpleExoPlayer.Builder(AppUtil.getApp()).build()

    var audioRecord: AudioRecordData? = null
    var meetingBean: MeetingBean? = null

    var summaryData: AudioRecordSummary? = null

    val dataChanged = MutableLiveData<MeetingBean>()
    private val handler: Handler
    val statusChanged = MutableLiveData<Boolean>()
    val progressChanged = MutableLiveData<Int>()
    val currentPositionTime = MutableLiveData<Long>()
    val durationTime = MutableLiveData<Long>()
    val positionIndexChange = MutableLiveData<Pair<Int, Int>>()
    var previousIndex = -1

    /**
     * Built on first use, from the listener in initMediaSource, so no timer exists until playback
     * state changes; each tick is skipped while the user holds the seek bar, so a drag is not
     * overwritten by the playing position.
     */
    private val progressTimer: StopWatch by lazy {
        StopWatch(250) {
            if (isTouchSeekBar) {
                Logger.i(
                    TAG,
                    "isTouchSeekBar $isTouchSeekBar do not refresh progress ui"
                )
                return@StopWatch
            }
            val value = exoPlayer.currentPosition
            currentPositionTime.postValue(value)
            sendPositionAndIndex(value)
        }
    }

    init {
        // This thread is started here and quit when the view model is cleared; every status and position
        // message is handled on its looper.
        val mHandlerThread = HandlerThread("HandlerThread")
        mHandlerThread.start()
        handler = object : Handler(mHandlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    sWhatIsPlayUi -> {
                        statusChanged.postValue(msg.obj as Boolean)
                    }
                }
            }
        }
    }

    /**
     * The result depends only on the stored record time in seconds, and the argument is not read;
     * for example recordTime 125 gives 125000 ms and then "02:05".
     */
    fun getDurationTime(format: Long?): CharSequence? {
        val recordTime = audioRecord?.recordData?.recordTime ?: 0
        val recordTimes = recordTime * 1000L
        return longTime2timestr(recordTimes)
    }


    /**
     * Builds the path from the external files directory, the date string for the record time and
     * the extension for the format code, then attaches the player listener that drives the timer,
     * the play-state message and the duration update.
     */
    private fun initMediaSource(time: Long, format: Int?) {
        val dir = getApplication().getExternalFilesDir("/AudioRecordData")
        val fileName = TimeUtils.getDateString(time)
        val filePostfix = getRecordFormatString(format)
        val path = "$dir/$fileName.$filePostfix"
        Logger.i(TAG, "initMediaSource path=$path")
        val uri = Uri.fromFile(File(path))
        val mediaItem = MediaItem.fromUri(uri)
        // Only format codes 2 and 4 go through a ProgressiveMediaSource with constant-bitrate
        // seeking enabled, which lets the extractor seek in files that carry no seek table; other
        // codes use a plain MediaItem.
        if ((format == 2) || (format == 4)) {
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val oF = DefaultDataSourceFactory(
                AppUtil.getApp(), Util
                    .getUserAgent(AppUtil.getApp(), AppUtil.getApp().packageName)
            )
            val mediaSource = ProgressiveMediaSource
                .Factory(oF, extractorsFactory).createMediaSource(mediaItem)
            exoPlayer.setMediaSource(mediaSource)
        } else {
            exoPlayer.setMediaItem(mediaItem)
        }
        // Each call adds another listener to the shared player.
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Logger.i(
                    TAG,
                    "onIsPlayingChanged $isPlaying ${exoPlayer.playbackState} ${exoPlayer.currentPosition} ${exoPlayer.duration}"
                )
                if (isPlaying) {
                    progressTimer.start()
                } else {
                    progressTimer.pause()
                }
                // The state is sent as a handler message 50 ms later rather than posted at once,
                // and buffering (state 2) still counts as playing, so the play button does not
                // flicker while the player stalls.
                val msg = Message.obtain()
                msg.what = sWhatIsPlayUi
                // 2: 播放器正在缓冲数据
                msg.obj =
                    isPlaying || exoPlayer.playbackState == 2
                handler.sendMessageDelayed(msg, 50)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // 播放器状态更改时调用
                when (playbackState) {

                    4 -> {
                        // 播放完成
                        currentPositionTime.postValue(exoPlayer.duration)
                        progressTimer.cancel()
                        AudioRouteUtil.getInstance().abandonAudioFocus()
                    }

                    3 -> {
                        // 播放器准备就绪，准备播放
                        Logger.i(
                            TAG,
                            "onPlaybackStateChanged   duration:${exoPlayer.duration}"
                        )
                        durationTime.postValue(exoPlayer.duration)
                        audioRecord?.let {
                            if (it.recordData != null) {
                                // Writes the exact whole seconds back only when the stored time is
                                // within 5 s of the player length; for example stored 62 s and
                                // duration 60400 ms give 60, a difference of 2, so the record is
                                // updated to 60, while a gap of 5 s or more leaves it as stored.
                                if (exoPlayer.duration > 0 && abs((it.recordData!!.recordTime ?: 0) - (exoPlayer.duration / 1000).toInt()) < 5) {
                                    val audioRecordCopy =
                                        it.copy(recordData = it.recordData!!.copy(recordTime = (exoPlayer.duration / 1000).toInt()))
                                    io {
                                        DeviceSettingsDatabase.getInstance().audioRecordDao
                                            .update(audioRecordCopy)
                                    }
                                }

                            }
                        }

                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Logger.e(
                    TAG,
                    "onPlayerError  ${error.message}"
                )
            }
        })
    }

    /**
     * Runs 10 ms later on the handler thread, so the list scan stays off the caller's thread.
     */
    private fun sendPositionAndIndex(currentPosition: Long) {
        handler.postDelayed({
            meetingBean?.let { meetingBean ->
                meetingBean.talkList?.let { talkList ->
                    for ((index, value) in talkList.withIndex()) {
                        val msgList = value.msgList
                        // Empty talks are skipped because their first and last messages cannot be
                        // read.
                        if (msgList.isEmpty()) continue
                        val firstTime = msgList[0].start_time
                        val lastTime = msgList[msgList.size - 1].end_time
                        // A talk's range runs from its first message start to its last message
                        // end, both inclusive, in the same unit as the player position.
                        val isInTalkBean = currentPosition in firstTime..lastTime
                        Logger.i(
                            TAG,
                            "currentPosition: $currentPosition sendPositionAndIndex isInTalkBean:$isInTalkBean  startTime:$firstTime   endTime$lastTime position$index"
                        )
                        if (isInTalkBean) {
                            for ((childIndex, childValue) in value.msgList.withIndex()) {
                                val isInMsg =
                                    (currentPosition in childValue.start_time..childValue.end_time)
                                Logger.i(TAG, "找到了  $index $childIndex")
                                // The first message whose inclusive range holds the position wins,
                                // and the return skips the (-1, -1) post below; a position in a
                                // gap between messages of one talk falls through to later talks
                                // and can end as (-1, -1).
                                if (isInMsg) {
                                    if (!isTouchSeekBar) {
                                        positionIndexChange.postValue(Pair(index, childIndex))
                                    }
                                    return@postDelayed
                                }
                            }
                        }
                    }
                }
            }
            positionIndexChange.postValue(Pair(-1, -1))
        }, 10)
    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    /**
     * Only the first talk in the list is rendered, so an empty list makes first() throw
     * NoSuchElementException. The text is the localized label plus a colon followed by every
     * message content joined without separators, and each message gets its own click span and
     * colour span.
     */
    fun distributedOriginalData(
        dataList: ArrayList<TalkBean>,
        curIndex: Int,
        onItemClick: (position: Int) -> Unit
    ): SpannableString {
        val builder = StringBuilder()
        val spannableString =
            getString(R.string.device_settings_original_text) + ":"
        builder.append(spannableString)
        var curLen = spannableString.length
        dataList.first().msgList.forEach {
            builder.append(it.content ?: "")
        }
        val spanOne = SpannableString(builder.toString())
        // curLen walks the string in step with the appended contents; for example a 9-character
        // label and the messages "Hi" and "Yes" give spans [9,11) and [11,14), and the message at
        // curIndex gets the primary colour.
        dataList.first().msgList.forEachIndexed { position, it ->
            val end = curLen + it.content.length

            val temp = curLen
            spanOne.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onItemClick(position)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // 设置为 false 来取消下划线
                    }
                },
                temp, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (curIndex == position) {
                spanOne.setSpan(
                    ForegroundColorSpan(getColor(R.color.colorPrimary)),
                    temp, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spanOne.setSpan(
                    ForegroundColorSpan(getColor(R.color.device_settings_translate_content)),
                    temp, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            curLen = end
        }
        return spanOne
    }

    /**
     * 分发翻译数据
     */
    fun distributedTranslationData(
        dataList: ArrayList<TalkBean>,
        curIndex: Int,
        onItemClick: (position: Int) -> Unit
    ): SpannableString {
        val builder = StringBuilder()
        val spannableString =
            (getString(R.string.device_settings_translation_text) + ":")
        builder.append(spannableString)
        var curLen = spannableString.length
        dataList.first().msgList.forEach {
            builder.append(it.translation ?: "")
        }
        val spanOne = SpannableString(builder.toString())
        dataList.first().msgList.forEachIndexed { position, it ->
            val end = curLen + (it.translation?.length ?: 0)

            val temp = curLen
            spanOne.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onItemClick(position)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // 设置为 false 来取消下划线
                    }
                },
                temp, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (curIndex == position) {
                spanOne.setSpan(
                    ForegroundColorSpan(getColor(R.color.colorPrimary)),
                    temp, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spanOne.setSpan(
                    ForegroundColorSpan(getColor(R.color.device_settings_translate_translation)),
                    temp, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            curLen = end
        }
        return spanOne
    }


    fun duration(): Long {
        return exoPlayer.duration
    }


    /**
     * Turns milliseconds into minutes and seconds, zero-padded to two digits; minutes are not
     * wrapped into hours, so 3725000 ms gives "62:05".
     */
    fun longTime2timestr(t: Long): String {
        val minutes = t / 1000 / 60
        val seconds = t / 1000 % 60
        val minute: Any = if (minutes < 10) {
            "0$minutes"
        } else minutes
        val second: Any = if (seconds < 10) {
            "0$seconds"
        } else seconds
        return minute.toString() + ":" + second.toString()
    }

    /**
     * quitSafely lets messages that are already due run but drops delayed ones still waiting, and
     * the timer is cancelled so no further ticks touch the released player.
     */
    override fun onCleared() {
        super.onCleared()
        exoPlayer.release()
        progressTimer.cancel()
        handler.looper.quitSafely()
    }

    fun pause() {
        if (exoPlayer.isPlaying)
            exoPlayer.pause()
    }

    fun playOrPause() {
        Logger.i(TAG, "playOrPause   isPlaying:${exoPlayer.isPlaying}")
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            Logger.i(
                TAG,
                "playOrPause   currentPosition:${exoPlayer.currentPosition} " +
                        "duration:${exoPlayer.duration} playbackState:${exoPlayer.playbackState}"
            )
            // Audio focus is requested before every start or restart, and the STATE_ENDED branch
            // in the listener abandons it again.
            AudioRouteUtil.getInstance().requestAudioFocus()
            // 4: 播放完成
            if (exoPlayer.playbackState == 4) {
                exoPlayer.seekTo(0)
            } else {
                exoPlayer.play()
            }
        }
    }


    /**
     * Mutates the given talks by removing messages with empty content, then keeps only talks that
     * still have a message, so every talk in the posted copy holds at least one non-empty message.
     */
    fun refreshMeetingBean(bean: MeetingBean) {
        bean.talkList.forEach { talkBean ->
            val list = talkBean.msgList.filter { messageBean -> messageBean.content.isNotEmpty() }
            talkBean.msgList = ArrayList(list)
        }
        val datas = bean.talkList.filter { itBool ->
            itBool.msgList.any { itInner ->
                itInner.content.isNotEmpty()
            }
        }
        meetingBean = bean.copy(talkList = ArrayList(datas))
        // isEmpty is true when no talk is left after filtering.
        isEmpty = meetingBean?.talkList.isNullOrEmpty()
        dataChanged.postValue(meetingBean)
    }

    /**
     * A null total is stored as 0, which makes getMappingTime return 0.
     */
    fun setTotalDurationTime(totalTime: Long?) {
        audioRecord?.audioTotalTimes = totalTime ?: 0L
    }

    /**
     * Any seek also starts playback, whether or not the player was paused.
     */
    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
        exoPlayer.play()
    }

    /**
     * The result is 0 when the input is null or either the stored record time or the total audio
     * time is 0; otherwise DurationMappingUtils maps the value from the record time in
     * milliseconds against the total audio time.
     */
    fun getMappingTime(currentDuration: Long?): Long {
        if(currentDuration==null){
            return 0
        }
        val recordTime = audioRecord?.recordData?.recordTime ?: 0
        val audioTotalTimes = audioRecord?.audioTotalTimes ?: 0L
        val scale = if (audioTotalTimes != 0L && recordTime != 0) {
            DurationMappingUtils.getMappingDuration(
                (recordTime * 1000).toLong(),
                audioTotalTimes,
                currentDuration
            )
        } else {
            0L
        }
        return scale
    }

    /**
     * Set from loadData and refreshMeetingBean to say whether the transcript has any non-empty
     * content.
     */
    var isEmpty: Boolean = false
    fun getRecordData() {
        // The query key is the time of the posted MeetingBean, so nothing is read before data has
        // been posted.
        if (dataChanged.value == null) return
        io {
            val audioRecordDao =
                DeviceSettingsDatabase.getInstance().audioRecordDao
            val dataAudioRecord =
                audioRecordDao.queryAudioRecord(dataChanged.value!!.time)
            val record = dataAudioRecord?.copy(contentList = null)
            "record $record"
        }
    }


    /**
     * Volatile because the timer callback and the handler thread read it while the UI thread
     * writes it.
     */
    @Volatile
    private var isTouchSeekBar = false

    fun setIsToucheSeekBar(isTouchSeekBar: Boolean) {
        this.isTouchSeekBar = isTouchSeekBar
    }

    /**
     * A null time does nothing; otherwise the record is read on the io dispatcher and player setup
     * is handed to main, while the transcript is built here.
     */
    fun loadData(time: Long?) {
        if (time == null) return
        io {
            val audioRecordDao = DeviceSettingsDatabase.getInstance().audioRecordDao
            var mapData = audioRecordDao.queryAudioRecord(time)
            var talkBean: TalkBean? = null
            main {
                audioRecord = mapData
                initMediaSource(
                    time,
                    mapData?.recordData?.recordFormat
                )
                exoPlayer.prepare()
            }
            // A missing record posts no data, although the player is still set up for the file
            // path.
            mapData?.let { dataAudioRecord ->
                val temp = dataAudioRecord.contentList?.any {
                    // 判断 AsrResultItem 对象的 content 变量是否不等于空字符串
                    it.content.isNotEmpty()
                } != true
                isEmpty = temp

                meetingBean = MeetingBean(
                    time = dataAudioRecord.time,
                    address = dataAudioRecord.address,
                    status = dataAudioRecord.status,
                    title = dataAudioRecord.title,
                    recordData = dataAudioRecord.recordData,
                    fdsName = dataAudioRecord.fdsName,
                    scene = dataAudioRecord.scene,
                    isContentEdit = dataAudioRecord.isContentEdit,
                    isTranslate = dataAudioRecord.isTranslate,
                    timeTranslation = dataAudioRecord.translation?.time ?: "",
                    titleTranslation = dataAudioRecord.translation?.title ?: "",
                    lang = dataAudioRecord.translation?.lang,
                    translateLang = dataAudioRecord.translation?.translateLang
                )
                dataAudioRecord.contentList?.let { contents ->
                    val filter =
                        contents.filter { itBool -> itBool.content.isNotEmpty() }
                    // Consecutive items with the same speakerId share one TalkBean, and a change
                    // of speaker starts a new one, so speakers A, A, B, A give three talks.
                    filter.forEach { item ->
                        if (talkBean == null || talkBean!!.speakerId != item.speakerId) {
                            talkBean = TalkBean(
                                speakerId = item.speakerId,
                                userName = item.userName,
                                userNameTranslation = item.userNameTranslation
                            )
                            meetingBean?.talkList?.add(talkBean!!)
                        }
                        talkBean!!.msgList.add(
                            MessageBean(
                                start_time = item.start_time,
                                end_time = item.end_time,
                                content = item.content,
                                translation = item.translation,
                                translationType = item.translationType ?: ""
                            )
                        )
                    }
                }

                // This posts the stored record time in seconds, and the STATE_READY listener later
                // posts the player duration in milliseconds to the same LiveData.
                durationTime.postValue(dataAudioRecord.recordData?.recordTime?.toLong() ?: 0)
                dataChanged.postValue(meetingBean)
            }
        }
    }

    fun refreshSummaryStatus(time: Long?) {
        time ?: return
        io {
            val queryAudioRecordSummary =
                DeviceSettingsDatabase.getInstance()
                    .audioRecordSummaryDao.queryAudioRecordSummary(time)

            summaryData = queryAudioRecordSummary
            // If no summary row exists, a fresh one keyed by this time is inserted, so after this
            // block summaryData refers to a stored row.
            if (summaryData == null) {
                summaryData = AudioRecordSummary(time)
                DeviceSettingsDatabase.getInstance()
                    .audioRecordSummaryDao.insert(summaryData!!)
            }
        }
    }

    fun release() {
        summaryAllowedJob?.cancel()
        summaryErrorJob?.cancel()
        // The player may already have been released by onCleared or an earlier call, so failures
        // here are only logged.
        try {
            exoPlayer.stop()
            exoPlayer.release()
        } catch (e: Exception) {
            Logger.e(TAG, "release error ${e.message}")
        }
    }


    /**
     * Without replay, a value emitted while no one collects is not kept for a later collector.
     */
    private val _summaryAllowed = MutableSharedFlow<SummaryAllowed>()
    val summaryAllowed = _summaryAllowed.asSharedFlow()
    var summaryAllowedJob: Job? = null
    fun loadSummaryPermission() {
        // Both result paths hop into viewModelScope to emit, because emit suspends and the request
        // callbacks are not coroutines.
        getDeviceSettingsRequest().summaryAllow({
            Logger.i(TAG, "loadSummaryPermission result=$it")
            viewModelScope.launch {
                _summaryAllowed.emit(it)
            }
        }, { error ->
            Logger.e(TAG, "loadSummaryPermission error=$error")
            viewModelScope.launch {
                _summaryError.emit(error.errorCode)
            }
        })
    }

    private val _summaryError = MutableSharedFlow<Int>()
    var summaryError: SharedFlow<Int> = _summaryError.asSharedFlow()
    var summaryErrorJob: Job? = null
    var isFirstSetMax = true

    /*
     * 分享文本全文
     */
    fun shareTxt(dataList: ArrayList<TalkBean>): SpannableString {
        val builder = StringBuilder()
        dataList.map {
            it.msgList.forEach { child ->
                builder.append(child.content + "\n" + (child.translation ?: "") + "\n")
            }
        }
        return SpannableString(builder.toString())
    }


}

/*
 * Loads a stored audio meeting record by its timestamp, rebuilds its transcript into
 * speaker-grouped talks, and plays the matching audio file through ExoPlayer. loadData reads the
 * database on an IO thread, sets up and prepares the player on main, and posts a MeetingBean to
 * dataChanged. A player listener starts or pauses a 250 ms StopWatch. Each tick posts the playback
 * position and finds the message whose time range contains it, then posts that message's talk
 * index and running message index. A private HandlerThread delivers the play-state and highlight
 * updates, and isTouchSeekBar, set by the UI, holds them back while the seek bar is dragged.
 * Summary permission results go out through shared flows, and onCleared releases the player, the
 * timer and the handler thread.
 */
package com.mi.earphone.settings.translate.audiomeeting.detail

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.SpannableString

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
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
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AudioMeetingDetailVM : AbsViewModel() {
    companion object {
        /**
         * Message code the handler recognises; such messages carry a Boolean that is posted to
         * statusChanged.
         */
        const val sWhatIsPlayUi = 10
        const val TAG = "AudioMeetingDetailVM"
    }

    private val exoPlayer: ExoPlayer
    val dataChanged = MutableLiveData<MeetingBean>()
    val statusChanged = MutableLiveData<Boolean>()
    val progressChanged = MutableLiveData<Int>()
    val currentPositionTime = MutableLiveData<Long>()
    val durationTime = MutableLiveData<Long>()
    val positionIndexChange = MutableLiveData<Pair<Int, Int>>()
    /**
     * Volatile because it is read inside the timer callback and on the handler thread, while
     * setIsToucheSeekBar writes it.
     */
    @Volatile
    private var isTouchSeekBar = false
    var isFirstSetMax = true

    var audioRecord: AudioRecordData? = null
    var isEmpty = false
    /**
     * Runs on its own HandlerThread, started here and quit in onCleared, so the delayed UI updates
     * never queue on the main thread.
     */
    private val handler: Handler = object : Handler(HandlerThread(
        "HandlerThread"
    ).also { it.start() }.looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                sWhatIsPlayUi -> statusChanged.postValue(msg.obj as Boolean)
            }
        }
    }
    /**
     * Created lazily, on first use in the player listener; while the seek bar is touched, ticks
     * skip both the position post and the message lookup.
     */
    private val progressTimer by lazy {
        StopWatch(250) { remainTime: Long -> //StopWatch的时间间隔设置为250毫秒
            if (isTouchSeekBar){
                Logger.i(TAG, "isTouchSeekBar $isTouchSeekBar do not refresh progress ui")
                return@StopWatch
            }
            val context = exoPlayer.currentPosition
            currentPositionTime.postValue(context)

            sendPositionAndIndex(context)

        }
    }
    var summaryAllowedJob: Job? = null
    var summaryErrorJob: Job? = null
    /**
     * No replay is configured, so a value emitted while nothing collects is not kept for later
     * collectors.
     */
    private val _summaryAllowed = MutableSharedFlow<SummaryAllowed>()
    val summaryAllowed = _summaryAllowed.asSharedFlow()
    private val _summaryError = MutableSharedFlow<Int>()
    var summaryError = _summaryError.asSharedFlow()
    var summaryData: AudioRecordSummary? = null
    var meetingBean : MeetingBean? = null//定义meetingBean变量，用于存储会议详情数据
    init {
        // Built with the application context rather than an Activity.
        exoPlayer = ExoPlayer.Builder(AppUtil.getApp()).build()
    }

    /**
     * A null time does nothing; otherwise the record for that timestamp drives both playback and
     * the transcript.
     */
    fun loadData(time: Long?) {         //是按照时间戳查询数据来加载记录数据
        time?.let { time ->
            io {
                val data = DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time)    //查询数据
                main {
                    audioRecord = data
                    // The media source is set even when no record is found; the format is then
                    // null and only the default path applies.
                    initMediaSource(time, data?.recordData?.recordFormat)
                    exoPlayer.prepare()
                }
                if (data != null) {
                    // A null contentList gives null from any, so isEmpty is true; a list holding
                    // only "" also gives true, while a single " " gives false.
                    isEmpty = data.contentList?.any { it.content.isNotEmpty() } != true
                    MeetingBean(
                        time = data.time,                                               //时间戳
                        address = data.address,                                       //地址
                        status = data.status,                                           //状态
                        title = data.title,                                            //标题
                        recordData = data.recordData,
                        fdsName = data.fdsName,
                        scene = data.scene,                                          //场景
                        isContentEdit = data.isContentEdit,                      //是否编辑内容
                        isTranslate = data.isTranslate,                                   //是否翻译
                        timeTranslation = data.translation?.time ?: "",
                        titleTranslation = data.translation?.title ?: "",
                        lang = data.translation?.lang,                              //原语言
                        translateLang = data.translation?.translateLang                      //目标语言
                    ).also {
                        meetingBean = it
                        var talkBean: TalkBean? = null
                        // Consecutive messages from the same speaker share one TalkBean, so
                        // speakers A, A, B, A give three talks: A with 2 messages, B with 1 and A
                        // with 1.
                        data.contentList?.filter { content ->   //过滤器
                            content.content.isNotEmpty()
                        }?.forEach { contentSql->
                            // 说话人变化时开始新的一段对话
                            if (talkBean == null || talkBean!!.speakerId != contentSql.speakerId) {
                                talkBean = TalkBean(
                                    speakerId = contentSql.speakerId,
                                    userName = contentSql.userName,
                                    userNameTranslation = contentSql.userNameTranslation,
                                ).also { talkBean ->
                                    meetingBean?.talkList?.add(talkBean)
                                }
                            }
                            talkBean?.msgList?.let { msgList ->
                                msgList.add(
                                    MessageBean(
                                        contentSql.start_time,
                                        contentSql.end_time,
                                        contentSql.content,
                                        contentSql.translation,
                                        userName = contentSql.userName,
                                        translationType = contentSql.translationType?:""
                                    )
                                )
                            }

                        }
                        // Posts the stored record time, or 0 when absent; STATE_READY later posts
                        // the player's own duration to the same LiveData.
                        durationTime.postValue(data.recordData?.recordTime?.toLong()?:0L)
                        dataChanged.postValue(meetingBean)
                    }

                }
            }
        }
    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    private fun initMediaSource(time: Long, format: Int?) {
        // The file name is the date string of the timestamp plus an extension chosen by the record
        // format, inside the app's AudioRecordData folder.
        var path =
            "${getApplication().getExternalFilesDir("/AudioRecordData")}/${
                TimeUtils.getDateString(time)
            }.${getRecordFormatString(format)}"
        Logger.i(TAG, "initMediaSource path=$path")
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(path)))
        // For formats 2 and 4 a progressive source with constant-bitrate seeking is used, so the
        // extractor can seek in files that have no seek table.
        if (format == 2 || format == 4) {
            val extractorsFactory =
                DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val dataSourceFactory =
                DefaultDataSourceFactory(
                    AppUtil.getApp(),
                    Util.getUserAgent(AppUtil.getApp(), AppUtil.getApp().packageName)
                )
            exoPlayer.setMediaSource(
                ProgressiveMediaSource.Factory(
                    dataSourceFactory,
                    extractorsFactory
                ).createMediaSource(mediaItem)
            )
        } else {
            exoPlayer.setMediaItem(mediaItem)
        }
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Logger.i(TAG,"onIsPlayingChanged ${isPlaying} ${exoPlayer.playbackState} ${exoPlayer.currentPosition} ${exoPlayer.duration}")
                if (isPlaying) {
                    progressTimer.start()
                } else {
                    progressTimer.pause()
                }
                val message = Message.obtain()
                message.what = sWhatIsPlayUi
                // True while playing or buffering, so a buffering stall still shows as playing;
                // the message is delivered on the handler thread after 50 ms.
                message.obj = isPlaying || exoPlayer.playbackState == Player.STATE_BUFFERING
                handler.sendMessageDelayed(message, 50)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        Logger.i(TAG,"onPlaybackStateChanged   duration:${exoPlayer.duration}")
                        durationTime.postValue(exoPlayer.duration)
                        audioRecord?.apply {
                            // The stored length in seconds is updated only when it is within 5 s
                            // of the player's length. For example, stored 62 and a duration of
                            // 60500 ms give 60, a difference of 2, so 60 is written; a difference
                            // of 5 or more writes nothing. Only the database row is updated, not
                            // the audioRecord field.
                            if (recordData != null && exoPlayer.duration > 0 && (abs(recordData!!.recordTime - (exoPlayer.duration/1000).toInt()) < 5 )){
                                val newData = recordData!!.copy(recordTime = (exoPlayer.duration/1000).toInt())
                                val newAudioRecord = copy(recordData = newData)
                                io {
                                    DeviceSettingsDatabase.getInstance().audioRecordDao.update(
                                        newAudioRecord
                                    )
                                }
                            }
                        }
                    }

                    Player.STATE_ENDED -> {
                        // On completion the position is set to the full duration, the timer is
                        // cancelled and audio focus is abandoned.
                        currentPositionTime.postValue(exoPlayer.duration)
                        progressTimer.cancel()
                        AudioRouteUtil.getInstance().abandonAudioFocus()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Logger.e(TAG, "onPlayerError  ${error.message}")
            }
        })
    }

    /**
     * Runs on the handler thread after 10 ms. It scans talks in order, counting messages across
     * all talks, and posts the first message whose inclusive start..end range contains the time.
     * For example, with talk A holding messages at 0-1000 and 1000-2500 and talk B holding one at
     * 2600-4000, time 3000 gives (1, 2), and time 1000 matches A's first message because both
     * bounds are inclusive.
     */
    private fun sendPositionAndIndex(
        currentTime: Long,
    ) {
        handler.postDelayed({
            this@AudioMeetingDetailVM.meetingBean?.talkList?.let {
                // 所有对话中消息的累计序号
                var index = 0
                for ((ii,item) in it.withIndex()) {
                    if (item.msgList.isNotEmpty()) {
                        for ((i, item1) in item.msgList.withIndex()) {
                            val flag = currentTime <= item1.end_time && item1.start_time <= currentTime
                            Logger.i(TAG,  "找到了  " + ii + " " + i );
                            if (flag) {
                                if (!isTouchSeekBar){
                                    positionIndexChange.postValue(Pair(ii, index))
                                }

                                // Returns from the posted lambda, so the (-1, -1) fallback below
                                // is skipped.
                                return@postDelayed
                            }
                            index++
                        }
                    }
                }
            }
            // Posted when no message contains the time or no transcript is loaded; unlike a match,
            // it is posted even while the seek bar is touched.
            positionIndexChange.postValue(Pair(-1, -1))
        }, 10)
    }

    fun duration(): Long {
        return exoPlayer.duration
    }

    /**
     * Cancels both summary collectors, then stops and releases the player; any exception from the
     * player is logged and not rethrown.
     */
    fun release() {
        Logger.i(TAG, "release")
        summaryAllowedJob?.cancel()
        summaryErrorJob?.cancel()
        try {
            exoPlayer.stop()
            exoPlayer.release()
        }catch (e: Exception){
            Logger.e(TAG, "release error ${e.message}")
        }

    }

    fun pause() {
        if (exoPlayer.isPlaying) exoPlayer.pause()
    }

    /**
     * Audio focus is requested before either branch. After the end of playback, seekTo(0) alone
     * restarts it, because the player's play-when-ready flag stays set once playback has ended.
     */
    fun playOrPause() {
        Logger.i(TAG, "playOrPause   isPlaying:${exoPlayer.isPlaying}")
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            Logger.i(TAG, "playOrPause   currentPosition:${exoPlayer.currentPosition} duration:${exoPlayer.duration} playbackState:${exoPlayer.playbackState}")
            AudioRouteUtil.getInstance().requestAudioFocus()
            if (exoPlayer.playbackState == Player.STATE_ENDED){
                exoPlayer.seekTo(0)
            }else{
                exoPlayer.play()
            }
        }
    }

    /**
     * Every seek also starts playback, even if the player was paused.
     */
    fun seekTo(position:Long) {
        exoPlayer.seekTo(position)
        exoPlayer.play()
    }

    fun setIsToucheSeekBar(isTouchSeekBar: Boolean) {
        this.isTouchSeekBar = isTouchSeekBar
    }

    fun setTotalDurationTime(totalTime: Long?){
        // A null total is stored as 0, which makes getMappingTime return 0.
        audioRecord?.audioTotalTimes = totalTime?:0L
    }

    /**
     * The argument is ignored; the stored record time in seconds is formatted, so 125 becomes
     * 125000 ms and then "02:05".
     */
    fun getDurationTime(it: Long?): CharSequence? {
        val recordTime = audioRecord?.recordData?.recordTime?:0
        val currentTime = recordTime*1000L
        return longTime2timestr(currentTime)
    }

    /**
     * Returns 0 when the position, the stored record time or the audio total time is missing or
     * zero; otherwise the record time is converted to milliseconds before mapping.
     */
    public fun getMappingTime(currentDuration: Long?): Long {
        if (currentDuration == null){
            return 0L
        }
        val totalDuration = audioRecord?.recordData?.recordTime?:0
        val audioTotalTimes = audioRecord?.audioTotalTimes?:0L
        return if(audioTotalTimes == 0L || totalDuration == 0){
            0L
        }else{
            DurationMappingUtils.getMappingDuration(totalDuration*1000L, audioTotalTimes, currentDuration)
        }

    }

    /**
     * 754000 ms gives "12:34" and 65000 gives "01:05"; minutes do not roll into hours, so 3723000
     * gives "62:03".
     */
    public fun longTime2timestr(time: Long): String {
        var format_time: String? = ""
        val min = time / 1000 / 60
        val min_str = if (min < 10) "0$min" else min
        val sec = time / 1000 % 60
        val sec_str = if (sec < 10) "0$sec" else sec
        format_time = "$min_str:$sec_str"
        return format_time
    }

    public fun getRecordData() {
        dataChanged.value?:return
        io {
            val record = DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(
                dataChanged.value!!.time
            )?.copy(contentList = null)
        }
    }

    fun loadSummaryPermission() {
        // On success it emits the permission to summaryAllowed; on failure it emits only the error
        // code to summaryError. Both emissions run in viewModelScope, so they stop when the
        // ViewModel is cleared.
        getDeviceSettingsRequest().summaryAllow({
            Logger.i("SimultaneousDetailVM", "loadSummaryPermission result=$it")
            viewModelScope.launch {
                _summaryAllowed.emit(it)
            }
        }, {
            Logger.e("SimultaneousDetailVM", "loadSummaryPermission error=$it")
            viewModelScope.launch {
                _summaryError.emit(it.errorCode)
            }
        }
        )
    }

    fun refreshMeetingBean(meetingBean: MeetingBean) {
        // Empty messages are removed from each talk of the passed bean itself, before the copy is
        // made.
        for (talkBean in meetingBean.talkList) {
           talkBean.msgList= talkBean.msgList.filter { content ->   //过滤器
                content.content.isNotEmpty()
            }.toMutableList()
        }
        // Talks left with no message are dropped. isEmpty then depends on whether any talk
        // remains.
        this.meetingBean = meetingBean.copy(talkList = meetingBean.talkList.filter { talkBean ->
            talkBean.msgList.any { content ->
                content.content.isNotEmpty()
            }
        }.toMutableList())
        isEmpty = this.meetingBean?.talkList?.isEmpty()?:true
        dataChanged.postValue(this.meetingBean)
    }
    fun shareTxt(dataList: ArrayList<TalkBean>): SpannableString {
        val builder = StringBuilder()
        dataList.forEach {
            // Each message adds its content line followed by its translation line.
            it.msgList.forEach { bean ->
                builder.append(bean.content + "\n" + bean.translation + "\n")
            }
        }
        return SpannableString(builder.toString())
    }


    override fun onCleared() {
        super.onCleared()
        exoPlayer.release()
        progressTimer.cancel()
        // quitSafely lets messages that are already due run but drops delayed ones that are still
        // pending.
        handler.looper.quitSafely()
    }
    /**
     * Loads the summary row for the timestamp, or inserts a new one when none exists, and keeps it
     * in summaryData; a null time does nothing.
     */
    fun refreshSummaryStatus(time: Long?) {
        time?: return
        io {
            summaryData = DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time)
            if (summaryData == null) {
                summaryData = AudioRecordSummary(time)
                DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.insert(summaryData!!)
            }
        }
    }

}

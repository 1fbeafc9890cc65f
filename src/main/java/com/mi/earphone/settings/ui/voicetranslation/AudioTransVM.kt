/*
 * Backs a recording's playback and transcript page. It reads the stored record for a start time on
 * the IO side and turns it into a MeetingBean, grouping consecutive transcript items by speaker.
 * It also points one ExoPlayer at the matching audio file. Player callbacks start and pause a
 * StopWatch that posts the current position and, through a private HandlerThread, the talk and
 * message indexes covering it. Play-state changes reach statusChanged through that same handler.
 * loadData (or initMediaSource followed by prepare) must run before playback controls do anything
 * useful, and onCleared tears down the player, the timer and the looper.
 */
package com.mi.earphone.settings.ui.voicetranslation

import com.mi.earphone.settings.ui.voicetranslation.summary.AudioRecordSummary
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.add
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import com.mi.earphone.settings.R
import com.mi.earphone.settings.util.DurationMappingUtils
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AudioTransVM : AbsViewModel() {
    /**
     * Runs on its own HandlerThread, so index lookups and play-state notices stay off the main
     * thread; the looper is quit in onCleared.
     */
    private val handler: Handler

    init {
        val handlerThread = HandlerThread("HandlerThread")
        handlerThread.start()
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    sWhatIsPlayUi -> {
                        // Only onIsPlayingChanged sends this message code, and it always puts a
                        // Boolean in obj.
                        statusChanged.postValue(msg.obj as Boolean)
                    }
                }
            }
        }
    }

    /**
     * Created on first use by the player listener; each tick reports the player position unless
     * the user is dragging the bar, so a drag is not overwritten by playback.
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
            val currentPosition = exoPlayer.currentPosition
            // The position goes out in ms: the pages set their bar's maximum to the duration.
            currentPositionTime.postValue(currentPosition)
            sendPositionAndIndex(currentPosition)
        }
    }
    var meetingBean: MeetingBean? = null
    /**
     * A single player for the whole ViewModel; release() and onCleared both release it.
     */
    internal val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(AppUtil.getApp()).build()
    val dataChanged = MutableLiveData<MeetingBean>()
    val statusChanged = MutableLiveData<Boolean>()
    val progressChanged = MutableLiveData<Int>()
    val currentPositionTime = MutableLiveData<Long>()
    val durationTime = MutableLiveData<Long>()
    val positionIndexChange = MutableLiveData<Pair<Int, Int>>()
    var isSummaryAllowed = false
    var isEmpty = false
    var summaryData: AudioRecordSummary? = null
    /** The record as stored; the result page reads its format, time and content from it. */
    var audioRecord: AudioRecordData? = null
    var isFirstSetMax = true
    var summaryAllowedJob: Job? = null
    var summaryErrorJob: Job? = null
    /**
     * These flows have no replay, so a summary result emitted before the page starts collecting is
     * not delivered to it.
     */
    private val _summaryAllowed = MutableSharedFlow<SummaryAllowed>()
    val summaryAllowed = _summaryAllowed.asSharedFlow()
    private val _summaryError = MutableSharedFlow<Int>()
    val summaryError = _summaryError.asSharedFlow()

    /**
     * The property isEmpty already yields a JVM getter named isEmpty(), so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("hasNoContent")
    fun isEmpty() = isEmpty

    override fun attach(savedInstanceState: Bundle?) {
    }

    /**
     * A null startTime does nothing. The record is queried first; the media source is set and the
     * player prepared on main, and the transcript is built by show, whose LiveData updates use
     * postValue and so work from the IO thread.
     */
    fun loadData(startTime: Long?) {
        startTime?.run {
            io {
                val queryMeeting =
                    DeviceSettingsDatabase.getInstance().audioRecordDao
                        .queryAudioRecord(startTime)
                main {
                    initMediaSource(
                        startTime,
                        queryMeeting?.run {
                            recordData?.recordFormat
                        }
                    )
                    exoPlayer.prepare()
                }
                show(queryMeeting)
            }
        }
    }

    /** Reads the record again (after a transcription, an edit or a translation) without touching playback. */
    fun loadAudioData(startTime: Long?) {
        startTime ?: return
        io { show(DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(startTime)) }
    }

    /**
     * A missing record clears audioRecord but leaves meetingBean and dataChanged untouched.
     */
    private fun show(queryMeeting: AudioRecordData?) {
                audioRecord = queryMeeting
                queryMeeting?.run {
                    isEmpty =
                        contentList.isNullOrEmpty()
                    val bean = MeetingBean(time, address, status, title, recordData, fdsName, scene = scene,
                        isContentEdit = isContentEdit, isTranslate = isTranslate, lang = translation?.lang,
                        translateLang = translation?.translateLang, titleTranslation = translation?.title ?: "",
                        timeTranslation = translation?.time ?: "")
                    // Consecutive items from one speaker share a TalkBean; for example, speakers
                    // A, A, B, A give three talks: A with two messages, then B with one and A with
                    // one.
                    var lastTalk: TalkBean? = null
                    contentList?.let {
                        for (talk: AsrResultItem in contentList) {
                            if (lastTalk == null || lastTalk.speakerId != talk.speakerId) {
                                lastTalk =
                                    TalkBean(talk.speakerId, talk.userName)
                                bean.run {
                                    // If talkList is null, the talk is not stored, although its
                                    // messages are still collected on it.
                                    talkList?.add(lastTalk)
                                }
                            }
                            lastTalk?.msgList?.add(MessageBean(talk.start_time, talk.end_time, talk.content, talk.translation,
                                userName = talk.userName, translationType = talk.translationType ?: ""))
                        }
                    }
                    meetingBean = bean
                    dataChanged.postValue(meetingBean)
                }
    }

    /**
     * The path is the app's external AudioRecordData directory, plus the date string of startTime
     * and the extension for format. Each call adds one more listener to the same player.
     */
    internal fun initMediaSource(startTime: Long, format: Int?) {
        val playbackDataDir: String? =
            getApplication().getExternalFilesDir("/AudioRecordData").toString()
        val file_name: String = TimeUtils.getDateString(startTime)
        val path = "${playbackDataDir}/${file_name}.${getRecordFormatString(format)}"
        Logger.i(TAG, "initMediaSource path=$path")
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // 3: 就绪, 4: 播放结束
                if (state == 3) {
                    Logger.i(TAG, "onPlaybackStateChanged   duration:${exoPlayer.duration}")
                    // Duration is known only once the player is ready, so the page gets its total
                    // length here.
                    durationTime.postValue(exoPlayer.duration)
                } else if (state == 4) {
                    // At the end the position is pushed to the full duration, so the bar shows as
                    // complete, and ticking stops.
                    currentPositionTime.postValue(exoPlayer.duration)
                    progressTimer.cancel()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                val msg =
                    "onIsPlayingChanged $isPlaying ${exoPlayer.playbackState} ${exoPlayer.currentPosition} ${exoPlayer.duration}"
                Logger.i(TAG, msg)
                if (isPlaying) {
                    progressTimer.start()
                } else {
                    progressTimer.pause()
                }
                var message = Message.obtain()
                message.what = sWhatIsPlayUi
                // 2: 缓冲中，也按播放状态显示
                message.obj = isPlaying || exoPlayer.playbackState == 2
                handler.sendMessageDelayed(message, 50)// 延迟50ms通知播放状态
            }
        })
    }

    /**
     * quitSafely still delivers messages already due but drops pending delayed ones, such as a
     * queued index lookup.
     */
    override fun onCleared() {
        super.onCleared()
        exoPlayer.release()
        progressTimer.cancel()
        handler.looper.quitSafely()
    }

    /**
     * Any seek also resumes playback.
     */
    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
        exoPlayer.play()
    }

    /**
     * Int overload for seek bar progress values.
     */
    fun seekTo(position: Int) = seekTo(position.toLong())

    /**
     * 暂停
     */
    fun pause() {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
    }

    fun release() {
        summaryAllowedJob?.cancel()
        summaryErrorJob?.cancel()
        exoPlayer.stop()
        exoPlayer.release()
    }

    fun duration(): Long = exoPlayer.duration

    /**
     * 按钮暂停/恢复播放
     */
    fun playOrPause() {
        Logger.i(TAG, "playOrPause   isPlaying:${exoPlayer.isPlaying}")
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            Logger.i(TAG, "playOrPause   currentPosition:${exoPlayer.currentPosition} duration:${exoPlayer.duration} playbackState:${exoPlayer.playbackState}")
            // After playback has ended (state 4), the button rewinds to the start instead of
            // calling play.
            if (exoPlayer.playbackState == 4) {
                exoPlayer.seekTo(0)
            } else {
                exoPlayer.play()
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss, with minutes never wrapped into hours: 125000 gives 125 s,
     * which gives "02:05", and 3600000 gives "60:00".
     */
    fun longTime2timestr(startTime: Long): String {
        val sLongStartTime: Long = startTime / 1000
        val min = sLongStartTime / 60
        val second: Long = sLongStartTime % 60
        return "${if (min < 10) "0$min" else min}:${if (second < 10) "0$second" else second}"
    }

    fun loadSummaryPermission() {
        // On success the allow flag is stored before it is emitted; a failure emits only its
        // errorCode.
        getDeviceSettingsRequest().summaryAllow({
            Logger.i(TAG, "loadSummaryPermission result=$it")
            isSummaryAllowed = it.allow
            viewModelScope.launch { _summaryAllowed.emit(it) }
        }, {
            Logger.e(TAG, "loadSummaryPermission error=$it")
            viewModelScope.launch { _summaryError.emit(it.errorCode) }
        })
    }

    /** Sends the recording to be transcribed, as the phone list does; the manager reports through trans_change. */
    fun postTransTask(time: Long, recordFormat: Int?) {
        // The count limit is checked before the format. An unknown format yields an empty string,
        // and the task is then skipped without a message.
        if (!AudioTransManager.instance.canAddData()) {
            ToastUtil.showToast(R.string.device_settings_audio_count_limit)
            return
        }
        val format = getRecordFormatString(recordFormat)
        if (format.isNotEmpty()) AudioTransManager.instance.postTransTask(time, format)
    }

    /**
     * The extension comes from audioRecord, so before show has run the check uses the format for a
     * null record.
     */
    fun exists(time: Long) = File(getApplication().getExternalFilesDir("/AudioRecordData"),
        "${TimeUtils.getDateString(time)}.${getRecordFormatString(audioRecord?.recordData?.recordFormat)}").exists()

    fun setTotalDurationTime(totalTime: Long?) {
        // A null total is stored as 0, and getMappingTime then returns 0.
        audioRecord?.audioTotalTimes = totalTime ?: 0L
    }

    /** The recording's length as the earphone stored it (seconds); the argument is not used. */
    fun getDurationTime(it: Long?): CharSequence = longTime2timestr((audioRecord?.recordData?.recordTime ?: 0) * 1000L)

    /** Maps a player position onto the stored record time; 0 while either length is unknown. */
    fun getMappingTime(currentDuration: Long?): Long {
        // recordTime is in seconds and is scaled to ms below, so 60 becomes 60000 before being
        // passed with the player's total and current position.
        val totalDuration = audioRecord?.recordData?.recordTime ?: 0
        val audioTotalTimes = audioRecord?.audioTotalTimes ?: 0L
        if (currentDuration == null || audioTotalTimes == 0L || totalDuration == 0) return 0L
        return DurationMappingUtils.getMappingDuration(totalDuration * 1000L, audioTotalTimes, currentDuration)
    }

    fun refreshSummaryStatus(startTime: Long?) {
        startTime?.run {
            io {
                // After this block finishes, summaryData is never null: a missing summary is
                // created and inserted for this start time.
                summaryData = DeviceSettingsDatabase.getInstance().audioRecordSummaryDao
                    .queryAudioRecordSummary(startTime)
                if (summaryData == null) {
                    summaryData = AudioRecordSummary(startTime)
                    DeviceSettingsDatabase.getInstance().audioRecordSummaryDao
                        .insert(summaryData!!)
                }
            }
        }
    }

    fun refreshMeetingBean(meetingBean: MeetingBean) {
        this.meetingBean = meetingBean
        dataChanged.postValue(this.meetingBean)
    }

    /**
     * Written from the UI and read on the timer tick and on the handler thread.
     */
    @Volatile
    private var isTouchSeekBar: Boolean = false

    fun setIsToucheSeekBar(isTouchSeekBar: Boolean) {
        this.isTouchSeekBar = isTouchSeekBar
    }

    companion object {
        const val TAG = "AudioTransVM"
        const val sWhatIsPlayUi = 10
    }

    /**
     * Runs 10 ms later on the handler thread. It finds the first talk whose span covers the
     * position, then the message inside it that covers the position, and posts their indexes. For
     * example, 5000 ms inside talk 1's second message posts (1, 1). While the bar is touched, a
     * match posts nothing. When no message covers the position, for example in a gap between
     * messages, (-1, -1) is posted.
     */
    private fun sendPositionAndIndex(currentPosition: Long) {
        handler.postDelayed({
            meetingBean?.run {
                talkList?.forEachIndexed { talkIndex, talk ->
                    val msgList = talk.msgList
                    // The first start and last end bound the talk, which relies on messages being
                    // in time order; a talk that covers the position but has no matching message
                    // lets the search continue with later talks.
                    if (msgList.isNotEmpty() && msgList.run {
                            this[0].start_time <= currentPosition &&
                                    currentPosition <= this[lastIndex].end_time
                        }) {
                        msgList.forEachIndexed { msgIndex, message ->
                            if (currentPosition <= message.end_time && message.start_time <= currentPosition) {
                                if (!isTouchSeekBar) {
                                    this@AudioTransVM.positionIndexChange.postValue(
                                        talkIndex to msgIndex
                                    )
                                }
                                return@postDelayed
                            }
                        }
                    }
                }
            }
            this@AudioTransVM.positionIndexChange.postValue(-1 to -1)
        }, 10L)
    }
}

/*
 * Backs the detail screen of a recorded face-to-face translation: it loads one stored audio
 * record, regroups its transcript into speaker turns, plays the audio file with ExoPlayer, and
 * publishes play state, position and the currently spoken message through LiveData. `loadData`
 * queries the database on the io dispatcher, then on the main thread builds the media source and
 * prepares the player. The player listener starts and pauses a `StopWatch` whose callback posts
 * the position and schedules a message lookup on a private `HandlerThread`. `meetingBean` and
 * `isTouchSeekBar` are shared between the UI, the timer callback and that handler thread. Summary
 * permission and summary rows are handled separately through shared flows, and
 * `release`/`onCleared` tear the player, timer and thread down.
 */
package com.mi.earphone.settings.translate.facetoface.detail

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
import com.google.android.exoplayer2.SimpleExoPlayer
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

class FaceToFaceTranslateDetailVM : AbsViewModel() {

    /**
     * Built once from the application context when the view model is created; `release` and
     * `onCleared` both release it.
     */
    private val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(AppUtil.getApp()).build()
    val dataChanged = MutableLiveData<MeetingBean?>()
    var meetingBean: MeetingBean? = null
    val statusChanged = MutableLiveData<Boolean>()
    val progressChanged = MutableLiveData<Int>()
    val currentPositionTime = MutableLiveData<Long>()
    val durationTime = MutableLiveData<Long>()
    /**
     * Holds the talk index and the message index counted across all talks, or (-1, -1) when no
     * message covers the position.
     */
    val positionIndexChange = MutableLiveData<Pair<Int, Int>>()
    /**
     * True when the record has no message with non-empty content; recomputed by
     * `refreshMeetingBean`.
     */
    var isEmpty = false

    var summaryAllowedJob: Job? = null
    private val _summaryAllowed = MutableSharedFlow<SummaryAllowed>()
    val summaryAllowed = _summaryAllowed.asSharedFlow()
    var summaryErrorJob: Job? = null
    private val _summaryError = MutableSharedFlow<Int>()
    var summaryError = _summaryError.asSharedFlow()
    var summaryData: AudioRecordSummary? = null
    var audioRecord: AudioRecordData? = null

    /**
     * Volatile because the UI writes it through `setIsToucheSeekBar`, while the timer callback and
     * the handler thread read it.
     */
    @Volatile
    private var isTouchSeekBar = false

    /**
     * Created on first use with a `StopWatch` given 250 and a callback; the player listener
     * starts, pauses and cancels it.
     */
    private val progressTimer by lazy {
        StopWatch(250) {

            // While the user drags the seek bar, position updates are skipped so they do not move
            // the thumb under the finger.
            if (isTouchSeekBar) {
                Logger.i(
                    TAG,
                    "isTouchSeekBar ${isTouchSeekBar} do not refresh progress ui"
                )
                return@StopWatch
            }

            val currentPosition = exoPlayer.currentPosition
            currentPositionTime.postValue(currentPosition)
            sendPositionAndIndex(currentPosition)
        }
    }
    /**
     * Play-state messages and message-index lookups run on this dedicated thread, one at a time
     * and off the main thread; `onCleared` quits its looper.
     */
    private val handler = object : Handler(
        HandlerThread("HandlerThread").apply { start() }.looper
    ) {
        override fun handleMessage(msg: Message) {
            if (msg.what == sWhatIsPlayUi) {
                // Uses `postValue` because this runs on the background looper, not the main
                // thread.
                statusChanged.postValue(msg.obj as Boolean)
            }
        }
    }

    /**
     * Builds the file path from the app's external "AudioRecordData" directory, the record time
     * formatted by `TimeUtils` and the extension for `format`, then loads that file into the
     * player.
     */
    private fun initMediaSource(time: Long, format: Int?) {
        val audioSelectedDir =
            getApplication().getExternalFilesDir("/AudioRecordData")
        val date = TimeUtils.getDateString(time)

        val formatTxt = getRecordFormatString(format)
        val path = "${audioSelectedDir}/${date}.${formatTxt}"
        Logger.i(TAG, "initMediaSource path=$path")

        val uri = MediaItem.fromUri(Uri.fromFile(File(path)))

        // For formats 2 and 4, a progressive source with constant-bitrate seeking enabled lets
        // ExoPlayer seek by estimated byte offset in files without a seek index; other formats use
        // the default media item.
        if (format == 2 || format == 4) {
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val dataSourceFactory = DefaultDataSourceFactory(
                AppUtil.getApp(),
                Util.getUserAgent(AppUtil.getApp(), AppUtil.getApp().packageName)
            )
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(uri)
            exoPlayer.setMediaSource(mediaSource)
        } else {
            exoPlayer.setMediaItem(uri)
        }

        // A new listener is added on every call of this method.
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Logger.i(
                    TAG,
                    "onIsPlayingChanged ${isPlaying} ${exoPlayer.playbackState} ${exoPlayer.currentPosition} ${exoPlayer.duration}"
                )

                // Buffering counts as playing for the UI, so the button does not flip to paused
                // while data loads.
                val isPlayUi = isPlaying || exoPlayer.playbackState == Player.STATE_BUFFERING

                if (isPlaying) {
                    progressTimer.start()
                } else {
                    progressTimer.pause()
                }
                val msg = Message.obtain()
                msg.what = sWhatIsPlayUi
                msg.obj = isPlayUi
                // Delivered 50 ms later on the handler thread, which posts it to `statusChanged`.
                handler.sendMessageDelayed(msg, 50)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        Logger.i(TAG, "onPlaybackStateChanged   duration:${exoPlayer.duration}")
                        durationTime.postValue(exoPlayer.duration)
                        audioRecord?.let {
                            val recordData = it.recordData
                            if (recordData != null && exoPlayer.duration > 0) {
                                // Replaces the stored record length in seconds with the player's
                                // length when they differ by under 5 s; for example, a stored 62
                                // with a 63400 ms duration gives 63, a difference of 1, so 63 is
                                // saved, while a stored 70 (difference 7) is left unchanged.
                                if (abs(recordData.recordTime - (exoPlayer.duration / 1000).toInt()) < 5) {
                                    val newRecord = it.copy(
                                        recordData = recordData.copy(
                                            recordTime = (exoPlayer.duration / 1000).toInt()
                                        )
                                    )
                                    io {
                                        DeviceSettingsDatabase.getInstance()
                                            .audioRecordDao
                                            .update(newRecord)
                                    }
                                }
                            }
                        }
                    }

                    // On completion, posts the full duration so the UI shows the end, stops the
                    // timer and gives up audio focus.
                    ExoPlayer.STATE_ENDED -> {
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
     * A null time is ignored. The player is set up on the main thread even when no record exists;
     * then the record's format is null and the default media item path is taken.
     */
    fun loadData(time: Long?) {
        time ?: return
        io {
            val record = DeviceSettingsDatabase.getInstance().audioRecordDao.queryAudioRecord(time)
            main {
                audioRecord = record
                initMediaSource(time, record?.recordData?.recordFormat)
                exoPlayer.prepare()
            }
            if (record == null) {
                return@io
            }
            // Empty when the content list is null or empty, or when every entry has empty content.
            isEmpty = record.contentList.isNullOrEmpty() || record.contentList?.all {
                it.content.isEmpty()
            } == true

            meetingBean = MeetingBean(
                record.time,
                record.address,
                record.status,
                record.title,
                record.recordData,
                record.fdsName,
                ArrayList(),
                record.scene,
                record.isContentEdit,
                record.isTranslate,
                record.translation?.lang,
                record.translation?.translateLang,
                record.translation?.title ?: "",
                record.translation?.time ?: ""
            )
            record.contentList?.let {
                var curWord: TalkBean? = null
                for (item in it) {
                    if (item.content.isEmpty()) {
                        continue
                    }
                    // Consecutive entries with the same speaker are merged into one turn; for
                    // example, speakers 0, 0, 1, 0 give three turns holding 2, 1 and 1 messages.
                    if (curWord == null || (curWord.speakerId != item.speakerId)) {
                        curWord = TalkBean(
                            speakerId = item.speakerId,
                            userName = item.userName,
                            userNameTranslation = item.userNameTranslation
                        )
                        meetingBean?.talkList?.add(curWord)
                    }
                    curWord.msgList?.add(
                        MessageBean(
                            item.start_time,
                            item.end_time,
                            item.content,
                            item.translation,
                            translationType = item.translationType ?: "",
                            isEarPhone = item.speakerId == 0
                        )
                    )
                }
            }
            durationTime.postValue(record.recordData?.recordTime?.toLong() ?: 0L)
            dataChanged.postValue(meetingBean)
        }
    }

    fun getRecordData() {
        if (dataChanged.value == null) {
            return
        }
        io {
            val record =
                DeviceSettingsDatabase.getInstance().audioRecordDao
                    .queryAudioRecord(dataChanged.value!!.time)
            val recordText = "record ${record?.copy(contentList = null)}"
        }
    }

    /**
     * Pauses if playing; otherwise requests audio focus before resuming.
     */
    fun playOrPause() {
        Logger.i(TAG, "playOrPause   isPlaying:${exoPlayer.isPlaying}")
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            Logger.i(
                TAG,
                "playOrPause   currentPosition:${exoPlayer.currentPosition} duration:${exoPlayer.duration} playbackState:${exoPlayer.playbackState}"
            )
            AudioRouteUtil.getInstance().requestAudioFocus()

            // 设置播放起点
            if (exoPlayer.playbackState == ExoPlayer.STATE_ENDED) {
                // After playback ends, `playWhenReady` is still set, so seeking to 0 restarts
                // playback without calling `play()`.
                exoPlayer.seekTo(0)
            } else {
                exoPlayer.play()
            }
        }
    }

    /**
     * Seeking also starts playback, even if the player was paused.
     */
    fun seekTo(position: Long) {
        exoPlayer.seekTo(position.toLong())
        exoPlayer.play()
    }

    fun pause() {
        if (exoPlayer.isPlaying) exoPlayer.pause()
    }

    /**
     * Cancels the summary collector jobs and stops and releases the player; errors are only
     * logged. `onCleared` releases the player again.
     */
    fun release() {
        summaryAllowedJob?.cancel()
        summaryErrorJob?.cancel()

        try {
            exoPlayer.stop()
            exoPlayer.release()
        } catch (e: Exception) {
            Logger.e(TAG, "release error ${e.message}")
        }
    }

    /**
     * `quitSafely` lets messages that are already due run and drops those that are still delayed.
     */
    override fun onCleared() {
        super.onCleared()
        exoPlayer.release()
        progressTimer.cancel()
        handler.looper.quitSafely()
    }

    fun duration() = exoPlayer.duration

    /**
     * Converts milliseconds to mm:ss without an hours field; for example, 125000 gives 125 s, 2
     * min and 5 s, so "02:05", and 3725000 gives "62:05".
     */
    fun longTime2timestr(time: Long): String {
        var time = time
        time /= 1000
        val mins = time / 60
        var mins2: Any = ""
        var sec = ""
        mins2 = if (mins < 10) "0$mins" else mins
        time %= 60
        sec = if (time < 10) "0$time" else time.toString()
        return "$mins2:$sec"
    }

    var isFirstSetMax = true
    /**
     * Runs 10 ms later on the handler thread as a linear scan, in which the first message whose
     * inclusive start..end range contains the position wins; `messageIndex` counts messages across
     * all non-empty talks. With talks [[0-1000, 1000-2500], [3000-4000]], position 3500 gives (1,
     * 2) and position 2700 gives (-1, -1).
     */
    private fun sendPositionAndIndex(currentPosition: Long) {
        handler.postDelayed(
            {
                var found = false
                // index of the message counted over all talks
                var messageIndex = 0
                this.meetingBean?.talkList?.let { talkList ->
                    for ((index, talkBean) in talkList.withIndex()) {
                        if (talkBean.msgList!!.isEmpty()) {
                            continue
                        }

                        for ((msgIndex, speechContentBean2) in talkBean.msgList!!.withIndex()) {
                            val endTime = speechContentBean2.end_time
                            val alreadyExistsTime = speechContentBean2.start_time
                            Logger.i(TAG, "找到了  $index $msgIndex")
                            if (currentPosition in alreadyExistsTime..endTime) {
                                // While the seek bar is touched nothing is posted, but `found` is
                                // still set, so (-1, -1) is not posted either.
                                if (isTouchSeekBar.not()) {
                                    positionIndexChange.postValue(
                                        Pair(
                                            index,
                                            messageIndex
                                        )
                                    )
                                }
                                found = true
                                break
                            }
                            messageIndex++
                        }
                        if (found) {
                            break
                        }
                    }
                }
                if (found.not()) {
                    positionIndexChange.postValue(Pair(-1, -1))
                }
            },
            10
        )
    }


    /**
     * Results are emitted on `viewModelScope` into shared flows with no replay, so only collectors
     * that are active at that moment receive them.
     */
    fun loadSummaryPermission() {
        getDeviceSettingsRequest().summaryAllow({ result ->
            Logger.i("SimultaneousDetailVM", "loadSummaryPermission result=$result")
            viewModelScope.launch {
                _summaryAllowed.emit(result)
            }
        }, { error ->
            Logger.e("SimultaneousDetailVM", "loadSummaryPermission error=$error")
            viewModelScope.launch {
                _summaryError.emit(error.errorCode)
            }
        })
    }

    /**
     * Loads the summary row for the record and inserts a default `AudioRecordSummary(time)` when
     * none exists, so `summaryData` is non-null once the io block finishes.
     */
    fun refreshSummaryStatus(time: Long?) {
        if (time == null) {
            return
        }
        io {
            summaryData = DeviceSettingsDatabase.getInstance().audioRecordSummaryDao.queryAudioRecordSummary(time)
            if (summaryData == null) {
                summaryData =
                    AudioRecordSummary(time)

                DeviceSettingsDatabase.getInstance().audioRecordSummaryDao
                    .insert(
                        summaryData!!
                    )
            }
        }
    }

    /**
     * Ignores its argument and formats the record's stored length in seconds; for example, 95
     * gives "01:35", and a missing record gives "00:00".
     */
    fun getDurationTime(it: Long?): CharSequence? {
        return longTime2timestr((audioRecord?.recordData?.recordTime ?: 0) * 1000L)
    }

    fun setTotalDurationTime(totalTime: Long?) {
        audioRecord?.audioTotalTimes = totalTime ?: 0
    }

    /**
     * Returns 0 when the position is null or when either the record length or the total length is
     * zero; otherwise `DurationMappingUtils` maps the position using the record length in
     * milliseconds and the stored total.
     */
    fun getMappingTime(currentDuration: Long?): Long {
        currentDuration ?: return 0L
        val recordDuration = audioRecord?.recordData?.recordTime ?: 0
        val recordTotalDuration = audioRecord?.audioTotalTimes ?: 0L

        return if (recordTotalDuration == 0L || recordDuration == 0) {
            0L
        } else {
            DurationMappingUtils.getMappingDuration(
                recordDuration * 1000L,
                recordTotalDuration,
                currentDuration
            )
        }
    }

    companion object {
        const val TAG = "FaceToFaceTranslateDetailVM"
        /**
         * The `what` code that tags play-state messages for the handler.
         */
        const val sWhatIsPlayUi = 10
    }

    override fun attach(savedInstanceState: Bundle?) {

    }

    /**
     * Uses only the first talk's messages, joined with no separator after the "原文: " prefix;
     * `dataList` must not be empty, because `first()` throws otherwise.
     */
    fun distributedOriginalData(dataList: ArrayList<TalkBean>): SpannableString {
        return SpannableString(StringBuilder().apply {
            append("原文: ")
            val firstTalk = dataList.first()
            firstTalk.apply {
                msgList!!.forEach {
                    append(it.content)
                }
            }
        }.toString())
    }

    /**
     * Same as `distributedOriginalData`, but joins translations after the "译文: " prefix, and it
     * also needs a non-empty list.
     */
    fun distributedTranslationData(dataList: ArrayList<TalkBean>): SpannableString {
        return SpannableString(StringBuilder().apply {
            append("译文: ")
            val firstTalk = dataList.first()
            firstTalk.apply {
                msgList!!.forEach {
                    append(it.translation)
                }
            }
        }.toString())
    }

    /**
     * Each message adds its content line followed by its translation line.
     */
    fun shareTxt(dataList: ArrayList<MessageBean>): SpannableString {
        return SpannableString(StringBuilder().apply {
            dataList.forEach {
                append(
                    it.content + "\n" + it.translation + "\n"
                )
            }
        }.toString())
    }

    /**
     * In the first pass, empty-content messages are removed from each talk in place, which changes
     * the talks of the passed bean. In the second pass, only talks that still hold messages are
     * kept, and the result is published as a copy with `isEmpty` updated.
     */
    fun refreshMeetingBean(meetingBean: MeetingBean) {
        val newTalkList = ArrayList<TalkBean>()
        meetingBean.talkList!!.forEach { talk ->
            val contentData = talk.msgList!!
            val newMsgList = ArrayList<MessageBean>()
            contentData.forEach { msg ->
                if (msg.content.isNotEmpty()) {
                    newMsgList.add(msg)
                }
            }
            talk.msgList = newMsgList
        }

        meetingBean.talkList!!.forEach { talk ->
            val contentData = talk.msgList!!
            var haveValue = contentData.isNotEmpty()
            if (haveValue) {
                // After the first pass every remaining message has content, so this loop stops at
                // the first item.
                for (item in contentData) {
                    if (item.content.isNotEmpty()) {
                        break
                    } else {
                        haveValue = false
                    }
                }
                if (haveValue) {
                    newTalkList.add(talk)
                }
            }
        }
        this.meetingBean = meetingBean.copy(talkList = newTalkList)
        isEmpty = newTalkList.isEmpty()
        dataChanged.postValue(this.meetingBean)
    }

    /**
     * While set to true, the timer callback and the index lookup stop posting progress and index
     * changes.
     */
    fun setIsToucheSeekBar(isTouchSeekBar: Boolean) {
        this.isTouchSeekBar = isTouchSeekBar
    }

}

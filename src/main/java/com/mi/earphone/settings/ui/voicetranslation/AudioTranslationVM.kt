/*
 * Backs the screen that plays a stored audio recording and shows and shares the machine
 * translation of its transcript, held in meetingBean. loadData must run after meetingBean is set:
 * it points the ExoPlayer at the recording file and either republishes a saved translation or
 * starts loadFromServer. loadFromServer translates the title, each speaker name and then every
 * message, counting outstanding message requests in sentenceCount until checkTranslateProgress
 * publishes the final status and writes the result to the database. While audio plays, a StopWatch
 * and a background HandlerThread post the position, play state and the talk/message index under
 * the playhead through LiveData. share writes the translated text to a temporary file and reports
 * its path through loadingChanged, and shared sends a file path out through the system chooser.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.model.LanguageEntity
import com.mi.earphone.settings.net.getDeviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.model.TranslateParam
import com.mi.earphone.settings.util.AudioRouteUtil
import com.mi.earphone.settings.util.DurationMappingUtils
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.isNetworkAvailable
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlinx.coroutines.delay

/**
 * Owns one ExoPlayer and one HandlerThread for its whole life; both are torn down in onCleared.
 */
class AudioTranslationVM : AbsViewModel() {

    companion object {
        const val TAG = "AudioTranslationVM"
        /**
         * Values carried in TranslateStatus.status; isTranslating and isTranslateSuccess compare
         * against them.
         */
        const val STATUS_TRANSLATING = 1
        const val STATUS_TRANSLATE_SUCCESS = 2
        const val STATUS_TRANSLATE_FAILED = 3
    }

    data class TranslateStatus(
        val status: Int,
        val content: String?
    )

    /**
     * True when no talk has any content left after updateEmptyValue strips blank messages, or when
     * the bean has no talk list.
     */
    var isEmpty: Boolean = false
    val dataChanged = MutableLiveData<MeetingBean>()
    val loadingChanged = MutableLiveData<MobilePhoneStorageVM.LoadingStatus>()
    val translateStatus = MutableLiveData<TranslateStatus>()
    /**
     * Must be set before loadData, loadFromServer or share; loadFromServer and share dereference
     * it with !!.
     */
    var meetingBean: MeetingBean? = null
    /**
     * Target language code; getTranslateType and getTranslateLanguageEntity are derived from it,
     * and loadData overwrites it only when the saved bean holds a non-empty value.
     */
    var translateLang = ""
    var isFirstCreate = true
    private val gson = Gson()
    /**
     * Counts message translations that returned code 200; any value above zero marks the whole run
     * as a success.
     */
    private var successCount = AtomicInteger()
    /**
     * Number of message requests still outstanding; it is raised by the full total up front and
     * lowered once per callback.
     */
    private var sentenceCount = AtomicInteger()
    /**
     * Built once with the application context and used for the whole life of this object.
     */
    private val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(AppUtil.getApp()).build()

    //播放状态变化的liveData通知观察者
    val statusChanged = MutableLiveData<Boolean>()

    //播放进度变化的liveData通知观察者  cur/total
    val progressChanged = MutableLiveData<Int>()
    val currentPositionTime = MutableLiveData<Long>()
    val durationTime = MutableLiveData<Long>()

    //播放的mediaitem信息发生变化
    val positionIndexChange = MutableLiveData<Pair<Int,Int>>()
    /**
     * Read once at construction; its model is sent with title, speaker and message translation
     * requests, and a null device simply sends a null model.
     */
    var deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * Written from the UI through setIsToucheSeekBar and read on the StopWatch callback and the
     * handler thread, so it is volatile for visibility across threads.
     */
    @Volatile
    private var isTouchSeekBar:Boolean = false


    fun setIsToucheSeekBar(isTouchSeekBar:Boolean){
        this.isTouchSeekBar = isTouchSeekBar
    }

    /**
     * Runs on its own HandlerThread; it carries the delayed play-state message and the
     * position-to-index lookup off the main thread.
     */
    private val handler: Handler

    init {
        val thread = HandlerThread("HandlerThread")
        thread.start()
        handler = object : Handler(thread.looper) {
            override fun handleMessage(msg: android.os.Message) {
                when (msg.what) {
                    // What code 10 is the play-state message sent from onIsPlayingChanged;
                    // postValue is used because this runs on the handler thread.
                    10 -> {
                        statusChanged.postValue(msg.obj as Boolean)
                    }
                }
            }
        }
    }

    /**
     * Created lazily on its first start from onIsPlayingChanged. Each callback is skipped while
     * the user drags the seek bar so the bar is not moved under the finger; otherwise it posts the
     * position and resolves which message is being played.
     */
    private val progressTimer: StopWatch by lazy {
        StopWatch(250) {
            if (isTouchSeekBar){
                Logger.i("AudioTransVM","isTouchSeekBar $isTouchSeekBar do not refresh progress ui")
                return@StopWatch
            }
            val curr = exoPlayer.currentPosition
            val total = exoPlayer.duration
            currentPositionTime.postValue(curr)
            sendPositionAndIndex(curr)
        }
    }

    /**
     * Returns without doing anything if meetingBean is null. The player is prepared before the
     * translation decision, so playback works whether or not a translation is fetched.
     */
    fun loadData() {
        val meetingBean = meetingBean ?: return
        val startTime = meetingBean.time
        val format = meetingBean.recordData?.recordFormat
        initMediaSource(startTime, format)
        exoPlayer.prepare()
        updateEmptyValue()
        // A saved translation is reused only when it exists and the transcript has not been edited
        // since; otherwise all text is translated again.
        if (meetingBean.isTranslate == true && meetingBean.isContentEdit == false) {
            dataChanged.value = this.meetingBean

            if (!meetingBean.translateLang.isNullOrEmpty()){
                translateLang = meetingBean.translateLang!!
            }
            translateStatus.value = TranslateStatus(STATUS_TRANSLATE_SUCCESS,null)
        } else {
            loadFromServer()
        }
    }

    /**
     * Builds the path as the external AudioRecordData directory, the date string of startTime and
     * the extension for format, so it must match the name the recording was saved under.
     */
    private fun initMediaSource(startTime: Long, format: Int?) {
        val dir = getApplication().getExternalFilesDir("/AudioRecordData")
        val name = TimeUtils.getDateString(startTime)
        val extension = getRecordFormatString(format)
        val absolutePath = "$dir/$name.$extension"
        Logger.i("AudioTransVM", "initMediaSource path=$absolutePath")
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(absolutePath)))
        when (format) {
            2 -> {
                // For format 2, ExoPlayer's constant-bitrate seeking is enabled, which lets seeks
                // work in files that carry no seek index; other formats use the default source for
                // the media item.
                val extractorsFactory: DefaultExtractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                val mediaSourceFactory = DefaultDataSourceFactory(
                    AppUtil.getApp(),
                    Util.getUserAgent(AppUtil.getApp(), AppUtil.getApp().packageName)
                )
                // Create a progressive media source pointing to a stream URI.
                val progressiveMediaSource = ProgressiveMediaSource.Factory(mediaSourceFactory,extractorsFactory).createMediaSource(mediaItem)
                exoPlayer.setMediaSource(progressiveMediaSource)
            }
            else -> {
                exoPlayer.setMediaItem(mediaItem)
            }
        }
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Logger.i("AudioTransVM", "onIsPlayingChanged $isPlaying ${exoPlayer.playbackState} ${exoPlayer.currentPosition} ${exoPlayer.duration}")
                if (isPlaying) {
                    progressTimer.start()
                } else {
                    progressTimer.pause()
                }
                // The play-state flag goes through the handler thread with a 50 ms delay; it
                // counts buffering as playing so the UI keeps its playing state while data loads.
                val msg = Message.obtain()
                msg.what = 10
                msg.obj = isPlaying || exoPlayer.playbackState == Player.STATE_BUFFERING
                handler.sendMessageDelayed(msg, 50)
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        Logger.i("AudioTransVM", "onPlaybackStateChanged   duration:${exoPlayer.duration}")
                        // The duration is only known once the source is ready, so it is posted
                        // here rather than at prepare time.
                        durationTime.postValue(exoPlayer.duration)
                    }
                    Player.STATE_ENDED -> {
                        // On end the position is set to the full duration so the UI shows the end
                        // exactly, the timer is stopped and audio focus is given back.
                        currentPositionTime.postValue(exoPlayer.duration)
                        progressTimer.cancel()
                        AudioRouteUtil.getInstance().abandonAudioFocus()
                    }
                }
            }
        })
    }

    /**
     * When there is no network a toast is shown, nothing is sent and the status is left unchanged.
     */
    fun loadFromServer() {
        if (!isNetworkAvailable()) {
            ToastUtil.show(R.string.common_no_network)
            return
        }
        translateStatus.value = TranslateStatus(STATUS_TRANSLATING,null)
        successCount.set(0)
        io {
            startTime = System.currentTimeMillis()
            Logger.i(TAG, "startTranslate $translateLang -> ${getTranslateType()}")
            // Title and speaker names are translated one after another with suspending calls and
            // never touch successCount, so they do not decide success or failure.
            translateTitle()
            meetingBean!!.talkList.forEach {
                translateSpeaker(it)
            }
            // The full message total is added before any request is sent, so an early callback
            // cannot drop the count to zero while requests remain. Example: talks with 2 and 3
            // messages add 5.
            meetingBean!!.talkList.forEach {
                sentenceCount.addAndGet(it.msgList.size)
            }
            meetingBean!!.talkList.forEach { talk ->
                talk.msgList.forEach { msg ->
                    translateContentAsync(msg)
                    // Each request is only submitted here and its result arrives through a
                    // callback; the 50 ms pause spaces out the submissions.
                    delay(50)
                }
            }
            // This final check covers the case where every callback finished before the loop
            // ended, or there were no messages at all; with zero messages both counters stay 0 and
            // the status becomes failed.
            main {
                checkTranslateProgress()
            }
        }
    }

    private suspend fun translateContentSync(text: String, msgList: List<MessageBean>) {
        val param =
            gson.toJson(TranslateParam(UUID.randomUUID().toString(), getTranslateType(), text))
        val result = getDeviceSettingsRequest().getTranslation(param)
        if (result != null && result.code == "200") {
            successCount.incrementAndGet()
            Logger.i("translate-success", result.data)
            val map = parseString(result.data.trim())
            msgList.forEach {
                it.translation = map["${it.start_time}"]
            }
        } else {
            msgList.forEach {
                it.translation = ""
            }
            Logger.e("translate-fail", text)
        }
    }

    /**
     * Submits one message. The result callback and the error callback each lower sentenceCount
     * once and then call checkTranslateProgress, so whichever callback brings the count to zero
     * publishes the outcome.
     */
    private suspend fun translateContentAsync(msg: MessageBean) {
        val param =
            gson.toJson(TranslateParam(UUID.randomUUID().toString(), getTranslateType(), msg.content,deviceModel?.model))
        getDeviceSettingsRequest().commitTranslateTask(param, {
            sentenceCount.decrementAndGet()
            if (it.code == "200") {
                successCount.incrementAndGet()
                // Only code "200" counts as success; any other code or an error leaves an empty
                // translation rather than null.
                msg.translation = it.data.trim()
            } else {
                msg.translation = ""
                Logger.e(TAG, "translate-fail ${it.code} ${msg.content}")
            }
            checkTranslateProgress()
        }, {
            msg.translation = ""
            Logger.e(TAG, "translate-fail ${msg.content} ${it.message}")
            sentenceCount.decrementAndGet()
            checkTranslateProgress()
        })
    }

    private suspend fun translateContentSync(msg: MessageBean) {
        val param =
            gson.toJson(TranslateParam(UUID.randomUUID().toString(), getTranslateType(), msg.content,deviceModel?.model))
        val result = getDeviceSettingsRequest().getTranslation(param)
        if (result != null && result.code == "200") {
            successCount.incrementAndGet()
            msg.translation = result.data.trim()
        } else {
            msg.translation = ""
            Logger.e(TAG, "translate-fail ${result?.code} ${msg.content}")
        }
        sentenceCount.decrementAndGet()
    }

    private suspend fun translateContentAsync(text: String, msgList: List<MessageBean>) {
        val param =
            gson.toJson(TranslateParam(UUID.randomUUID().toString(), getTranslateType(), text))
        getDeviceSettingsRequest().commitTranslateTask(param, {
            if (it.code == "200") {
                successCount.incrementAndGet()
                val map = parseString(it.data.trim())
                msgList.forEach { msg ->
                    msg.translation = map["${msg.start_time}"]
                }
            } else {
                msgList.forEach { msg ->
                    msg.translation = ""
                }
                Logger.e("translate-fail", text)
            }
        }, {
            msgList.forEach { msg ->
                msg.translation = ""
            }
            Logger.e("translate-fail", text)
        })
    }

    private fun parseString(input: String): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()

        val pattern: Pattern = Pattern.compile("\\[(\\d[\\d\\s]*)\\]\\s*(.*?)\\s*(?=\\[|$)", Pattern.DOTALL)

        val matcher = pattern.matcher(input)

        while (matcher.find()) {
            // 获取时间戳作为键，去除键中的空格
            val key = matcher.group(1)?.replace(" ", "")
            // 获取文本内容并进行格式化
            val value = matcher.group(2)

            key?.let { map[key.trim()] = value.trim() }
        }

        return map
    }

    private suspend fun translateTitle() {
        val param = gson.toJson(
            TranslateParam(
                UUID.randomUUID().toString(),
                getTranslateType(),
                meetingBean!!.title,
                deviceModel?.model
            )
        )
        val result = getDeviceSettingsRequest().getTranslation(param)
        if (result != null && result.code == "200") {
            meetingBean!!.titleTranslation = result.data.trim()
        } else {
            Logger.e(TAG, "title translate fail ${result?.code}")
        }
    }

    private suspend fun translateSpeaker(talkBean: TalkBean) {
        if (talkBean.userName.isEmpty()) {
            return
        }
        val param = gson.toJson(
            TranslateParam(
                UUID.randomUUID().toString(),
                getTranslateType(),
                talkBean.userName,
                deviceModel?.model
            )
        )
        val result = getDeviceSettingsRequest().getTranslation(param)
        if (result != null && result.code == "200") {
            talkBean.userNameTranslation = result.data.trim()
        } else {
            Logger.e(TAG, "speaker translate fail ${result?.code}")
        }
    }

    /**
     * Does nothing while requests are outstanding. At zero the run succeeds if at least one
     * message translated: 5 messages with 1 success give success, 0 successes give failed. The
     * bean is marked translated with the current language only on success, but updateDB runs in
     * both cases.
     */
    internal fun checkTranslateProgress() {
        if (sentenceCount.get() > 0) {
            Logger.i(TAG, "translate not complete ${sentenceCount.get()}")
            return
        }
        Logger.i(TAG, "translate success")
        if (successCount.get() > 0) {
            translateStatus.value = TranslateStatus(STATUS_TRANSLATE_SUCCESS,null)
            meetingBean?.isTranslate = true
            meetingBean?.isContentEdit = false
            meetingBean?.translateLang = translateLang
            dataChanged.value = meetingBean
        } else {
            Logger.i(TAG, "translate fail")
            translateStatus.value = TranslateStatus(STATUS_TRANSLATE_FAILED,null)
        }
        Logger.i(TAG, "translate time -> ${System.currentTimeMillis() - startTime}")
        updateDB()

    }

    /**
     * Returns "encn" only when translateLang is "cn"; any other value, including the empty
     * default, gives "cnen".
     */
    private fun getTranslateType(): String {
        return if (translateLang == "cn") "encn" else "cnen"
    }


    private var startTime = 0L

    /**
     * Maps translateLang to a LanguageEntity by its code; an unknown or empty code gives null.
     */
    fun getTranslateLanguageEntity(): LanguageEntity? {
        return when (translateLang) {
            LanguageEntity.Chinese.code -> {
                LanguageEntity.Chinese
            }
            LanguageEntity.English.code -> {
                LanguageEntity.English
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns false before any status has been set.
     */
    fun isTranslateSuccess(): Boolean{
        return translateStatus.value != null && translateStatus.value!!.status == STATUS_TRANSLATE_SUCCESS
    }

    fun isTranslating(): Boolean{
        return translateStatus.value != null && translateStatus.value!!.status == STATUS_TRANSLATING
    }

    /**
     * Drops messages with empty content from each talk in place, then sets isEmpty. The cast holds
     * because Kotlin's filter returns an ArrayList.
     */
    private fun updateEmptyValue() {

        val talkList = meetingBean?.talkList
        talkList?.forEach { talk ->
            talk.msgList = talk.msgList.filter {
                it.content.isNotEmpty()
            } as MutableList<MessageBean>
        }
        val talks = talkList?.filter { talk ->
            talk.msgList.any { msg ->
                msg.content.isNotEmpty()
            }
        }
        isEmpty = talks.isNullOrEmpty()
    }


    /**
     * Sets the loading flag and creates a fresh .txt in tempData named after the translated title
     * and recording date. It then writes the text on a background thread and clears the loading
     * flag along with the file path.
     */
    fun share(scene: Int? = null) {
        try {
            isFirstCreate = false
            loadingChanged.value = MobilePhoneStorageVM.LoadingStatus(true)
            //保存文档至临时目录
            val tempDir = getApplication().getExternalFilesDir("/tempData")
            if (tempDir != null && !tempDir.exists()) {
                tempDir.createNewFile()
            }
            val name =
                "${meetingBean!!.titleTranslation}-${TimeUtils.getDateString(meetingBean!!.time)}"
                    .plus(".txt")
            val file = File(tempDir, name)
            // Any earlier file of the same name is replaced.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            Logger.i(TAG, "shared file download start")
            io {
                val sb: StringBuilder = generateContent(scene)
                val content = sb.toString()
                file.writeText(content)
                main {
                    Logger.i(TAG, "shared file= download end")
                    loadingChanged.value =
                        MobilePhoneStorageVM.LoadingStatus(false, file.path)
                }
            }

        } catch (e: Exception) {
            Logger.e(TAG, "share error ${e.message}")
        }
    }

    /**
     * Builds the shared text in one of three layouts, chosen in order by type, then scene, then
     * grouping by speaker.
     */
    private fun generateContent(scene: Int? = null): StringBuilder {
        val sb = StringBuilder()

        // Any type other than 0, including a null bean, joins each talk's translations with ", "
        // and appends talks with no separator; a missing translation becomes an empty string, so
        // "A" followed by null gives "A, ".
        if (meetingBean?.type != 0){
            meetingBean?.talkList?.forEach() {
                sb.append(it.msgList.joinToString() { item ->
                    item.translation ?: ""
                })
            }
            return sb
        }
        // When a scene is set and is not -1, each non-empty translation becomes its own paragraph
        // followed by a blank line.
        if (meetingBean?.scene != null && meetingBean?.scene != -1) {
            //每句译文单独成段
            meetingBean?.talkList?.forEach() { talk ->
                talk.msgList.forEach { msg ->
                    if (!msg.translation.isNullOrEmpty()) {
                        sb.append(msg.translation)
                        sb.append("\n")
                        sb.append("\n")
                    }
                }
            }
            return sb
        }
        // Otherwise talks are grouped by speaker: a speaker change starts a paragraph prefixed
        // with the translated name and a colon, with a blank line before every paragraph but the
        // first. Consecutive talks from the same speaker are appended with no separator; speakers
        // 1, 1, 2 give one paragraph for speaker 1 holding both talks, a blank line, then speaker
        // 2.
        var currentSpeakId = -1
        meetingBean?.talkList?.forEach() {
            val speakerId = it.speakerId
            //拼接当前人讲话的内容
            val str = it.msgList.joinToString() { msg ->
                msg.translation ?:  ""
            }
            if (currentSpeakId != speakerId) {
                if (currentSpeakId != -1) {
                    sb.append("\n")
                    sb.append("\n")
                }
                sb.append("${it.userNameTranslation}:")
            }
            currentSpeakId = speakerId
            sb.append(str)
        }

        return sb
    }

    /**
     * Replaces the bean and strips empty messages; postValue lets it be called off the main
     * thread.
     */
    fun refreshMeetingBean(meetingBean: MeetingBean) {
        this.meetingBean = meetingBean
        updateEmptyValue()
        //加载完成更新界面
        dataChanged.postValue(meetingBean)
    }

    /**
     * A null total is stored as 0, which makes getMappingTime return 0.
     */
    fun setTotalDurationTime(totalTime: Long?) {
        meetingBean?.also {
            it.audioTotalTimes = totalTime ?: 0
        }
    }

    /**
     * Maps a position through DurationMappingUtils using the recorded length (recordTime × 1000)
     * and the stored audio length; it returns 0 for a null position or when either length is 0.
     */
    fun getMappingTime(currentDuration: Long?): Long {
        if (currentDuration == null) {
            return 0
        }
        val recordTime = meetingBean?.recordData?.recordTime ?: 0
        val audioTotalTimes = meetingBean?.audioTotalTimes ?: 0L
        return if (audioTotalTimes != 0L && recordTime != 0) {
            DurationMappingUtils.getMappingDuration(recordTime * 1000L, audioTotalTimes, currentDuration)
        } else {
            0
        }
    }

    /**
     * Length of the string in UTF-8 bytes; "ab" plus one CJK character gives 5.
     */
    fun getByteCount(str: String): Int {
        return str.toByteArray(StandardCharsets.UTF_8).size
    }

    /**
     * Formats milliseconds as mm:ss, padding values below 10 with a zero; minutes do not wrap at
     * 60. Example: 125000 ms gives "02:05", and 3725000 ms gives "62:05".
     */
    fun longTime2timestr(time: Long): String {
        val minute = time / 1000.toLong() / 60.toLong()
        val minuteResult = if (minute < 10) {
            "0$minute"
        } else {
            minute
        }
        val second = time / 1000.toLong() % 60.toLong()
        val secondResult = if (second < 10) {
            "0$second"
        } else {
            second
        }

        return "$minuteResult:${"$secondResult"}"
    }

    /**
     * Formats the recorded length from recordData, scaled by 1000 into milliseconds; with no
     * record data it gives "00:00".
     */
    fun getDurationTime(it: Long?): CharSequence? {
        val totalTime = meetingBean?.recordData?.recordTime ?: 0
        return longTime2timestr(totalTime * 1000L)
    }

    override fun attach(savedInstanceState: Bundle?) {

    }




    /**
     * Persists the current bean as one AudioRecordData whose translated flag is successCount > 0,
     * with every message of every talk flattened into one AsrResultItem and null translations
     * stored as empty strings. The database write runs on a background thread, while
     * MeettingDataManager is updated immediately.
     */
    private fun updateDB() {
        meetingBean?.also {
            val record = AudioRecordData(
                it.time,
                it.address,
                it.status,
                it.title,
                it.recordData,
                it.fdsName,
                null,
                it.scene,
                false,
                successCount.get() > 0,
                Translation(it.titleTranslation, it.timeTranslation, it.lang, it.translateLang)
            )
            val asrResultList = mutableListOf<AsrResultItem>()
            it.talkList.forEach { talk ->
                talk.msgList.forEach { msg ->
                    asrResultList.add(
                        AsrResultItem(
                            talk.speakerId,
                            msg.start_time,
                            talk.userName,
                            msg.end_time,
                            msg.content,
                            msg.translation ?: "",
                            false,
                            talk.userNameTranslation
                        )
                    )
                }
            }
            record.contentList = asrResultList
            io {
                DeviceSettingsDatabase.getInstance().audioRecordDao.update(record)
            }
        }
        MeettingDataManager.set(meetingBean)

    }

    /**
     * Pausing is skipped when the player is not playing.
     */
    fun pause() {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
    }

    /**
     * Stops and releases the player; it cannot play anything afterwards.
     */
    fun release() {
        exoPlayer.stop()
        exoPlayer.release()
    }

    /**
     * Does nothing for a null path. The file is exposed through the app's FileProvider authority,
     * packageName plus ".fileprovider", and FLAG_ACTIVITY_NEW_TASK allows starting from a
     * non-Activity context.
     */
    fun shared(context: Context, path: String?) {
        Logger.i(TAG, "shared file= $path")
        if (path==null){
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                context,
                "${AppUtil.getApp().packageName}.fileprovider",
                File(path)
            )
        )
        intent.type = "*/*"
        context.startActivity(Intent.createChooser(intent, "share"))
    }

    /**
     * ExoPlayer reports its unset-time constant here until the duration is known.
     */
    fun duration(): Long {

        return exoPlayer.duration
    }

    /**
     * Requests audio focus before resuming. After playback has ended, seeking to 0 restarts from
     * the beginning, because the player stays in play-when-ready state after the end.
     */
    fun playOrPause() {
        Logger.i("AudioTransVM", "playOrPause   isPlaying:${exoPlayer.isPlaying}")
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            Logger.i("AudioTransVM", "playOrPause   currentPosition:${exoPlayer.currentPosition} duration:${exoPlayer.duration} playbackState:${exoPlayer.playbackState}")
            AudioRouteUtil.getInstance().requestAudioFocus()
            if (exoPlayer.playbackState == Player.STATE_ENDED) {
                exoPlayer.seekTo(0)
            } else {
                exoPlayer.play()
            }
        }
    }

    /**
     * Seeks and always starts playback, even if the player was paused.
     */
    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
        exoPlayer.play()
    }

    /**
     * Runs on the handler thread 10 ms later. It finds the first talk whose span, from its first
     * message's start to its last message's end, contains the position, then the message inside
     * it, and posts their indices. Example: a talk with messages 0–2000 and 2000–5000 at position
     * 3000 gives (0,1).
     */
    internal fun sendPositionAndIndex(position: Long){

        handler.postDelayed(post@{
            meetingBean?.talkList?.forEachIndexed out@{talkIndex,talkBean->

                val msgList = talkBean.msgList
                if (msgList.isEmpty()){
                    return@out
                }
                val start = msgList[0].start_time
                val end = msgList[msgList.lastIndex].end_time
                if (position in start..(end)){
                   msgList.forEachIndexed {msgIndex,msgBean->
                       val startMsgTime = msgBean.start_time
                       val endMsgTime = msgBean.end_time
                       // Both range checks are inclusive, so a position on a boundary goes to the
                       // earlier message. Returning from post also skips the (-1,-1) below, and
                       // while the seek bar is touched a match posts nothing.
                       if (position in startMsgTime..endMsgTime){
                           if (!isTouchSeekBar){
                               positionIndexChange.postValue(Pair(talkIndex,msgIndex))
                           }
                           return@post
                       }
                   }
                }
            }
            // (-1,-1) means the position falls in no message, for example in a gap between talks.
            positionIndexChange.postValue(Pair(-1,-1))
        },10)
    }

    /**
     * Releases the player and stops the timer; quitSafely still delivers messages that are already
     * due before the looper ends.
     */
    public override fun onCleared() {
        super.onCleared()
        // The handler thread started in init is quit here.
        exoPlayer.release()
        progressTimer.cancel()
        handler.looper.quitSafely()
    }
}

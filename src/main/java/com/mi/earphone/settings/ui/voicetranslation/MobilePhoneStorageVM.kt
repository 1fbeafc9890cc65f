/*
 * ViewModel for the recordings kept on the phone: it reads audio record rows for the active device
 * from DeviceSettingsDatabase, plays the matching local audio file with ExoPlayer, and builds
 * files to share. Database reads run in io blocks and publish through LiveData. Transcription
 * updates arrive from AudioTransManager through the callback registered in attach, pass through
 * transStatus and land in statusChanged. A share first posts a LoadingStatus carrying a file path,
 * which shared(context, path) can then hand to a chooser. initMediaSource must run before the
 * playback methods have anything to play, and onCleared tears down the player, the callback, the
 * timer and the temp files.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.getRecordFormatString
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.util.AudioCodecManager
import com.mi.earphone.statistics.export.IOnetrack
import com.mi.earphone.statistics.export.getBaseReportParamsMap
import com.mi.earphone.statistics.export.getInstance
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.common.utils.ToastUtil
import java.io.File

class MobilePhoneStorageVM : AbsViewModel() {

    companion object {
        const val TAG = "MobilePhoneStorageVM"

        const val AUDIO_NOMAL = 0

        const val AUDIO_START = 1

        const val AUDIO_PAUSE = 2
    }
    /**
     * Read once when the ViewModel is created, so later device switches are not seen; loadData
     * takes the address from here.
     */
    var currentDeviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel
    /**
     * One player for the whole ViewModel lifetime; it is released in onCleared and cannot be used
     * afterwards.
     */
    private val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(AppUtil.getApp()).build()
    val dataChanged = MutableLiveData<List<AudioRecordData>>()
    /**
     * Written both with postValue from loadSingleData and with value from transStatus.
     */
    val statusChanged = MutableLiveData<RecordTransStatus>()
    /**
     * Goes true when a share starts, then false with the produced file path on success or a null
     * path on failure.
     */
    val loadingChanged = MutableLiveData<LoadingStatus>()
    val currentPositionTime = MutableLiveData<Long>()
    val durationTime = MutableLiveData<Long>()
    val audioStatusChanged = MutableLiveData<Boolean>()
    var currentAudioStartTime: Long = 0
    /**
     * Read by progressTimer; while true, position updates are suppressed so they do not fight a
     * drag on the seek bar.
     */
    var isTouchSeekBar = false


    /**
     * Returns silently on a null path. getUriForFile throws if no FileProvider with the authority
     * packageName + ".fileprovider" covers the file.
     */
    fun shared(context: Context, path: String?) {
        Logger.i(TAG, "shared file= $path")
        if (path ==  null) {
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Needed so the chooser can be started from a context that is not an Activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                context,
                AppUtil.getApp().packageName + ".fileprovider",
                File(path)
            )
        )
        shareIntent.type = "*/*"
        context.startActivity(Intent.createChooser(shareIntent, "share"))
    }

    /**
     * Only direct children are deleted before the directory itself.
     */
    private fun deleteTempFile() {
        val tempDir = getApplication().getExternalFilesDir("/tempData")
        if (tempDir != null && tempDir.exists() && tempDir.isDirectory) {
            tempDir.listFiles()?.forEach {
                it.delete()
            }
            tempDir.delete()
        }
    }

    /**
     * Text mode writes the transcript to tempData as "title date.txt"; audio mode transcodes the
     * stored recording into tempData as "date.m4a".
     */
    fun shared(audioRecordData: AudioRecordData, isSharedAudio: Boolean = true) {
        loadingChanged.value = LoadingStatus(true, null)
        if (!isSharedAudio) {
            val tempDir = getApplication().getExternalFilesDir("/tempData")
            // Two records with the same title and time string map to the same file, and the older
            // copy is replaced.
            val tempFile = File(tempDir, "${audioRecordData.title} ${TimeUtils.getDateString(audioRecordData.time)}.txt")
            if (tempFile.exists()) {
                tempFile.delete()
            }
            // The file is created on the calling thread, before the io block fills it.
            tempFile.createNewFile()
            Logger.i(TAG, "shared file download start")

            io {
                // Consecutive items of one speaker share a "name:" prefix; speaker changes are separated by a blank line
                val content = StringBuilder()
                // -1 means no speaker seen yet, so the first speaker gets no leading blank lines.
                var lastSpeakerId = -1
                // A null contentList yields an empty file that is still shared.
                audioRecordData.contentList?.forEach {
                    val speakerId = it.speakerId
                    val speakerContent = it.content
                    // Example: items (1,"A","hi"), (1,"A"," there"), (2,"B","ok") produce "A:hi
                    // there\n\nB:ok", because text is appended with no separator of its own.
                    if (lastSpeakerId != speakerId) {
                        if (lastSpeakerId != -1) {
                            content.append("\n")
                            content.append("\n")
                        }

                        lastSpeakerId = speakerId
                        content.append("${it.userName}:")
                    }

                    content.append(speakerContent)
                }

                tempFile.writeText(content.toString())
                // Switches back to the main thread because setting value off it throws.
                main {
                    Logger.i(TAG, "shared file= download end")
                    loadingChanged.value = LoadingStatus(false, tempFile.path)
                }
            }
        } else {
            val dir = getApplication().getExternalFilesDir("/AudioRecordData")
            val name = TimeUtils.getDateString(audioRecordData.time)
            val format = getRecordFormatString(audioRecordData.recordData?.recordFormat)
            // This path must match the one built in initMediaSource and deleteRecordFile, or the
            // transcoder reads a file that does not exist.
            val path = "${dir}/${name}.${format}"

            val tempDir = getApplication().getExternalFilesDir("/tempData")
            val tempFile = File(tempDir, "${TimeUtils.getDateString(audioRecordData.time)}.m4a")
            if (tempFile.exists()) {
                // deleteOnExit only marks the file for removal at VM exit; the existing file stays
                // in place here.
                tempFile.deleteOnExit()
            }
            tempFile.createNewFile()
            Logger.i(TAG, "shared audio convert start")

            io {
                // The codec callbacks may come from another thread, which is why each one posts
                // its result via main.
                AudioCodecManager.transcodeFile(path, tempFile.path, object : AudioCodecManager.CodecCallback {
                    override fun codecIsOver() {
                        Logger.i(TAG, "shared audio convert success")
                        main {
                            loadingChanged.value = LoadingStatus(false, tempFile.path)
                        }
                    }

                    override fun codecFail(type: AudioCodecManager.ErrorType?) {
                        Logger.i(TAG, "shared audio convert fail")
                        main {
                            // A null path tells observers that there is nothing to share.
                            loadingChanged.value = LoadingStatus(false, null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Does nothing when there is no active device or its address is empty; otherwise it posts the
     * query result, which may be null.
     */
    fun loadData() {
        io {
            val address = currentDeviceModel?.address
            if (address == null || address.isEmpty()) {
                return@io
            }

            DeviceSettingsDatabase.getInstance().audioRecordDao.let {
                val dataList = it.queryAllAudioRecord(address)
                Logger.i(TAG, "queryAllAudioRecord size=${dataList?.size}")
                dataChanged.postValue(dataList)
            }
        }
    }

    fun loadSingleData(time: Long) {
        io {
            DeviceSettingsDatabase.getInstance().audioRecordDao.let {
                // The record's time acts as its key; a missing row posts nothing.
                val audioData = it.queryAudioRecord(time) ?: return@io
                Logger.i(TAG, "loadSingleData ${audioData}")
                // Unlike transStatus, this path fills in the title.
                statusChanged.postValue(RecordTransStatus(audioData.status, time, audioData.fdsName, audioData?.contentList, audioData.title))
            }
        }
    }

    /**
     * Shows a toast instead of queuing when the manager reports it is full.
     */
    fun postTransTask(time: Long, recordFormat: Int?) {
        if (!AudioTransManager.instance.canAddData()) {
            ToastUtil.showToast(R.string.device_settings_audio_count_limit)

        } else {
            val format = getRecordFormatString(recordFormat)
            // Only a non-null empty format stops here; a null format is passed on.
            if (format?.isEmpty() == true) {
                return
            }
            AudioTransManager.instance.postTransTask(time, format)
        }
    }

    /** Records still being transcribed go back into the manager's polling, which reports through statusChanged. */
    fun getStatus(dataList: List<AudioRecordData>) {
        // Records without an fdsName are skipped because polling needs that name.
        dataList.filter { it.status == AudioTransManager.STATUS_TRANSING }.forEach { d -> d.fdsName?.let { AudioTransManager.instance.addData(d.time, it) } }
        // Polling is started even when no record was added.
        requestTransResult()
    }

    fun requestTransResult() {
        AudioTransManager.instance.startHandler()
    }

    fun stopRequest() {
        AudioTransManager.instance.stopHandler()
    }

    /**
     * Until the player reaches STATE_READY this returns ExoPlayer's unset-time constant, not a
     * real length.
     */
    fun duration(): Long {
        return exoPlayer.duration
    }

    fun isPlaying(): Boolean {
        return exoPlayer.isPlaying
    }

    fun play() {
        Logger.i(
            TAG,
            "playOrPause   currentPosition:${exoPlayer.currentPosition} duration:${exoPlayer.duration} playbackState:${exoPlayer.playbackState}"
        )

        // At the end, seeking to 0 restarts playback because playWhenReady is still set from the
        // earlier play().
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0)
        } else {
            exoPlayer.play()
        }
    }

    fun pause() {
        Logger.i(TAG, "pause isPlaying:${exoPlayer.isPlaying}")
        if (isPlaying()) {
            exoPlayer.pause()
        }
    }

    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
        // Playback resumes after every seek, even if it was paused.
        exoPlayer.play()
    }

    fun stop() {
        // stop is skipped for a paused player, which stays prepared.
        if (isPlaying()) {
            exoPlayer.stop()
        }
    }

    /**
     * filePath is null while loading and after a failed share.
     */
    data class LoadingStatus(val isLoading: Boolean, val filePath: String? = null)

    /**
     * Sets value directly, so the manager callback must arrive on the main thread.
     */
    private fun transStatus(
        status: Int,
        currentFile: Long,
        objName: String?,
        contentList: List<AsrResultItem>?
    ) {
        Logger.i(TAG, "transStatus status=$status,objName=$objName,file=${TimeUtils.getDateString(currentFile)}")

        statusChanged.value = RecordTransStatus(status, currentFile, objName, contentList)
    }

    /**
     * title defaults to null, and only loadSingleData supplies one.
     */
    data class RecordTransStatus(
        val status: Int,
        val time: Long,
        val objName: String?,
        val contentList: List<AsrResultItem>?,
        val title: String?= null
    )

    // Pushes the playback position every 250 ms unless the user is dragging the seek bar
    private val progressTimer by lazy {
        StopWatch(250) {
            if (isTouchSeekBar) {
                Logger.i("AudioTransVM", "isTouchSeekBar is true do not refresh progress ui")
            } else {
                currentPositionTime.postValue(exoPlayer.currentPosition)
            }

        }
    }

    /**
     * Registers the callback that feeds transStatus; onCleared removes it.
     */
    override fun attach(savedInstanceState: Bundle?) {
        AudioTransManager.instance.addCallBack { status, currentFile, objName, contentList ->
            transStatus(status, currentFile, objName, contentList)
        }

    }

    fun updateStatusDB(data: AudioRecordData) {
        // Fire-and-forget: callers get no signal when the update has finished.
        io {
            DeviceSettingsDatabase.getInstance().audioRecordDao.let {
                it.update(data)
            }
        }
    }

    /**
     * Cancelling the lazy progressTimer here creates it if playback never started.
     */
    override fun onCleared() {
        super.onCleared()
        AudioTransManager.instance.removeCallBack()
        exoPlayer.release()
        progressTimer.cancel()
        deleteTempFile()
    }

    /**
     * Each call adds another listener to the same player, alongside any added earlier.
     */
    fun initMediaSource(startTime: Long, recordFormat: Int?) {
        currentAudioStartTime = startTime
        val dir = getApplication().getExternalFilesDir("/AudioRecordData")
        val name = TimeUtils.getDateString(startTime)
        val format = getRecordFormatString(recordFormat)
        val filePath = "${dir}/${name}.${format}"
        Logger.i(TAG, "initMediaSource path=$filePath")
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(filePath)))
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State state: Int) {
                when (state) {
                    Player.STATE_ENDED -> {
                        // Pins the reported position to the full duration so the progress bar ends
                        // at the end.
                        currentPositionTime.postValue(exoPlayer.duration)
                        progressTimer.cancel()
                    }

                    Player.STATE_READY -> {
                        Logger.i(TAG, "onPlaybackStateChanged  STATE_READY duration:${exoPlayer.duration}")
                        // The duration is only reliable once the player is ready, so it is
                        // published here.
                        durationTime.postValue(exoPlayer.duration)
                    }
                }

            }
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Logger.i(TAG, "onIsPlayingChanged ${isPlaying} ${exoPlayer.playbackState} ${exoPlayer.currentPosition} ${exoPlayer.duration}")
                if (isPlaying) {
                    progressTimer.start()
                    audioStatusChanged.value = (true)
                } else {
                    progressTimer.pause()
                    // Buffering still counts as playing for the UI
                    audioStatusChanged.value = (exoPlayer.playbackState == Player.STATE_BUFFERING)
                }
            }
        })
    }

    /**
     * The database delete runs asynchronously, while the file delete runs right away; the result
     * reflects only the file, and it is false for null data or a missing file.
     */
    fun deleteRecordFile(audioData: AudioRecordData?): Boolean {
        if (audioData == null) {
            return false
        }
        io {
        DeviceSettingsDatabase.getInstance().audioRecordDao.let {
            it.delete(audioData)
        }
        }
        val dir = getApplication().getExternalFilesDir("/AudioRecordData")
        val format = getRecordFormatString(audioData.recordData?.recordFormat)
        val fileName = "${TimeUtils.getDateString(audioData.time)}.${format}"
        Logger.i(TAG, "deleteRecordFile file= $fileName")
        val audioRecordFile = File(dir, fileName)
        if (audioRecordFile.exists()) {
            return audioRecordFile.delete()
        }
        return false
    }

    fun reportBtnClick(type: Int) {
        // Skips reporting when the base parameter map is unavailable.
        val paramsMap = getBaseReportParamsMap("887.4.0.1.37792") ?: return
        paramsMap["name"] = "earphone_record_share_click"
        // type comes from the caller to tell which share button was clicked.
        paramsMap["type"] = type
        IOnetrack.getInstance().reportData("click_v3", paramsMap)
    }

}

/*
 * Writes one recording to a main .m4a file named from its start time, while also copying every
 * chunk into a temporary .aac segment file and keeping a running total of the segments' durations.
 * Callers run open(time) first, which sets the file time and zeroes the total. They then repeat
 * startSegment, append and finishSegment, and call finish to close the main writer. Each finished
 * segment is closed after a 500 ms delay on the main looper, measured with ExoPlayer, added to the
 * total and deleted.
 */
package com.mi.earphone.settings.recoder

import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.mi.earphone.settings.cache.AsyncAudioFileWriter
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils

import java.io.File

class FaceToFaceAudioFileManager private constructor() {

    private val TAG = "FaceToFaceRecordManager"
    private val folder = application.getExternalFilesDir("/AudioRecordData")
    private val tempFolder = application.getExternalFilesDir("/temp")
    private var writer: AsyncAudioFileWriter? = null
    private var tempWriter: AsyncAudioFileWriter? = null
    private var segment: Int = 0
    private var fileTime: Long = 0L
    private var tempFile: File? = null
    private var measuredFile: File? = null
    private var calculateSuccess = true

    @Volatile
    private var totalDuration: Long = 0

    /**
     * Reports 0 while the latest measurement has failed; the next successful ready event exposes
     * the accumulated total again.
     */
    val duration: Long
        get() = if (calculateSuccess) totalDuration else 0L

    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // The constructor is private, so all callers share one segment and duration state.
        val instance by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            FaceToFaceAudioFileManager()
        }
    }

    /**
     * A missing or empty file adds nothing. Otherwise it builds a player for this segment and adds
     * its duration once ready, then releases the player and deletes the file.
     */
    private fun calculateSegmentDuration() {
        val file = measuredFile ?: return
        if (file.length() == 0L) {
            return
        }
        val exoPlayer = ExoPlayer.Builder(AppUtil.getApp()).build()
        val uri = Uri.fromFile(file)
        val mediaItem = MediaItem.fromUri(uri)
        // Constant-bitrate seeking lets the extractor estimate a duration for a raw AAC stream
        // with no index.
        val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        val dataSourceFactory = DefaultDataSourceFactory(
            AppUtil.getApp(),
            Util.getUserAgent(AppUtil.getApp(), AppUtil.getApp().packageName)
        )
        val source = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        exoPlayer.setMediaSource(source)
        exoPlayer.prepare()
        exoPlayer.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // 3: 播放器已就绪，可读取时长
                    3 -> {
                        calculateSuccess = true
                        totalDuration += exoPlayer.duration
                        exoPlayer.release()
                        file.delete()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                calculateSuccess = false
            }
        })
    }

    /**
     * Null chunks are dropped; any other chunk goes to whichever of the two writers exist.
     */
    fun append(byteArray: ByteArray?) {
        if (byteArray != null) {
            writer?.write(byteArray)
            tempWriter?.write(byteArray)
        }
    }

    fun finish() {
        writer?.close()
    }

    fun finishSegment() {
        // 延迟500ms后切换片段并计算时长
        val finishedWriter = tempWriter
        val finishedFile = tempFile
        // Alternating between 0 and 1 gives the next segment another file name. A startSegment
        // right after this call (segment 0 to 1) then leaves the file still waiting to be closed
        // and measured untouched.
        segment = when (segment) {
            0 -> 1
            else -> 0
        }
        handler.postDelayed({
            finishedWriter?.close()
            measuredFile = finishedFile
            calculateSegmentDuration()
        }, 500)
    }

    fun open(time: Long) {
        fileTime = time
        totalDuration = 0
        try {
            val file = File(folder, "${TimeUtils.getDateString(time)}.m4a")
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            writer = AsyncAudioFileWriter(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startSegment() {
        tempFile = File(tempFolder, "${TimeUtils.getDateString(fileTime)}_temp_$segment.aac")
        tempFile?.let { temp ->
            if (temp.exists()) {
                temp.delete()
            }
            temp.createNewFile()
            temp.deleteOnExit()
            tempWriter = AsyncAudioFileWriter(temp)
        }
    }

}

package com.mi.earphone.settings.recoder

import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.h2_2
import com.google.android.exoplayer2.source.q_2
import com.google.android.exoplayer2.upstream.d_2
import com.google.android.exoplayer2.w1_2
import com.mi.earphone.settings.cache.AsyncAudioFileWriter
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.common.utils.TimeUtils

import d3.g_2

import java.io.File

import s4.z0_2

class FaceToFaceAudioFileManager private constructor() {

    private val TAG = "FaceToFaceRecordManager"
    private val folder = application.getExternalFilesDir("/AudioRecordData")
    private val tempFolder = application.getExternalFilesDir("/temp")
    private var writer: AsyncAudioFileWriter? = null
    private var tempWriter: AsyncAudioFileWriter? = null
    private var segment: Int = 0
    private var fileTime: Long = 0L
    private var tempFile: File? = null
    private var calculateSuccess = true

    @Volatile
    private var totalDuration: Long = 0

    /**
     * Reports 0 rather than a partial total when the last duration read failed.
     */
    val duration: Long
        get() = if (calculateSuccess) totalDuration else 0L

    private val handler = Handler(Looper.getMainLooper())

    companion object {
        val instance by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            FaceToFaceAudioFileManager()
        }
    }

    private fun calculateSegmentDuration() {
        val file = tempFile ?: return
        // An empty segment has nothing to play, so it adds nothing to the total.
        if (file.length() == 0L) {
            return
        }
        val exoPlayer = h2_2.b_2(AppUtil.getApp()).x()
        val uri = Uri.fromFile(file)
        val mediaItem = c1_2.d(uri)
        val extractorsFactory = g_2().e(true)
        val dataSourceFactory = d_2(
            AppUtil.getApp(),
            z0_2.t0(AppUtil.getApp(), AppUtil.getApp().packageName)
        )
        val source = q_2.b_2(dataSourceFactory, extractorsFactory).c(mediaItem)
        exoPlayer.f(source)
        exoPlayer.prepare()
        exoPlayer.N(object : w1_2.h_2 {

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // 3: 播放器已就绪，可读取时长
                    3 -> {
                        calculateSuccess = true
                        // ExoPlayer reports duration in milliseconds; each ready segment adds its
                        // length to the running total, which open() resets to zero.
                        totalDuration += exoPlayer.duration
                        exoPlayer.release()
                        // The temp file is deleted only after its duration has been read; if
                        // playback never reaches ready, the file stays until deleteOnExit runs.
                        tempFile!!.delete()
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // One failed segment makes duration report 0 until a later segment reaches ready
                // and sets the flag back to true.
                calculateSuccess = false
            }
        })
    }

    fun append(byteArray: ByteArray?) {
        if (byteArray != null) {
            // The same bytes go to both the full recording and the current segment's temp file;
            // null input is dropped.
            writer?.write(byteArray)
            tempWriter?.write(byteArray)
        }
    }

    fun finish() {
        writer?.close()
    }

    fun finishSegment() {
        // 延迟500ms后切换片段并计算时长
        handler.postDelayed({
            // Segment index alternates between 0 and 1, so startSegment reuses two temp file names
            // in turn.
            segment = when (segment) {
                0 -> 1
                else -> 0
            }
            tempWriter?.close()
            calculateSegmentDuration()
        }, 500)
    }

    fun open(time: Long) {
        fileTime = time
        totalDuration = 0
        try {
            val file = File(folder, "${TimeUtils.getDateString(time)}.m4a")
            // An existing file with the same date name is replaced, not appended to.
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
        // The name is built from the time passed to open(), so open() must be called before
        // startSegment().
        tempFile = File(tempFolder, "${TimeUtils.getDateString(fileTime)}_temp_$segment.aac")
        tempFile?.let { temp ->
            if (temp.exists()) {
                temp.delete()
            }
            temp.createNewFile()
            // Registered for removal when the VM exits, in case the duration read never deletes
            // it.
            temp.deleteOnExit()
            tempWriter = AsyncAudioFileWriter(temp)
        }
    }

}

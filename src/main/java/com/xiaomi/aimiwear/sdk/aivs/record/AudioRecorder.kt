/*
 * Captures mono 16 kHz 16-bit PCM from the default source and hands each chunk it reads to a
 * callback, requesting audio focus when it starts. startRecording asks for the record permission
 * and returns if it is missing; otherwise it builds and starts an AudioRecord and launches a
 * reading loop. That loop ends once stopRecording stops and clears the recorder, which also
 * abandons focus.
 */
package com.xiaomi.aimiwear.sdk.aivs.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioRecorder {
    companion object {
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
    }

    private var audioRecord: AudioRecord? = null
    /**
     * This is the smallest buffer the platform reports for these settings, and also the size of
     * each read.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(
        SAMPLE_RATE,
        CHANNEL_CONFIG,
        AUDIO_FORMAT
    )

    fun isRecording() = audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING

    fun startRecording(context: Activity, onPcmData: (ByteArray) -> Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // 处理权限请求
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            // Recording is not retried here, so the caller must call startRecording again once the
            // permission is granted.
            return
        }

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.DEFAULT,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        ).also {
            // If the recorder failed to initialize it is never started, so isRecording is false
            // and the read loop exits immediately.
            if (it.state == AudioRecord.STATE_INITIALIZED) it.startRecording()
        }
        AudioHelper.requestAudioFocus(context,AudioManager.AUDIOFOCUS_GAIN)
        GlobalScope.launch(Dispatchers.IO) {
            val buffer = ByteArray(bufferSize)
            while (isRecording()) {
                val bytesRead = audioRecord?.read(buffer, 0, bufferSize) ?: 0
                if (bytesRead > 0) {
                    // 通过协程发送数据
                    withContext(Dispatchers.Default) {
                        // Each chunk gets a fresh copy, because buffer is reused by the next read.
                        onPcmData(buffer.copyOfRange(0, bytesRead))
                    }
                }
            }
        }
    }

    fun stopRecording(context: Context, onComplete: () -> Unit ={}) {
        onComplete()
        audioRecord?.takeIf { it.state == AudioRecord.STATE_INITIALIZED }?.stop()
        audioRecord?.release()
        audioRecord = null
        AudioFocusState.doFocusAbandon(context,"startRecording")
    }
}

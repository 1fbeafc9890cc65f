/*
 * Captures 16 kHz mono 16-bit PCM from the voice-communication source and hands it to an
 * OnRecordListener one chunk at a time. The init block builds the AudioRecord and sets it to null
 * if it fails to initialize. startRecord reads on a new thread until stopRecord clears the
 * volatile isStart flag, then stops, releases and nulls the recorder. As a result each instance
 * records only once: a later startRecord finds no recorder, logs an error and returns.
 */
package com.mi.earphone.settings.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.xiaomi.fitness.common.log.Logger

@SuppressLint("MissingPermission")
class AudioRecordUtil {
    private var audioRecord: AudioRecord? = null
    private val SAMPLE_RATE = 16000 //采样频率
    private val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO //单声道采集
    private val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT //量化精度
    private val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT) //计算最小字节数
    @Volatile
    private var isStart = false //开始录制标志
    private var readSize = 0 //读取大小
    /**
     * 计算时长（毫秒）
     */
    fun getDuration(totalByte: Int): Int {
        // Gives bytes per second for one channel: 16000 × 2 = 32000 with 16-bit PCM, so 64000
        // bytes gives 2000 ms.
        val byteRate = SAMPLE_RATE * (if (AUDIO_FORMAT == AudioFormat.ENCODING_PCM_16BIT) 2 else 1)
        val duration = totalByte * 1.0 / byteRate * 1000
        duration.toString()
        return duration.toInt()
    }

    /**
     * 判断当前的录制器是否在录制
     */
    val isRecording: Boolean
        get() = audioRecord != null && audioRecord!!.recordingState == AudioRecord.RECORDSTATE_RECORDING

    /**
     * 重新初始化对象
     */
    init {
        // 检查AudioRecord对象是否已经被初始化
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        )
        // A recorder that fails to initialize is released and nulled, so startRecord and
        // isRecording both see null.
        if (audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord?.release() // 不需要调用stop()，因为该录音还没有开始
            audioRecord = null //设置录音对象为空
        }
    }

    /**
     * 在新线程中开始录音
     */
    fun startRecord() {
        Thread {
            if (audioRecord == null || audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
                Logger.e(TAG, "AudioRecord is not initialized")
                return@Thread
            }
            isStart = true
            audioRecord?.startRecording()
            // Listener callbacks run on this worker thread and get this same buffer on every read,
            // so a listener must copy any bytes it keeps.
            val audioData = ByteArray(bufferSize) //音频数据缓冲区
            onRecordListener?.isStart()
            while (isStart) {
                // read returns either a byte count or a negative error code, and either one goes
                // to readByte unchanged; 0 goes to readByte if the recorder is gone.
                readSize = audioRecord?.read(audioData,0,bufferSize)?:0
                onRecordListener?.readByte(audioData, readSize)
            }
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
            onRecordListener?.stop();
        }.start()
    }


    /**
     * 录音回调
     */
    interface OnRecordListener {
        fun isStart()
        fun readByte(audioData: ByteArray, size: Int)
        fun stop()
    }

    /**
     * 停止录制
     */
    fun stopRecord() {
        // Only clears the flag; the worker finishes its current read, then stops and releases the
        // recorder and calls stop() on the listener.
        isStart = false
    }

    var onRecordListener: OnRecordListener? = null

    companion object {
        private const val TAG = "AudioRecordUtil"
    }
}
